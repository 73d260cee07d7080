/*
 * Starts sharing for the tapped item: it shows a loading dialog stored on the activity and runs
 * ShareRunnable for that position on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.R;
import yxad.com.client2779769.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;
	public ShareItemClickListener(ShareActivity a) {
		activity = a;
	}
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Share types 1 and 2 depend on wxApi and go ahead only if it is null or reports its app
		// installed. For example, type 1 with wxApi set but not installed shows the install
		// message.
		if (!(((ShareItem) ShareActivity.getShareItems(activity).get(position)).shareType==1
				||((ShareItem) ShareActivity.getShareItems(activity).get(position)).shareType==2)
				||MyApplication.wxApi==null||MyApplication.wxApi.isWXAppInstalled()) {
			ShareActivity.setLoadingDialog(activity, 
					LoadingDialog.create(activity));
			ShareActivity.getLoadingDialog(activity).show();
			Thread loadThread = new Thread(new ShareRunnable(this, position));
			loadThread.start();			
		} else {
			ShareActivity.showMessage(activity, activity, 
					activity.getString(R.string.msg_share_installwx));
		}		
	}
}
