/*
 * Opens the options page by building an ActionItem and passing it to ActionDispatcher.runAction.
 * It can be created from either an OptionListAdapter or a MenuBarAdapter, and whichever was given
 * supplies the activity.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.R;

final class OptionClickListener implements View.OnClickListener {
		private OptionListAdapter adapter;
		/** The menu bar's option entry, which opens the same options page. */
		private MenuBarAdapter menuAdapter;
		OptionClickListener(OptionListAdapter adapter) {
			
			this.adapter = adapter;
		}
		OptionClickListener(MenuBarAdapter menuAdapter) {
			this.menuAdapter = menuAdapter;
		}
		@Override
		public final void onClick(View arg0) 
		{
			// Each constructor sets only one of the two fields, so a non-null adapter is used
			// first and menuAdapter otherwise.
			android.app.Activity activity = adapter != null ? adapter.activity : menuAdapter.activity;
			ActionItem ai = new ActionItem();
			ai.actionId = 700;
			ai.title = activity.getString(R.string.option);
			
			ai.zid = 0;
			ai.actionType = 3;
			ai.sourceId = "3";
			ai.fromOptions = true;
			ActionDispatcher.runAction(activity, ai, null);
			
			
		}
	}
