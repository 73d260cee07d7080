/*
 * Turns an ActionItem into either a screen or background work. dispatch checks modulePageId first,
 * then switches on actionType. Most types hand the item to an AsyncTask that loads data and then
 * opens or embeds the result itself. The other types build an Intent, which the shared tail of
 * dispatch fills with extras and starts for result with request code 60234. runAction and
 * runActionInContext lead into dispatch, while runActionWithProgress sends type 4 to an
 * ActionRunner thread behind a loading dialog. The load tasks report errors through showMessage,
 * which posts to the static handler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.ImageViewerActivity;
import yxad.com.client2779769.MediaPlayerActivity;
import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.PaylistActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.WeShopArgueActivity;

public final class ActionDispatcher {
	/**
	 * The no-argument Handler binds to the Looper of the thread that first initialises this class,
	 * so that thread must have one, and every showMessage post runs there.
	 */
	static Handler handler = new Handler();

	/**
	 * context is cast to Activity wherever an Intent is started or a message is shown, so a
	 * non-Activity context only works for actions that reach neither. str is extra query text that
	 * goes after the item's own actionParam.
	 */
	private static void dispatch(Context context, ActionItem actionItem, String str, int mode, InnerItem innerItem) {
		// A positive modulePageId takes precedence over actionType, so the module page is loaded
		// whatever the type is.
		if (actionItem.modulePageId > 0) {
			new ModulePageLoadTask(context, actionItem, str, 1, innerItem, null, null).execute(new Object[0]);
			return;
		}
		Intent intent = null;
		// true when the target is an activity of this app that gets the action extras
		boolean isInternal = false;
		switch (actionItem.actionType) {
		case 1:
			new ListInfoLoadTask(context, actionItem, str, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 2:
			new HtmlPageLoadTask(context, actionItem, str, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 3:
			new FormLoadTask(context, actionItem, str, 0, 1, innerItem, null, null).execute(new Object[0]);
			return;
		// Types without a case leave intent null, so the tail below starts nothing.
		default:
			intent = null;
			isInternal = false;
			break;
		case 10:
		case 200001: // the shop login screen, drawn by BaseActivity
			intent = new Intent(context, BaseActivity.class);
			isInternal = true;
			break;
		case 11:
			intent = new Intent(context, ImageViewerActivity.class);
			isInternal = true;
			break;
		case 14:
			// Removing the marker leaves a package name; for example, an actionParam of
			// "&PackageID=com.example.app" yields "com.example.app".
			String packageName = actionItem.actionParam.replace("&PackageID=", "");
			Intent intent2 = new Intent("android.intent.action.MAIN", null);
			intent2.addCategory("android.intent.category.LAUNCHER");
			ApiClient.log("CheckNewService", packageName);
			List queryIntentActivities = context.getPackageManager().queryIntentActivities(intent2, 0);
			String activityName = "";
			int i = 0;
			// Only the first launcher activity whose package matches is kept, and the scan stops
			// there.
			while (true) {
				if (i >= queryIntentActivities.size()) {
					break;
				}
				ApiClient.log("CheckNewService", ((ResolveInfo) queryIntentActivities.get(i)).activityInfo.packageName);
				if (((ResolveInfo) queryIntentActivities.get(i)).activityInfo.packageName.equals(packageName)) {
					activityName = ((ResolveInfo) queryIntentActivities.get(i)).activityInfo.name;
					break;
				}
				i++;
			}
			// When that package has no launcher activity, BaseActivity opens instead as an
			// internal target, so it still receives the action extras.
			if (activityName.equals("")) {
				intent = new Intent(context, BaseActivity.class);
				isInternal = true;
			} else {
				intent = new Intent();
				intent.setClassName(packageName, activityName);
				isInternal = false;
			}
			break;
		case 15:
			Intent intent3 = new Intent(context, PaylistActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ActionItem", actionItem);
			intent3.putExtras(bundle);
			intent = intent3;
			isInternal = true;
			break;
		case 16:
			// The media at sourceId, in the app's own player.
			intent = new Intent(context, MediaPlayerActivity.class);
			isInternal = true;
			break;
		case 100:
			// DIAL only puts sourceId into the dialer as the number; the user still has to place
			// the call.
			Uri parse = Uri.parse("tel:" + actionItem.sourceId);
			intent = new Intent("android.intent.action.DIAL", parse);
			isInternal = false;
			break;
		case 101:
		case 102:
			intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(actionItem.sourceId));
			isInternal = false;
			break;
		case 103:
			Intent intent4 = new Intent(context, CaptureActivity.class);
			Bundle bundle2 = new Bundle();
			bundle2.putSerializable("ActionItem", actionItem);
			intent4.putExtras(bundle2);
			intent = intent4;
			isInternal = true;
			break;
		case 104:
		case 105:
			// Sharing goes ahead when wxApi is null or reports the app installed, so only a
			// non-null API that reports it missing shows the install message. The last ShareTask
			// argument is true only for type 105.
			if (MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled()) {
				new ShareTask(actionItem.imageUrl, actionItem.sourceId, actionItem.description, actionItem.title, actionItem.actionType == 105).execute(new Object[0]);
				return;
			}
			showMessage((Activity) context, context.getString(R.string.msg_share_installwx), null);
			return;
		case 202:
			new ItemDetailLoadTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 203:
			new FavoriteListLoadTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 210:
			new ReceiverAddressLoadTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 220:
		case 222:
			new CommentListLoadTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 230:
			new OrderSubmitTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 231:
			new PayTask(context, actionItem).execute(new Object[0]);
			return;
		case 232:
			new MyOrderTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 233:
			new LogisticTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 234:
			// Request code 60235, not 60234, lets onActivityResult tell this screen's result apart
			// from the others.
			Intent intent5 = new Intent(context, BaseActivity.class);
			intent5.putExtra("ActionItem", actionItem);
			((Activity) context).startActivityForResult(intent5, 60235);
			return;
		case 235:
			new OrderCloseTask(context, actionItem, str).execute(new Object[0]);
			return;
		case 237:
			new OrderNotifyTask(context, actionItem).execute(new Object[0]);
			return;
		case 238:
			// Unlike the other load tasks, this one receives null instead of innerItem.
			new OrderDetailTask(context, actionItem, 1, null, null, null).execute(new Object[0]);
			return;
		case 240:
			new MessageHistoryLoadTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 241:
			new MessageLastLoadTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 244:
		case 245:
			Intent intent6 = new Intent(context, WeShopArgueActivity.class);
			intent6.putExtra("ActionItem", actionItem);
			intent = intent6;
			isInternal = false;
			break;
		case 250:
			new CartTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 260:
			new UserInfoLoadTask(context, actionItem, str, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 261:
			new ListLoadTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 262:
			new FriendDynamicLoadTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 200008:
			new OrderCartLoadTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 200009:
			new HomePageLoadTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		case 200010:
			new ShopHomeLoadTask(context, actionItem, 1, innerItem, null, null).execute(new Object[0]);
			return;
		}
		if (intent != null) {
			intent.putExtra("InnerItem", innerItem);
			if (isInternal) {
				// The copy carries actionParam with str appended, while the ActionParam extra
				// keeps the original. For example, actionParam "&a=1" and str "&b=2" give
				// "&a=1&b=2" in the ActionItem extra but "&a=1" in ActionParam. Copying leaves the
				// caller's item untouched.
				ActionItem copy2 = actionItem.copy();
				copy2.actionParam = actionItem.actionParam + str;
				intent.putExtra("ActionItem", copy2);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				// A non-singleTask target is dropped
				// from the back stack once the user leaves it.
				if (!actionItem.keepHistory) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				boolean keepOpen = actionItem.keepOpen;
				((Activity) context).startActivityForResult(intent, 60234);
				return;
			}
			((Activity) context).startActivityForResult(intent, 60234);
		}
	}

	public static int runAction(Activity activity, ActionItem actionItem, InnerItem innerItem) {
		return runActionWithProgress(activity, actionItem, "", null, innerItem);
	}

	/**
	 * This path has no type 4 branch, so a type 4 item reaches dispatch's default case and starts
	 * nothing unless its modulePageId is positive.
	 */
	public static int runActionInContext(Context context, ActionItem actionItem, InnerItem innerItem) {
		dispatch(context, actionItem, "", 1, innerItem);
		return 0;
	}

	/**
	 * Type 4 items run on an ActionRunner thread that gets the upload files and the shown loading
	 * dialog. Every other type goes through dispatch, which does not use argumentArray. The return
	 * value is always 0.
	 */
	public static int runActionWithProgress(Activity context, ActionItem actionItem, String param, UploadFile[] argumentArray, InnerItem innerItem) {
		LoadingDialog loadingDialog;
		if (actionItem.actionType != 4) {
			dispatch(context, actionItem, param, 1, innerItem);
		} else if (actionItem.actionType == 4) {
			loadingDialog = LoadingDialog.create(context);
			loadingDialog.show();
			new ActionRunner(argumentArray, context, actionItem, param, innerItem, loadingDialog).start();
		}
		return 0;
	}

	public static void showActionChooser(Activity activity, ArrayList actions, InnerItem clickedItem) {
		// The array has one slot more than actions, for the Cancel label; for example, three
		// actions give four items with Cancel at index 3.
		CharSequence[] charSequenceArr = new CharSequence[actions.size() + 1];
		for (int i = 0; i < actions.size(); i++) {
			charSequenceArr[i] = ((ActionItem) actions.get(i)).title;
		}
		charSequenceArr[charSequenceArr.length - 1] = activity.getString(R.string.cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.selectaction));
		builder.setItems(charSequenceArr, new ActionChooserListener(charSequenceArr, activity, actions, clickedItem));
		// Any exception from showing the dialog is swallowed, and the call returns without a
		// chooser.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}

	public static void loadItemById(Activity context, long itemId) {
		new ItemLoadTask(context).execute(new Object[]{Long.valueOf(itemId)});
	}

	public static void shareText(Activity context, String param1, String param2) {
		// The order flips: param2 goes first and becomes the shared message, and param1 becomes
		// the subject, matching how ShareTextTask reads its params.
		new ShareTextTask(context).execute(new Object[]{param2, param1});
	}

	static void showMessage(Activity callingActivity, String message, AddressApiResult result) {
		// Posting moves the dialog onto the handler's thread, so a background thread may call
		// this. A result that has actions leads to AlertDialogActivity instead of the plain
		// dialog.
		handler.post(new MessageDialogRunnable(result, callingActivity, message));
	}
}
