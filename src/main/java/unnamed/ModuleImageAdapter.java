/*
 * Binds module items into icon rows, either as grid cells or as list rows, and builds each row's
 * image address and icon size from the configured icon size. getView reuses a recycled view when
 * it carries a holder tag; otherwise it inflates a layout and stores a fresh holder in it. Text
 * colour, dividers and hidden text are set only at inflation. Stripes, the image, the title and
 * the listeners are set on every bind. Images load through the page layout's loader, with its
 * default image as the placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.ModulePageLayout;

/**
 * 模块系列的列表图标适配器
 */
public final class ModuleImageAdapter extends BaseAdapter {
	/**
	 * Supplies the colour scheme, content width, image loader and default image that every bind
	 * uses.
	 */
	final ModulePageLayout pageLayout;

	Context context; // 上下文
	private ArrayList items; // 列表项的数据源
	private LayoutInflater inflater; // 布局填充器
	ModuleConfig info;
	/**
	 * Copy of info.iconSize, as getView reads it: 0 is auto, 1 to 3 are fixed squares of 32, 48
	 * and 64 dp, and 4 is the full content width.
	 */
	private int sizeMode;
	/**
	 * Starts as the constructor value. In list mode each inflation replaces it with the colour
	 * ModulePageLayout.applyItemStyle returns; grid mode keeps the constructor value.
	 */
	private int textColor;
	private boolean hideText;
	boolean grid; // 是否网格视图

	/**
	 * 实例化一个适配器
	 * @param context 上下文
	 * @param items 列表项的数据源
	 * @param info 模块信息
	 * @param textColor 文本颜色
	 * @param grid 是否网格视图
	 */
	public ModuleImageAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig info, int textColor,
			boolean grid) {
		this.pageLayout = layout;
		this.context = context;
		this.items = items;
		this.info = info;
		this.sizeMode = info.iconSize;
		this.textColor = textColor;
		this.hideText = info.hideText;
		this.grid = grid;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int arg0) {
		return items.get(arg0);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Grid rows use one layout. List rows use the no-margin layout when info.iconSize is 4, and
	 * also get a text colour, an optional divider and stripes.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		GridItemHolder holder;
		// A null item skips all binding and returns convertView unchanged, which may itself be
		// null.
		ModuleData item = (ModuleData) items.get(position);
		if (item != null) {
			// A view without a tag is treated as not yet built, so a fresh holder and a newly
			// inflated layout replace it.
			if (v != null && v.getTag() != null) {
				holder = (GridItemHolder) v.getTag();
			} else {
				holder = new GridItemHolder(this);
				if (grid) {
					v = inflater.inflate(R.layout.moduleitem_grid, null);
					holder.icon = (ImageView) v.findViewById(R.id.modulegrid_image);
					holder.name = (TextView) v.findViewById(R.id.modulegrid_text);
				} else {
					if (info.iconSize == 4) {
						v = inflater.inflate(R.layout.moduleitem_list_nomargin, null);
					} else {
						v = inflater.inflate(R.layout.moduleitem_list, null);
					}
					holder.icon = (ImageView) v.findViewById(R.id.modulelist_image);
					holder.name = (TextView) v.findViewById(R.id.modulelist_text);
					textColor = ModulePageLayout.applyItemStyle(pageLayout, v, info.itemStyle);
					// 如果列表项的样式允许，则加上分隔线效果
					if (info.dividerMode != 0) {
						holder.divider = v.findViewById(R.id.modulelist_view);
						holder.divider.setVisibility(View.VISIBLE);
						// Divider mode 1 uses the light divider colour; any other non-zero mode
						// uses the dark one.
						if (info.dividerMode == 1) {
							holder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).lightDividerColor);
						} else {
							holder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).darkDividerColor);
						}
					}
				}
				if (hideText) {
					holder.name.setVisibility(View.GONE);
				} else {
					holder.name.setVisibility(View.VISIBLE);
				}
				v.setTag(holder);
			}
			// Stripes are reapplied on every bind because a recycled row can land on a position of
			// the other parity. Grid cells never get stripes.
			if (!grid && info.itemStyle > 7) {
				if (info.itemStyle == 8) {
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColor);
					} else {
						v.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColor);
					}
				} else if (info.itemStyle == 9) {
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altEvenRowColor);
					} else {
						v.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altOddRowColor);
					}
				}
			}
			if (!item.imageUrl.equals("")) {
				// The size text replaces the {0} placeholder, and the icon gets matching
				// dimensions. For example, size mode 2 replaces {0} with 48x48 and sets both icon
				// sides to dip2px of 48.
				if (item.imageUrl.indexOf("{0}") != -1) { // 地址中含有尺寸占位符
					String tempUrl = item.imageUrl;
					// An auto size mode uses size mode 3 for this placeholder address only.
					int placeholderMode = sizeMode;
					if (placeholderMode == 0) {
						placeholderMode = 3;
					}
					switch (placeholderMode) {
					case 1: // 小图标
						tempUrl = tempUrl.replace("{0}", "32x32");
						holder.icon.getLayoutParams().width = DisplayUtil.dip2px(context, 32.0F);
						holder.icon.getLayoutParams().height = DisplayUtil.dip2px(context, 32.0F);
						break;
					case 2: // 标准图标
						tempUrl = tempUrl.replace("{0}", "48x48");
						holder.icon.getLayoutParams().width = DisplayUtil.dip2px(context, 48.0F);
						holder.icon.getLayoutParams().height = DisplayUtil.dip2px(context, 48.0F);
						break;
					case 3: // 大图标
						tempUrl = tempUrl.replace("{0}", "64x64");
						holder.icon.getLayoutParams().width = DisplayUtil.dip2px(context, 64.0F);
						holder.icon.getLayoutParams().height = DisplayUtil.dip2px(context, 64.0F);
						break;
					// Single column asks for the 64x64 image but stretches the icon to the content
					// width on both sides, then falls through to the default break.
					case 4: // 单列
						tempUrl = tempUrl.replace("{0}", "64x64");
						holder.icon.getLayoutParams().width = ModulePageLayout.getContentWidth(pageLayout);
						holder.icon.getLayoutParams().height = ModulePageLayout.getContentWidth(pageLayout);
					default:
						break;
					}
					// The placeholder address is loaded as built, with zero load sizes and a final
					// argument of 2, unlike the 0 used for plain addresses.
					ModulePageLayout.getImageLoader(pageLayout).loadImage(context, tempUrl, holder.icon,
							ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 2);
				} else { // 普通图片地址
					int imageSize = 0; // 图片的固定宽度
					switch (sizeMode) {
					case 0: // 自动尺寸
						if (grid) { // 是网格
							// Any failure in the cell sizing, such as a zero column count or a
							// zero imageWidth on any item, is swallowed. The icon's earlier layout
							// size then stays in place, and the image is still loaded below.
							try {
								// 单元格宽度按列数平分容器宽度
								int cellWidth = ModulePageLayout.getContentWidth(pageLayout) / info.columns;
								int cellHeight = cellWidth * ((ModuleData) items.get(0)).imageHeight / ((ModuleData) items.get(0)).imageWidth;
								// 单元格高度取全部图片按比例缩放后的最大高度
								for (int i = 0; i < items.size(); i++) {
									// For example, a content width of 720 and 3 columns give a
									// cell width of 240. Items of 300x200 and 240x240 scale to
									// heights 160 and 240, so every cell is 240 high.
									cellHeight = cellHeight <= (cellWidth * ((ModuleData) items.get(i)).imageHeight / ((ModuleData) items.get(i)).imageWidth) ? 
											(cellWidth * ((ModuleData) items.get(i)).imageHeight / ((ModuleData) items.get(i)).imageWidth) : cellHeight;
								}
								holder.icon.getLayoutParams().width = cellWidth;
								holder.icon.getLayoutParams().height = cellHeight;
								// 当前图片按比例缩放后比单元格矮时，靠上对齐显示
								if (item.imageHeight * cellWidth / item.imageWidth < cellHeight) {
									// The 300x200 item above scales to 160, which is under 240, so
									// it is drawn from the top of its cell.
									holder.icon.setScaleType(ImageView.ScaleType.FIT_START);
								}
							} catch (Exception e) {
							}
						}
						// The load width comes from DisplayUtil.loadWidth on the container width and
						// item.imageWidth, with height 0, in both grid and list.
						imageSize = DisplayUtil.loadWidth(ModulePageLayout.getContentWidth(pageLayout), item.imageWidth, true);
						ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context,
								item.imageUrl, imageSize, 0),
								holder.icon, ModulePageLayout.getDefaultImage(pageLayout), imageSize, 0, null, 0);
						break;
					// For each fixed size, ApiClient.getImageUrl and the loader receive the same
					// pixel width and height that the icon is set to.
					case 1: // 小图标
						imageSize = DisplayUtil.dip2px(context, 32.0F);
						holder.icon.getLayoutParams().width = imageSize;
						holder.icon.getLayoutParams().height = imageSize;
						ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context,
								item.imageUrl, imageSize, imageSize),
								holder.icon, ModulePageLayout.getDefaultImage(pageLayout), imageSize, imageSize, null, 0);
						break;
					case 2: // 标准图标
						imageSize = DisplayUtil.dip2px(context, 48.0F);
						holder.icon.getLayoutParams().width = imageSize;
						holder.icon.getLayoutParams().height = imageSize;
						ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context,
								item.imageUrl, imageSize, imageSize),
								holder.icon, ModulePageLayout.getDefaultImage(pageLayout), imageSize, imageSize, null, 0);
						break;
					case 3: // 大图标
						imageSize = DisplayUtil.dip2px(context, 64.0F);
						holder.icon.getLayoutParams().width = imageSize;
						holder.icon.getLayoutParams().height = imageSize;
						ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context,
								item.imageUrl, imageSize, imageSize),
								holder.icon, ModulePageLayout.getDefaultImage(pageLayout), imageSize, imageSize, null, 0);
						break;
					case 4: // 单列
						// In grid mode, size 4 sets no icon size and loads nothing.
						if (!grid) { // 不是网格
							int newWidth = ModulePageLayout.getContentWidth(pageLayout);
							// item.imageWidth must be non-zero, since nothing catches this division. For
							// example, width 720, image width 600 and height 400 give a height of 480.
							int newHeight = newWidth * item.imageHeight / item.imageWidth;
							holder.icon.getLayoutParams().width = newWidth;
							holder.icon.getLayoutParams().height = newHeight;
							// The box already has the image's aspect ratio, up to the rounding of
							// the integer division, so FIT_XY fills it without visible distortion.
							holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
							ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context,
									item.imageUrl, newWidth, newHeight),
									holder.icon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
						}
					default:
						break;
					}
				}
			}
			// 列表项图标显示名称
			if (!item.title.equals("") && !hideText) {
				// The title shows only when it is non-empty and text is not hidden, in the
				// textColor current at bind time.
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(item.title);
				holder.name.setTextColor(textColor);
			} else {
				holder.name.setVisibility(View.GONE);
			}
			// Both listeners are created afresh on each bind, so they carry this call's position
			// and item rather than those of the row the view last showed.
			v.setOnTouchListener(new NavItemTouchListener(this, position)); // 列表项的触摸效果
			v.setOnClickListener(new GridItemClickListener(this, item)); // 列表项的点击事件
		}
		return v;
	} // end getView
}
