/*
 * Sends the share request for the item at index and routes the server's answer. On success it
 * opens BaseActivity with the response and closes the share screen; otherwise it posts a message
 * runnable to the activity handler. A sharing flag on the activity is set before the request and
 * cleared on failure, so a run that finds it already set does nothing.
 */
package unnamed;

import android.content.Intent;

import java.net.URLEncoder;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.ShareActivity;

final class ShareRunnable implements Runnable {
    ShareRunnable(ShareItemClickListener parent , int index) {
        this.parent = parent;
        this.index = index ;
    }

    private int index ;
    
    final ShareItemClickListener parent;

    @Override
    public final void run() {
        try {
            if (!ShareActivity.isSharing(parent.activity)) {
                // The flag goes up before the request starts, so a second tap during it is
                // ignored; every query value except sharetype is URL-encoded, and the common
                // parameters are appended last.
                ShareActivity.setSharing(parent.activity, true);
                //操作API
                ShareActivity.setShareData(parent.activity, new ActionData(HttpHelper.fetchJsonCached(parent.activity.getBaseContext(),UrlConfig.getBaseUrl(parent.activity.getBaseContext(), "") +
                        "/content/share2aiidnew" +
                        "." +
                        UrlConfig.extension +
                        "?ActionItem=" +
                        URLEncoder.encode(ShareActivity.getActionItem(parent.activity).getValue()) +
                        "&title=" +
                        URLEncoder.encode(ShareActivity.getShareTitle(parent.activity)) +
                        "&sharetype=" +
                        ((ShareItem) ShareActivity.getShareItems(parent.activity).get(index)).shareType+ 
                        "&imgurl=" +
                        URLEncoder.encode(ShareActivity.getImageUrl(parent.activity)) +
                        "&description=" +
                        URLEncoder.encode(ShareActivity.getDescription(parent.activity))+
                        UrlConfig.getCommonParams(parent.activity.getBaseContext()),0,true,false)));
                // On success the flag is left set because the activity finishes; the new screen
                // receives an ActionItem with actionType 3, the parsed response and the item's
                // share type.
                if (ShareActivity.getShareData(parent.activity).result.success == true)
                {
                    Intent i = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
                    ActionItem a = new ActionItem();
                    a.actionType = 3;
                    i.putExtra("ActionItem", a);
                    i.putExtra("ApiFormShowList", ShareActivity.getShareData(parent.activity));
                    i.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(parent.activity).get(index)).shareType);
                    parent.activity.startActivity(i);
                    ShareActivity.getLoadingDialog(parent.activity).dismiss();
                    parent.activity.finish();
                }
                else
                {
                    // A rejected share clears the flag so the user can try again, and the server's
                    // message is shown on the handler's thread.
                    ShareActivity.setSharing(parent.activity, false);
                    ShareActivity.getHandler(parent.activity).post(new ShareSuccessRunnable(ShareRunnable.this));
                }
            }
        } catch (Exception e) {
            // Any exception, such as a failed request or an unexpected response, dismisses the
            // loading dialog, clears the flag and shows the exception's message.
            ShareActivity.getLoadingDialog(parent.activity).dismiss();
            ShareActivity.setSharing(parent.activity, false);
            ShareActivity.getHandler(parent.activity).post(new ShareErrorRunnable(ShareRunnable.this, e));
            e.printStackTrace();
        }
    }
    
}
