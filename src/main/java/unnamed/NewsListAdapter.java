/*
 * List adapter that turns ModuleData entries into rows of icon, title, summary and date. The
 * constructor fixes a square icon size from the config's icon size code. getView reuses a row
 * through its ItemViewHolder tag, paints the alternating background for styles 8 and 9 and loads
 * the icon through the page layout's image loader. It then attaches a fresh touch listener and
 * click listener for the row's position and data. The touch listener reads the config and page
 * layout back from this adapter.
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

import yxad.com.client2779769.component.ModulePageLayout;

/**
 * 列表数据适配器
 */
public final class NewsListAdapter extends BaseAdapter 
{
	/**
	 * Package-visible so the row touch listener can read itemStyle.
	 */
	ModuleConfig paramModuleConfig;
	private ArrayList items;
	Context context;
	/**
	 * Icon edge length in pixels, set once in the constructor.
	 */
	private int itemSize;
	
	/**
	 * 构造函数体
	 * @param paramModulePageLayout
	 * @param paramContext
	 * @param paramArrayList
	 * @param paramModuleConfig
	 */
	public NewsListAdapter(ModulePageLayout paramModulePageLayout, Context paramContext,
			ArrayList paramArrayList, ModuleConfig paramModuleConfig) 
	{
		this.pageLayout = paramModulePageLayout;
		this.items = paramArrayList;
		this.context = paramContext;
		// The inflater is fetched once from the context and used for every new row.
		this.inflater = ((LayoutInflater) paramContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		
		this.paramModuleConfig = paramModuleConfig;
		
		// Codes 1, 2 and 3 give 32, 64 and 96 dp; any other code also gives 96 dp.
		switch (this.paramModuleConfig.iconSize) {
		case 1:
			this.itemSize = DisplayUtil.dip2px(this.context, 32.0F);
			break;
		case 2:
			this.itemSize = DisplayUtil.dip2px(this.context, 64.0F);
			break;
		case 3:
			this.itemSize = DisplayUtil.dip2px(this.context, 96.0F);
			break;
		default:
			this.itemSize = DisplayUtil.dip2px(this.context, 96.0F);
		}
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int paramInt) 
	{
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		// The position itself serves as the id.
		return paramInt;
	}
	
	public final View getView(int position, View convertView, ViewGroup paramViewGroup) 
	{
		ModuleData localModuleData = (ModuleData) this.items.get(position);
		ItemViewHolder viewHolder = null;
		// A row without a holder tag is rebuilt; style, text colors and divider are
		// set only here, so a reused row keeps those it was built with.
		if ((convertView == null) || (convertView.getTag() == null)) 
		{
			convertView = this.inflater.inflate(yxad.com.client2779769.R.layout.listitem, null);
			viewHolder = new ItemViewHolder(this, (byte) 0);
			viewHolder.title = ((TextView) convertView.findViewById(yxad.com.client2779769.R.id.title));
			viewHolder.icon = ((ImageView) convertView.findViewById(yxad.com.client2779769.R.id.listicon));
			viewHolder.date = ((TextView) convertView.findViewById(yxad.com.client2779769.R.id.adddate));
			viewHolder.summary = ((TextView) convertView.findViewById(yxad.com.client2779769.R.id.summary));
			
			// The returned value is used as the text color.
			int i = ModulePageLayout.applyItemStyle(this.pageLayout, convertView, this.paramModuleConfig.itemStyle);

			viewHolder.title.setTextColor(i);
			viewHolder.summary.setTextColor(i);
			viewHolder.date.setTextColor(i);
			
			// Mode 0 leaves the divider as inflated; mode 1 uses the light color and any other
			// non-zero mode the dark one.
			if (this.paramModuleConfig.dividerMode != 0) {
				viewHolder.divider = convertView.findViewById(yxad.com.client2779769.R.id.dividerview);
				viewHolder.divider.setVisibility(View.VISIBLE);
				
				if (this.paramModuleConfig.dividerMode == 1) {
					viewHolder.divider.setBackgroundColor(ModulePageLayout
									.getColorScheme(this.pageLayout).lightDividerColor);
				}
				else {
					viewHolder.divider
							.setBackgroundColor(ModulePageLayout
									.getColorScheme(this.pageLayout).darkDividerColor);
				}
			}
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemViewHolder) convertView.getTag();
		}
		
		// Styles 8 and 9 replace the background with alternating even and odd row colors.
		if (this.paramModuleConfig.itemStyle > 7) {
			if (this.paramModuleConfig.itemStyle == 8) {
				if ((position & 0x1) == 0)
				{
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).evenRowColor);
				}
				else {
					convertView
							.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).oddRowColor);
				}
			} else if (this.paramModuleConfig.itemStyle == 9) {
				if ((position & 0x1) == 0)
				{
					convertView
							.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).altEvenRowColor);
				}
				else {
					convertView
							.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).altOddRowColor);
				}
			}
		}
		
		// Each entry must carry a non-null imageUrl; an empty one hides the icon.
		if (!localModuleData.imageUrl.equals("")) {
			viewHolder.icon.setVisibility(View.VISIBLE);

			viewHolder.icon.getLayoutParams().width = this.itemSize;
			viewHolder.icon.getLayoutParams().height = this.itemSize;
			
			// The image URL is built for the target size, and the same size is passed to the
			// loader.
			ModulePageLayout
					.getImageLoader(this.pageLayout).loadImage(this.context, ApiClient.getImageUrl(this.context,localModuleData.imageUrl, this.itemSize),
							viewHolder.icon,
							ModulePageLayout.getDefaultImage(this.pageLayout),
							this.itemSize, 0, null, 0);
		} else {
			viewHolder.icon.setVisibility(View.GONE);
		}
		
		viewHolder.title.setVisibility(View.VISIBLE);
		viewHolder.title.setText(Html.fromHtml(localModuleData.title));
		
		// Without a summary the title takes at least two lines; with one, it may shrink to a
		// single line.
		if ((localModuleData.summary != null) && (!localModuleData.summary.equals(""))) {
			viewHolder.summary.setText(Html.fromHtml(localModuleData.summary));
			viewHolder.title.setMinLines(1);
			viewHolder.summary.setVisibility(View.VISIBLE);
		} else {
			viewHolder.title.setMinLines(2);
			viewHolder.summary.setVisibility(View.GONE);
		}
		
		// The date line is hidden when the date is null or empty.
		if ((localModuleData.date != null) && (!localModuleData.date.equals(""))) {
			viewHolder.date.setText(Html.fromHtml(localModuleData.date));
			viewHolder.date.setVisibility(View.VISIBLE);
		} else {
			viewHolder.date.setVisibility(View.GONE);
		}
		
		convertView.setClickable(true);

		// Listeners are replaced on every bind, so a reused row carries the position and data of
		// its current entry rather than the one it was built for.
		convertView.setOnTouchListener(new ListItemTouchListener(this,position));

		convertView.setOnClickListener(new ItemClickListener2(this.context, localModuleData));
		
		return convertView;
	}
	
	/**
	 * Read by the row touch listener to reach the color scheme and to reapply the item style.
	 */
	final ModulePageLayout pageLayout;
	private LayoutInflater inflater;
}
