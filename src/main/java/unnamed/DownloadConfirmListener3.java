/*
 * Positive-button handler of the download prompt from ModuleDownloadListener: it builds a VIEW
 * intent for the download URL and starts it from the module page view's context, so another app
 * handles the link.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import yxad.com.client2779769.view.ModulePageView;

final class DownloadConfirmListener3 implements DialogInterface.OnClickListener {

    private ModuleDownloadListener owner;
    private String url;

    DownloadConfirmListener3(ModuleDownloadListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.url));
        ModulePageView.getContext(this.owner.view).startActivity(intent);
    }
}
