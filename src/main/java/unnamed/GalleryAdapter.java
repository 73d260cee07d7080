/*
 * Adapter for gallery cells, each holding an image and an optional HTML summary text. The
 * constructor works out one fixed cell width and height from the layout's content width and the
 * module's column count and style. getView then inflates a cell or reuses one, chooses the image
 * URL and hands it to the layout's image loader.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.ModulePageLayout;

public final class GalleryAdapter extends BaseAdapter {

	private ModulePageLayout layout;
	private ArrayList<ModuleData> items;

	private Context context;
	private LayoutInflater inflater;

	private ModuleConfig module;
	private int itemWidth;
	private int itemHeight;
	private int style = 0;

	public GalleryAdapter(ModulePageLayout layout, Context context, ArrayList<ModuleData> items, int style, ModuleConfig module) {
		super();
		this.layout = layout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.module = module;
		// With 0 or fewer columns the cell takes the full content width, which also avoids
		// dividing by zero; for example, width 720 with 3 columns gives 240.
		if (module.columns > 0) {
			itemWidth = ModulePageLayout.getContentWidth(layout) / module.columns;
		} else {
			itemWidth = ModulePageLayout.getContentWidth(layout);
		}
		// Height comes from module.style in integer math. For example, width 240 with style 0 or 5
		// gives 240*1000/1618 = 148, style 4 gives 135, and any unlisted style falls back to 3:4.
		switch (module.style) {
			case 0:
				itemHeight = itemWidth * 1000 / 1618;
				break;
			case 1:
				itemHeight = itemWidth;
				break;
			case 2:// 4:3
				itemHeight = itemWidth * 3 / 4;
				break;
			case 3:// 2:1
				itemHeight = itemWidth / 2;
				break;
			case 4:// 16:9
				itemHeight = itemWidth * 9 / 16;
				break;
			case 6:
				itemHeight = itemWidth / 6;
				break;
			case 7:
				itemHeight = itemWidth / 3;
				break;
			case 5:// 黄金分割比
				itemHeight = itemWidth * 1000 / 1618;
				break;
			default:
				itemHeight = itemWidth * 3 / 4;
				break;
		}

		// This style argument only controls text visibility in getView, while the height above
		// comes from module.style.
		this.style = style;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int p) {
		return items.get(p);
	}

	@Override
	public final long getItemId(int p) {
		return p;
	}

	public final int getItemWidth() {
		return itemWidth;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder2 holder = null;

		final ModuleData theData = items.get(position);

		// Sizes and text visibility are applied only when a cell is first inflated; a reused view
		// gets its holder back from the tag with those settings already in place.
		if (convertView == null) {
			holder = new ItemViewHolder2(this, (byte) 0);
			convertView = inflater.inflate(R.layout.moduleitem_gallery, null);

			holder.image = (ImageView)(convertView.findViewById(R.id.image));
			holder.image.getLayoutParams().width = itemWidth;
			holder.image.getLayoutParams().height = itemHeight;

			holder.text = (TextView)(convertView.findViewById(R.id.text));
			// Styles 0, 1 and 3 show the text at cell width unless hideText is set, style 2 always
			// hides it, and any other style keeps the inflated default.
			switch (style) {
				case 0:
				case 1:
				case 3:
					if(!module.hideText){
						holder.text.setVisibility(View.VISIBLE);
						holder.text.getLayoutParams().width = itemWidth;
					}else{
						holder.text.setVisibility(View.GONE);
					}
					break;
				case 2:
					holder.text.setVisibility(View.GONE);
					break;
				default:
					break;
			}

			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder2)convertView.getTag();
		}

		String loadUrl = "";//先判断独立的url -> image_url -> 再判断高级活动内包含的url

		// The weibo picture is used only when kind is 2, a weibo is present and imageUrl is empty:
		// the retweet's picture wins if there is a retweet, otherwise the weibo's own picture. In
		// every other case imageUrl is used as it is.
		if (theData.detail.kind == 2 && theData.detail.weibo != null && theData.imageUrl.equals("")) { // Advanced动作直接判断link内部是否包含
			if (theData.detail.weibo.retweet != null) {
				if (!theData.detail.weibo.retweet.picture.equals(""))
					loadUrl = theData.detail.weibo.retweet.picture;
			} else if (!theData.detail.weibo.picture.equals(""))
				loadUrl = theData.detail.weibo.picture;
		} else {
			loadUrl = theData.imageUrl;
		}

		// No load is started when no URL was found; otherwise the image is requested at the cell's
		// width and height.
		if (!loadUrl.equals(""))
			ModulePageLayout.getImageLoader(layout).loadImage(context, ApiClient.getImageUrl(context, loadUrl, itemWidth, itemHeight), holder.image, ModulePageLayout.getDefaultImage(layout), itemWidth, itemHeight, null, 0);

		// The summary is written only for styles of 1 or less with text enabled, and an empty
		// summary hides the text view.
		if (style <= 1 && !module.hideText) {
			if (!theData.summary.equals("")) {
				holder.text.setVisibility(View.VISIBLE);
				holder.text.setText(Html.fromHtml(theData.summary));
			} else
				holder.text.setVisibility(View.GONE);
		}

		return convertView;
	}

}
