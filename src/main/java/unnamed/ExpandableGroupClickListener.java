/*
 * Handles taps on a group in the category popup's expandable list. A group with no children acts
 * as a final choice: it clears the category label, hides the popup and starts a search on the home
 * view with its category id. Every tap also swaps the group's arrow icon. The method returns
 * false, so the list still expands or collapses the group itself.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import java.util.ArrayList;

import yxad.com.client2779769.view.WeShopShopHomeView;

final class ExpandableGroupClickListener implements ExpandableListView.OnGroupClickListener {
	private ArrayList groups;
	private ClassifyPopupView groupListController;

	ExpandableGroupClickListener(
			ClassifyPopupView groupListController, ArrayList groups) {
		this.groupListController = groupListController;
		this.groups = groups;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		ClassifyGroup group = (ClassifyGroup) groups.get(groupPosition);
		if (group.children.size() == 0) {
			WeShopShopHomeView.getCategoryLabel(groupListController.homeView).setText("");
			groupListController.hide();
			WeShopShopHomeView.setCategory(groupListController.homeView, group.name);
			WeShopShopHomeView.setCategory(groupListController.homeView, "");
			this.groupListController.homeView.startSearch(
					WeShopShopHomeView.getCategoryId(groupListController.homeView), "", "");
		}

		// The expanded state is read before the list toggles it, so an expanded group gets the
		// unfold icon as it collapses.
		if (groupListController.listView.isGroupExpanded(groupPosition)) {
			ImageView imageView = (ImageView) v
					.findViewById(yxad.com.client2779769.R.id.imageview);
			imageView
					.setImageResource(yxad.com.client2779769.R.drawable.icon_unfold);
		} else {
			ImageView imageView = (ImageView) v
					.findViewById(yxad.com.client2779769.R.id.imageview);
			imageView
					.setImageResource(yxad.com.client2779769.R.drawable.icon_pack_up);
		}
		return false;
	}
}
