/*
 * Applies a successful like to the detail page. It shows the liker area, marks the item liked,
 * puts the returned liker first, keeps at most six thumbnails, and rebuilds the grid adapter over
 * that list.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopDetailPageView;

final class DetailShowLikesRunnable implements Runnable {
	private FavoriteRequestTask owner;
	private RequestResult data;

	DetailShowLikesRunnable(FavoriteRequestTask owner, RequestResult data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getFavLayout(owner.outer.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getFavGridView(owner.outer.view).setVisibility(View.VISIBLE);

		WeShopDetailPageView.updateLikeAndFav(owner.outer.view);
		WeShopDetailPageView.getLikeImage(owner.outer.view)
				.setImageResource(R.drawable.icon_like);
		WeShopDetailPageView.getItemData(owner.outer.view).detail.liked = true;

		// 添加现实数据
		WeShopDetailPageView.getItemData(owner.outer.view).detail.likers.add(0,
				data.item);
		// The more link depends on the likeCount field, not on the list length. For example, a
		// count of 7 shows it even when only 3 likers are held.
		if (WeShopDetailPageView.getItemData(owner.outer.view).detail.likeCount > 6) {
			WeShopDetailPageView.getMoreFavLayout(owner.outer.view).setVisibility(View.VISIBLE);
		} else {
			WeShopDetailPageView.getMoreFavLayout(owner.outer.view).setVisibility(View.GONE);
		}
		// Only one entry is dropped, which keeps the cap of six when the list held at most six
		// before the insert. For example, 6 likers plus the new one gives 7, and the last one is
		// removed.
		if (WeShopDetailPageView.getItemData(owner.outer.view).detail.likers.size() > 6) {
			WeShopDetailPageView.getItemData(owner.outer.view).detail.likers
					.remove(WeShopDetailPageView.getItemData(owner.outer.view).detail.likers
							.size() - 1);
		}
		// A new ThumbnailAdapter over the edited likers list replaces the previous one on the
		// grid.
		WeShopDetailPageView.setFavAdapter(owner.outer.view, new ThumbnailAdapter(
				owner.outer.view,
				WeShopDetailPageView.getItemData(owner.outer.view).detail.likers));
		WeShopDetailPageView.getFavGridView(owner.outer.view)
				.setAdapter(
						WeShopDetailPageView.getFavAdapter(owner.outer.view));
	}
}
