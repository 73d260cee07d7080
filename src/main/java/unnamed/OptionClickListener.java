package unnamed;

import android.view.View;

import yxad.com.client2779769.R;

final class OptionClickListener implements View.OnClickListener {
		private OptionListAdapter adapter;
		OptionClickListener(OptionListAdapter adapter) {
			
			this.adapter = adapter;
		}
		@Override
		public final void onClick(View arg0) 
		{
			// Builds a fixed action for the options entry, with fromOptions set true, and hands it
			// to ActionDispatcher.
			ActionItem ai = new ActionItem();
			ai.actionId = 700;
			ai.title = this.adapter.activity.getString(R.string.option);
			
			ai.zid = 0;
			ai.actionType = 3;
			ai.sourceId = "3";
			ai.fromOptions = true;
			ActionDispatcher.runAction(this.adapter.activity, ai, null);
			
			
		}
	}
