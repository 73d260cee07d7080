/*
 * Chrome client for the in-app browser that sends page file inputs to the system picker and shows
 * JavaScript alerts as native dialogs. Each openFileChooser variant stores the page's
 * ValueCallback in innerWebView.mUploadMessage and starts a chooser with request code 1.
 * FileChooserResultHandler later hands the picked Uri to that callback and clears the field. The
 * two- and three-argument forms limit the picker to images, while the one-argument form accepts
 * any type.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import yxad.com.client2779769.MyWebChromeClient;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.InnerWebView;

public final class FileChooserChromeClient3 extends MyWebChromeClient {
    private InnerWebView innerWebView;

    public FileChooserChromeClient3(InnerWebView innerWebView, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.innerWebView = innerWebView;
    }

    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        // The two- and three-argument forms assign without checking, so any callback still pending
        // from an earlier chooser is overwritten.
        innerWebView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        innerWebView.context.startActivityForResult(Intent.createChooser(i, innerWebView.context.getString(R.string.messagestring12)), 1);
    }

    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {

        innerWebView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        innerWebView.context.startActivityForResult(Intent.createChooser(i, innerWebView.context.getString(R.string.messagestring12)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {

        // A picker starts only when no callback is pending, so a second request before the result
        // arrives is ignored.
        if (null == innerWebView.mUploadMessage) {
            innerWebView.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            innerWebView.context.startActivityForResult(Intent.createChooser(i, innerWebView.context.getString(R.string.selectfile)), 1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(innerWebView.context)
                .setTitle(R.string.prompt).setMessage(message)
                .setNegativeButton(R.string.close,new DialogDismissListener());
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The alert is answered with cancel right after the dialog is shown, so the page goes on
        // without waiting for the user to close the dialog.
        result.cancel();
        return true;
    }
}
