/*
 * Adapts the detail view's goods list for a grid. Each cell inflates detail_shop_goodsitem and
 * shows the goods image and name. Cells keep their two views in a GoodsHolder set as the view's
 * tag. A recycled view with a tag is refilled instead of being inflated again. Every bind attaches
 * a new GoodsClickListener for the cell's item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CommodityDetailPageView;

public final class GoodsGridAdapter extends BaseAdapter {
	BaseActivity activity;
	private ArrayList items;
	private LayoutInflater inflater;

	public GoodsGridAdapter(CommodityDetailPageView detailView, BaseActivity activity) {
		this.activity = activity;
		this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
		// The list object is taken from the detail view as it is, so this adapter sees that list's
		// contents.
		this.items = CommodityDetailPageView.getGoodsList(detailView);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// Every position reports id 0.
		return 0L;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		GoodsItem goodsItem = (GoodsItem)this.items.get(position);
		// A null entry returns the given view untouched, which may be null.
		if (goodsItem != null) {
			GoodsHolder goodsHolder;
			if ((view != null) && (view.getTag() != null)) {
				goodsHolder = (GoodsHolder)view.getTag();
			}
			else {
				goodsHolder = new GoodsHolder(this, (byte)0);
				view = this.inflater.inflate(R.layout.detail_shop_goodsitem, null);
				goodsHolder.icon = ((ImageView)view.findViewById(R.id.goodsicon));
				goodsHolder.text = ((TextView)view.findViewById(R.id.goodstext));
				view.setTag(goodsHolder);
			}
			if (!goodsItem.imageUrl.equals("")) {
				// The image is requested square at 96dp converted to pixels, and that size is used
				// both in the URL and for the loader.
				int i = DisplayUtil.dip2px(this.activity, 96.0F);
				this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, goodsItem.imageUrl, i, i), goodsHolder.icon, this.activity.iconBitmap, i, i, null, 0);
			}
			if (!goodsItem.name.equals("")) {
				goodsHolder.text.setText(goodsItem.name);
			}
			GoodsClickListener goodsClickListener = new GoodsClickListener(this, goodsItem);
			view.setOnClickListener(goodsClickListener);
		}
		return view;
	}
}
