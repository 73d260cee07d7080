/*
 * Passes the result of the file chooser started with request code 1 back to the page's pending
 * upload callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import yxad.com.client2779769.view.InnerWebView;

//文件选择事件响应
public final class FileChooserResultHandler implements ActivityResultListener {
    private InnerWebView innerWebView;

    public FileChooserResultHandler(InnerWebView innerWebView) {
        this.innerWebView = innerWebView;
    }

    @TargetApi(7)
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri result = null;
        if (requestCode == 1) {
            if (null == innerWebView.mUploadMessage)
                return;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            // A cancelled pick or a missing intent still answers the callback, with null. Clearing
            // the field afterwards lets the next chooser request start.
            innerWebView.mUploadMessage.onReceiveValue(result);
            innerWebView.mUploadMessage = null;
        }
    }
}
