/*
 * Handles clicks on the main activity's category list by running the first item of the clicked
 * category. When the category holds several items, an InnerItem wrapping the whole category goes
 * along with that first item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import yxad.com.client2779769.main;

public final class ItemClickListener4 implements
		AdapterView.OnItemClickListener {
	private main activity;

	public ItemClickListener4(main activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Clicks from the footer are ignored here (its cells run their own items, GridAdapter), as
		// are positions beyond the category list.
		if (parent != main.getFooterGrid(this.activity)) {
			if (main.pageData(this.activity).categories.size() > position) {
				if (((Category) main.pageData(this.activity).categories.get(position)).items.size() > 1) {
					InnerItem innerItem = new InnerItem(true,
							(Category) main.pageData(this.activity).categories.get(position), null);
					ActionDispatcher.runAction(this.activity,
							(ActionItem) ((Category) main.pageData(this.activity).categories.get(position)).items
									.get(0), innerItem);
				} else if (((Category) main.pageData(this.activity).categories.get(position)).items.size() == 1) {
					ActionDispatcher.runAction(this.activity,
							(ActionItem) ((Category) main.pageData(this.activity).categories.get(position)).items
									.get(0), null);
				}
			}

		}

	}
}
