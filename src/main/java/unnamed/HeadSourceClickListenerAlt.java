/*
 * Click listener that writes the sourceId of the list's first entry (index 0) into the held intent
 * as the "SourceID" extra and starts the activity with that intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.List;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.component.LayoutImageView;

public final class HeadSourceClickListenerAlt implements View.OnClickListener {
	private BaseActivity activity;
	private Intent intent;
	private List items;

	public HeadSourceClickListenerAlt(LayoutImageView paramImageLayoutItem,
			Intent paramIntent, List paramList, BaseActivity paramContext) {
		this.intent = paramIntent;
		this.items = paramList;
		this.activity = paramContext;
	}

	/**
	 * An empty list makes get(0) throw; each click rewrites the extra on the same intent.
	 */
	public final void onClick(View paramView) {
		this.intent
				.putExtra("SourceID", ((ImageItem) this.items.get(0)).sourceId);
		this.activity.startActivity(this.intent);
	}
}
