/*
 * Shows a PictureInfo's images as a vertical, scrollable column of full-width pictures. The
 * ScrollView is added to the activity's content layout, not to this view, which gets no children.
 * Afterwards the activity's header and list are shown with no data.
 */
package yxad.com.client2779769.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

import unnamed.ApiClient;
import unnamed.PictureInfo;
import unnamed.ImageItem;

import yxad.com.client2779769.BaseActivity;

public class WeShopPictureWallView extends LinearLayout {

	private BaseActivity activity;

	public WeShopPictureWallView(Context context) {
		super(context);
	}

	public final void showPictures(BaseActivity activity, PictureInfo pictureInfo) {
		this.activity = activity;
		// pictureInfo and its image list must be non-null; an empty list just adds an empty
		// column.
		List<ImageItem> data = pictureInfo.images;
		ScrollView scrollView = new ScrollView(this.activity);
		LinearLayout.LayoutParams scrollVLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		this.activity.contentLayout.addView(scrollView, scrollVLayoutParams);
		LinearLayout mainLayout = new LinearLayout(this.activity);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(mainLayout, scrollVLayoutParams);
		for (int i = 0; i < data.size(); i++) {
			ImageItem imageItem = data.get(i);
			ImageView img = new ImageView(this.activity);
			// The height keeps the image's aspect ratio at screen width. For example, at 1080 px a
			// 800x600 image gets 1080*600/800 = 810. Multiplying first keeps integer precision,
			// and a width of 0 falls back to wrapping the content height.
			LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(this.activity.screenWidth, imageItem.width > 0 ? this.activity.screenWidth * imageItem.height / imageItem.width : LinearLayout.LayoutParams.WRAP_CONTENT);
			if (imageItem.url != null && !imageItem.url.equals("")) {
				// Each image is requested and drawn at screen width with 0 as the height. An item
				// with no URL still adds an ImageView of the computed size, left blank.
				String url = ApiClient.getImageUrl(this.activity, imageItem.url, this.activity.screenWidth, 0);
				this.activity.resourceLoader.loadImage(this.activity, url, img, this.activity.screenWidth, 0, null, 0);
			}
			mainLayout.addView(img, imgLayoutParams);
		}// end for loop
		this.activity.showHeaderAndList(null, null);
	}

}
