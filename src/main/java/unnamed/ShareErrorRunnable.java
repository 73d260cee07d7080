/*
 * Posted by ShareRunnable to the activity handler after a share request throws; shows the
 * exception's message via ShareActivity.showMessage.
 */
package unnamed;

import yxad.com.client2779769.ShareActivity;

final class ShareErrorRunnable implements Runnable {
    ShareErrorRunnable(ShareRunnable parent , Exception e) {
        this.parent = parent;
        this.e = e;
    }

    private ShareRunnable parent;
    
    private Exception e ;

    @Override
    public final void run() {
        ShareActivity.showMessage(parent.parent.activity, parent.parent.activity, e.getMessage());
    }
    
}
