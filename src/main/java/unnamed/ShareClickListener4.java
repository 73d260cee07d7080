/*
 * Starts ShareActivity for the item on the detail page. It passes the item's detail object, a
 * title built from the sharewho format with the author's name, the image URL and a plain-text
 * description.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import yxad.com.client2779769.ShareActivity;
import yxad.com.client2779769.view.WeiboDetailPageView;

final class ShareClickListener4 implements View.OnClickListener {
	private WeiboDetailBinder binder;

	ShareClickListener4(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(binder.activity, ShareActivity.class);
		intent.putExtra("ActionItem",
				WeiboDetailPageView.getDetail(binder.detailView));
		intent.putExtra(
				"Title",
				String.format(WeiboDetailPageView.getActivity(binder.detailView)
						.getString(yxad.com.client2779769.R.string.sharewho), binder.detailData.item.author.name));
		// An item without an image sends an empty string, so the extra is always present.
		intent.putExtra("ImageURL", binder.detailData.item.image != null
				? binder.detailData.item.image.url : "");
		StringBuffer localStringBuffer = new StringBuffer();
		// Segment texts are joined with no separator, so "Hi " and "there" give "Hi there".
		// Segments must not be null here, and an empty list gives an empty description.
		for (TextSegment segment : (ArrayList<TextSegment>) binder.detailData.item.segments)
			localStringBuffer.append(segment.text);
		intent.putExtra("Description", localStringBuffer.toString());
		WeiboDetailPageView.getActivity(binder.detailView).startActivity(intent);
	}
}
