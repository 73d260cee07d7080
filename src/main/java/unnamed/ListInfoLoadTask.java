/*
 * Fetches list content for an ActionItem in the background, then shows it either as a new screen
 * or as a view added to a given layout. The constructor shows a loading dialog and onPostExecute
 * dismisses it on every path, so the task is created on the UI thread. mode 0 or 1 opens an
 * activity, plainly or for result, while a negative mode embeds a view chosen by the item's
 * uiControl. A null fetch, a failed status or a list with no feed or grid items ends in a message
 * instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.component.LayoutRelative;
import yxad.com.client2779769.view.CListFullView;
import yxad.com.client2779769.view.CListGMapView;
import yxad.com.client2779769.view.CListGalleryView;
import yxad.com.client2779769.view.CListGridImgTxtView;
import yxad.com.client2779769.view.CListGridView;
import yxad.com.client2779769.view.CListMapView;
import yxad.com.client2779769.view.CListView;
import yxad.com.client2779769.view.CShakeView;

public final class ListInfoLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	private ListInfo listInfo;
	private Intent intent;
	private String actionParam;

	public ListInfoLoadTask(Context context, ActionItem actionItem, String actionParam, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.actionParam = actionParam;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private ListInfo loadList() {
		try {
			// A fetch exception is printed and leaves listInfo null, which leads to the generic
			// error at the end.
			this.listInfo = ApiClient.fetchListInfo(this.context, this.actionItem, this.actionParam, 1, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.listInfo;
	}

	@Override
	protected final Object doInBackground(Object[] objArr) {
		return loadList();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ListInfo listfo = (ListInfo) result;
		if (this.listInfo != null) {
			// A successful but empty response is also shown as a message with the status text.
			// This applies only when both feedItems and gridItems are empty.
			if (!this.listInfo.status.success || (this.listInfo.feedItems.size() <= 0 && this.listInfo.gridItems.size() <= 0)) {
				ActionDispatcher.showMessage((Activity) this.context, this.listInfo.status.message, this.listInfo.status);
			} else if (this.mode >= 0) {
				// The map activity is chosen only when the first string resource reads "1", the
				// second reads "2" and uiControl is 10; every other case opens BaseActivity.
				if (this.context.getString(2131165673).equals("1") && this.actionItem.uiControl == 10 && this.context.getString(2131165684).equals("2")) {
					this.intent = new Intent(this.context, CListGMapView.class);
				} else {
					this.intent = new Intent(this.context, BaseActivity.class);
				}
				this.intent.putExtra("ListInfo", this.listInfo);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				if (!this.actionItem.keepHistory) {
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				// A mode above 1 builds the Intent but starts nothing.
				if (this.mode == 0) {
					this.context.startActivity(this.intent);
				} else if (this.mode == 1) {
					((Activity) this.context).startActivityForResult(this.intent, 60234);
				}
			} else {
				// With a negative mode, the view needs a BaseActivity context plus the layout and
				// layoutParams from the constructor, which ActionDispatcher leaves null.
				CShakeView cShakeView;
				CListView cListView;
				// uiControl 5, 6 and any value without its own case all embed a plain CListView.
				switch (this.actionItem.uiControl) {
				case 1:
					CListGridView cListGridView = new CListGridView(this.context);
					cListGridView.setLayoutParams(this.layoutParams);
					cListGridView.init((BaseActivity) this.context, this.actionItem, this.listInfo);
					this.layout.addView(cListGridView);
					break;
				case 2:
					CListGalleryView cListGalleryView = new CListGalleryView(this.context);
					cListGalleryView.setLayoutParams(this.layoutParams);
					cListGalleryView.init((BaseActivity) this.context, this.actionItem, this.listInfo);
					this.layout.addView(cListGalleryView);
					break;
				case 3:
					CListGridImgTxtView cListGridImgTxtView = new CListGridImgTxtView(this.context);
					cListGridImgTxtView.setLayoutParams(this.layoutParams);
					cListGridImgTxtView.init((BaseActivity) this.context, this.actionItem, this.listInfo);
					this.layout.addView(cListGridImgTxtView);
					break;
				case 4:
					CListFullView cListFullView = new CListFullView(this.context);
					cListFullView.setLayoutParams(this.layoutParams);
					cListFullView.init((BaseActivity) this.context, this.actionItem, this.listInfo);
					this.layout.addView(cListFullView);
					break;
				case 5:
					cListView = new CListView(this.context);
					cListView.setLayoutParams(this.layoutParams);
					cListView.init((BaseActivity) this.context, this.actionItem, this.listInfo);
					this.layout.addView(cListView);
					break;
				case 6:
					cListView = new CListView(this.context);
					cListView.setLayoutParams(this.layoutParams);
					cListView.init((BaseActivity) this.context, this.actionItem, this.listInfo);
					this.layout.addView(cListView);
					break;
				case 10:
					// For uiControl 10 the same two resources decide. "1" and "2" start the map
					// activity rather than embedding a view, and "1" with any other second value
					// embeds CListMapView. Anything else falls back to a list.
					if (this.context.getString(2131165673).equals("1")) {
						if (this.context.getString(2131165684).equals("2")) {
							Intent intent = new Intent(this.context, CListGMapView.class);
							intent.putExtra("ListInfo", this.listInfo);
							intent.putExtra("ActionItem", this.actionItem);
							intent.putExtra("ZID", this.actionItem.zid);
							intent.putExtra("ActionID", this.actionItem.actionId);
							intent.putExtra("SourceID", this.actionItem.sourceId);
							intent.putExtra("ActionParam", this.actionItem.actionParam);
							intent.putExtra("InnerItem", this.innerItem);
							// This start uses startActivity, with no NO_HISTORY flag and no
							// request code, unlike the mode >= 0 path.
							this.context.startActivity(intent);
							break;
						}
						CListMapView cListMapView = new CListMapView(this.context);
						cListMapView.setLayoutParams(this.layoutParams);
						// CListMapView is initialised from listInfo alone, without the ActionItem.
						cListMapView.init((BaseActivity) this.context, this.listInfo);
						this.layout.addView(cListMapView);
						break;
					}
					cListView = new CListView(this.context);
					cListView.setLayoutParams(this.layoutParams);
					cListView.init((BaseActivity) this.context, this.actionItem, this.listInfo);
					this.layout.addView(cListView);
					break;
				case 11:
				case 12:
				case 18:
				case 19:
					cShakeView = new CShakeView(this.context);
					cShakeView.setLayoutParams(this.layoutParams);
					// These controls get only the ActionItem; the fetched listInfo is not handed
					// to them.
					cShakeView.init((BaseActivity) this.context, this.actionItem);
					this.layout.addView(cShakeView);
					break;
				default:
					cListView = new CListView(this.context);
					cListView.setLayoutParams(this.layoutParams);
					cListView.init((BaseActivity) this.context, this.actionItem, this.listInfo);
					this.layout.addView(cListView);
					break;
				}
			}
		} else {
			// No result is passed, so the plain dialog shows this resource string.
			ActionDispatcher.showMessage((Activity) this.context, this.context.getString(2131165199), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(listfo);
	}
}
