/*
 * Rebuilds its children each time setImageResource is called. It copies at most nine items, sizes
 * square cells from the activity's screen width, and either adds one picture at twice the cell
 * size or fills horizontal rows of three. Each picture is loaded through the activity's resource
 * loader at its pixel size and gets a click listener holding one shared dialog intent and the
 * copied list.
 */
package yxad.com.client2779769.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.DisplayUtil;
import unnamed.EighthSourceClickListener;
import unnamed.FifthSourceClickListener;
import unnamed.FourthSourceClickListener;
import unnamed.HeadSourceClickListener;
import unnamed.HeadSourceClickListenerAlt;
import unnamed.ImageItem;
import unnamed.NinthSourceClickListener;
import unnamed.SecondSourceClickListener;
import unnamed.SeventhSourceClickListener;
import unnamed.SixthSourceClickListener;
import unnamed.ThirdSourceClickListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.ImageViewDialogActivity;

/**
 * The pictures of a comment or a shown order: one picture large, or up to nine in rows of three.
 * A tap opens that picture in the image dialog.
 */
public class LayoutImageView extends LinearLayout {

	private static final int MAX_IMAGES = 9;
	private static final int COLUMNS = 3;

	public LayoutImageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** images: ImageItem; each picture is its url, the dialog gets its sourceId (else the url). */
	public void setImageResource(BaseActivity activity, List images) {
		// Old pictures are removed first, so a null or empty list leaves the view blank.
		removeAllViews();
		if (images == null || images.size() == 0) {
			return;
		}
		// The dialog loads the SourceID it is given; pictures that carry none are opened by url.
		List items = new ArrayList();
		// Items past the ninth are dropped; copies are made so the caller's items keep their own
		// sourceId.
		for (int i = 0; i < images.size() && i < MAX_IMAGES; i++) {
			ImageItem source = (ImageItem) images.get(i);
			ImageItem item = new ImageItem();
			item.url = source.url;
			item.width = source.width;
			item.height = source.height;
			item.sourceId = source.sourceId == null || source.sourceId.equals("") ? source.url : source.sourceId;
			items.add(item);
		}
		Intent intent = new Intent(activity, ImageViewDialogActivity.class);
		int gap = DisplayUtil.dip2px(activity, 4);
		// 90dp is taken off the screen width and the rest split into three. If dip2px gives 180
		// for 90dp on a 720-pixel screen, each cell is 180 pixels and a lone picture 360.
		int cell = (activity.screenWidth - DisplayUtil.dip2px(activity, 90)) / COLUMNS;
		if (items.size() == 1) {
			int size = cell * 2;
			ImageView image = addImage(activity, this, (ImageItem) items.get(0), size, gap);
			image.setOnClickListener(new HeadSourceClickListenerAlt(this, intent, items, activity));
			return;
		}
		LinearLayout row = null;
		for (int i = 0; i < items.size(); i++) {
			// A row starts at indices 0, 3 and 6, so seven pictures make rows of three, three and
			// one.
			if (i % COLUMNS == 0) {
				row = new LinearLayout(activity);
				row.setOrientation(HORIZONTAL);
				addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
			ImageView image = addImage(activity, row, (ImageItem) items.get(i), cell, gap);
			image.setOnClickListener(clickListener(i, intent, items, activity));
		}
	}

	private ImageView addImage(BaseActivity activity, LinearLayout parent, ImageItem item, int size, int gap) {
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		LayoutParams params = new LayoutParams(size, size);
		// The gap goes above and to the right only, so the first picture of each row sits flush
		// with the left edge.
		params.setMargins(0, gap, gap, 0);
		parent.addView(image, params);
		// The same size is passed both to build the image url and to the loader.
		activity.resourceLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.url, size, size), image, size, size,
				null, 0);
		return image;
	}

	private View.OnClickListener clickListener(int index, Intent intent, List items, BaseActivity activity) {
		// Each position has its own listener class, all given the same intent and list; since at
		// most nine items are kept, default only serves index 8.
		switch (index) {
			case 0 :
				return new HeadSourceClickListener(this, intent, items, activity);
			case 1 :
				return new SecondSourceClickListener(this, intent, items, activity);
			case 2 :
				return new ThirdSourceClickListener(this, intent, items, activity);
			case 3 :
				return new FourthSourceClickListener(this, intent, items, activity);
			case 4 :
				return new FifthSourceClickListener(this, intent, items, activity);
			case 5 :
				return new SixthSourceClickListener(this, intent, items, activity);
			case 6 :
				return new SeventhSourceClickListener(this, intent, items, activity);
			case 7 :
				return new EighthSourceClickListener(this, intent, items, activity);
			default :
				return new NinthSourceClickListener(this, intent, items, activity);
		}
	}
}
