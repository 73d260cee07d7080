/*
 * Posted by ShareRunnable when the server rejects a share; shows the result message from the
 * activity's stored share data via ShareActivity.showMessage.
 */
package unnamed;

import yxad.com.client2779769.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
    ShareSuccessRunnable(ShareRunnable parent) {
        this.parent = parent;
    }

    private ShareRunnable parent;

    @Override
    public final void run() {
        ShareActivity.showMessage(parent.parent.activity, parent.parent.activity, ShareActivity.getShareData(parent.parent.activity).result.message);
    }
    
}
