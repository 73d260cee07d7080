/*
 * Builds CListView rows from FeedItem entries and picks a template from the list style and the
 * item's detail type. In styles 5 and 0, detail types 1, 3 and 4 get the shop, forum or info
 * template. Type 10 enters the switch only when the showMap string is not "0". Type 10, type 2 and
 * unknown types fall through to the plain row. Plain rows use the follow layout in style 101 and
 * the listitem layout otherwise. Every filled row then gets the same touch highlight, background
 * colour and content click listener.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListView;

public final class ItemListAdapter extends BaseListAdapter {
	BaseActivity activity;
	/**
	 * Holds FeedItem objects, and getCount, getItem and the row builder all read it by position.
	 */
	ArrayList items;
	final CListView listView;
	private LayoutInflater inflater;

	ItemListAdapter(CListView listView, BaseActivity activity, DisplayMode displayMode, ArrayList items) {
		super(activity, displayMode, items);
		this.listView = listView;
		this.items = items;
		this.activity = activity;
		this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// The id is just the position, so ids are not stable across list changes.
		return position;
	}

	/**
	 * Returns the given view unchanged when the item at the position is null. Otherwise it returns
	 * a reused or newly inflated row filled for that item.
	 */
	@Override
	public final View getItemView(int position, View view, ViewGroup parent) {
		boolean populateShopView;
		FeedItem item = (FeedItem)this.items.get(position);

		if (null != item) {
			// Stays false unless a template case fills the row, so type 2, type 10 and unknown
			// types reach the plain-row path below.
			populateShopView = false;

			// 样式 5 和 0 下按条目类型使用专用模板
			if (((CListView.getListStyle(this.listView) == 5) || (CListView.getListStyle(this.listView) == 0)) &&
					(item.detail != null) && (item.detail.type != 0) && ((item.detail.type != 10) ||
									(!this.activity.getString(R.string.showMap).equals("0")))) switch (item.detail.type) {
				case 1:
				{
					ShopItemHolder2 holder2;

					// A recycled view is reused only if its tag is a ShopItemHolder2. A row last
					// used by another template is inflated again.
					if (view == null || (view.getTag() == null) || !(view.getTag() instanceof ShopItemHolder2)) {
						holder2 = new ShopItemHolder2(this, (byte)0);

						// Style 5 uses listitem_shop_b and style 0 uses listitem_shop_s. Both are
						// looked up by the same ids.
						if (CListView.getListStyle(this.listView) == 5) {
							view = this.inflater.inflate(R.layout.listitem_shop_b, null);
						}
						else {
							view = this.inflater.inflate(R.layout.listitem_shop_s, null);
						}
						holder2.icon = ((ImageView)view.findViewById(R.id.listicon));
						holder2.title = ((TextView)view.findViewById(R.id.title));
						holder2.originalPrice = ((TextView)view.findViewById(R.id.OriginalPrice));
						holder2.promotionPrice = ((TextView)view.findViewById(R.id.PromotionPrice));
						holder2.dealNumber = ((TextView)view.findViewById(R.id.DealNumber));
						holder2.source = ((ImageView)view.findViewById(R.id.Source));
						holder2.status = ((TextView)view.findViewById(R.id.Status));
						view.setTag(holder2);
					}
					else {
						holder2 = (ShopItemHolder2)view.getTag();
					}

					if (item.detail.shop.image.equals("")) {
						holder2.icon.setVisibility(View.GONE);
					}
					else {
						int value = 0;

						holder2.icon.setVisibility(View.VISIBLE);

						// The requested square size is 95dp in style 5 and 50dp in style 0,
						// converted to pixels.
						if (CListView.getListStyle(this.listView) == 5) {
							value = DisplayUtil.dip2px(this.activity, 95.0F);
						}
						else {
							value = DisplayUtil.dip2px(this.activity, 50.0F);
						}
						this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.detail.shop.image, value, value), holder2.icon, this.activity.iconBitmap, value, value, null, 0);
					}

					if (item.detail.shop.title.equals("")) {
						holder2.title.setVisibility(View.GONE);
					}
					else {
						holder2.title.setVisibility(View.VISIBLE);
						holder2.title.setText(Html.fromHtml(item.detail.shop.title));
					}

					// Only the exact string "0" hides the promotion price. The HL string picks the
					// format: "0" puts the yuan string before the raw price, "2" formats the price
					// and appends 円, and any other value puts the yuan string before the formatted
					// price.
					if (item.detail.shop.promotionPrice.equals("0")) {
						holder2.promotionPrice.setVisibility(View.GONE);
					}
					else {
						holder2.promotionPrice.setVisibility(View.VISIBLE);

						if (this.activity.getString(R.string.HL).equals("0")) {
							holder2.promotionPrice.setText(this.activity.getString(R.string.yuan) + item.detail.shop.promotionPrice);
						}
						else {
							if (this.activity.getString(R.string.HL).equals("2")) {
								String price = DisplayUtil.formatPrice(item.detail.shop.promotionPrice);
								holder2.promotionPrice.setText(price + "円");
							}
							else {
								String price = DisplayUtil.formatPrice(item.detail.shop.promotionPrice);
								holder2.promotionPrice.setText(this.activity.getString(R.string.yuan) + price);
							}
						}
					}

					// The original price is hidden for "0" or "". Otherwise it shows unformatted
					// after the yuan string and is struck through.
					if ((item.detail.shop.originalPrice.equals("0")) || (item.detail.shop.originalPrice.equals(""))) {
						holder2.originalPrice.setVisibility(View.GONE);
					}
					else {
						holder2.originalPrice.setVisibility(View.VISIBLE);
						holder2.originalPrice.setText(this.activity.getString(R.string.yuan) + item.detail.shop.originalPrice);
						// setFlags replaces every other paint
						// flag rather than adding this one.
						holder2.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}

					// A count of 0 or less hides the line. For example, a count of 12 reads
					// recentlytraded + "12" + orders.
					if (0 < item.detail.shop.dealCount) {
						holder2.dealNumber.setVisibility(View.VISIBLE);
						holder2.dealNumber.setText(this.activity.getString(R.string.recentlytraded) + item.detail.shop.dealCount + this.activity.getString(R.string.orders));
					}
					else {
						holder2.dealNumber.setVisibility(View.GONE);
					}

					// Type 0 and unknown types use the same colour as type 3.
					if (item.detail.shop.statusType != 0) {
						switch (item.detail.shop.statusType) {
							case 1:
								holder2.statusColor = -7500403;
								break;
							case 2:
								holder2.statusColor = -11499221;
								break;
							case 3:
								holder2.statusColor = -48636;
								break;
							case 4:
								holder2.statusColor = -15424599;
								break;
							default:
								holder2.statusColor = -48636;
						}
					} else {
						holder2.statusColor = -48636;
					}

					// The chosen colour is applied only when the status text is not empty.
					if (item.detail.shop.status.equals("")) {
						holder2.status.setVisibility(View.GONE);
					}
					else {
						holder2.status.setVisibility(View.VISIBLE);
						holder2.status.setBackgroundColor(holder2.statusColor);
						holder2.status.setText(item.detail.shop.status);
					}

					if (item.detail.shop.source.equals("")) {
						holder2.source.setVisibility(View.GONE);
					}
					else {
						holder2.source.setVisibility(View.VISIBLE);

						// A source that maps to a drawable id is set directly. When the lookup
						// gives 0, the source string goes to the resource loader with the
						// ImageView's current width and height and the "png" type.
						int num = DisplayUtil.getDrawableId(this.activity, item.detail.shop.source);

						if (num == 0) {
							this.activity.resourceLoader.loadImage(this.activity, item.detail.shop.source, holder2.source, this.activity.iconBitmap, holder2.source.getWidth(), holder2.source.getHeight(), "png", 1);
						}
						else {
							holder2.source.setImageDrawable(this.listView.getResources().getDrawable(num));
						}
					}
					populateShopView = true;
					break;
				}
				case 2:
				{
					// Leaves populateShopView false, so a type 2 item is drawn as a plain row.
					break;
				}
				case 3:
				{
					ForumItemHolder2 holder3;

					// Reused only when the tag is a ForumItemHolder2. Otherwise listitem_forum is
					// inflated and tagged.
					if (view == null || (view.getTag() == null) || !(view.getTag() instanceof ForumItemHolder2)) {
						holder3 = new ForumItemHolder2(this, (byte)0);
						view = this.inflater.inflate(R.layout.listitem_forum, null);
						holder3.title = ((TextView)view.findViewById(R.id.title));
						holder3.creator = ((TextView)view.findViewById(R.id.Creator));
						holder3.createTime = ((TextView)view.findViewById(R.id.CreateTime));
						holder3.pageView = ((TextView)view.findViewById(R.id.PageView));
						holder3.replyNumber = ((TextView)view.findViewById(R.id.ReplyNumber));
						view.setTag(holder3);
					}
					else {
						holder3 = (ForumItemHolder2)view.getTag();
					}

					if (item.detail.forum.creator.equals("")) {
						holder3.creator.setVisibility(View.GONE);
					}
					else {
						holder3.creator.setVisibility(View.VISIBLE);
						holder3.creator.setText(Html.fromHtml(item.detail.forum.creator));
					}

					if (item.detail.forum.createTime.equals("")) {
						holder3.createTime.setVisibility(View.GONE);
					}
					else {
						holder3.createTime.setVisibility(View.VISIBLE);
						holder3.createTime.setText(item.detail.forum.createTime);
					}

					if (item.detail.forum.title.equals("")) {
						holder3.title.setVisibility(View.GONE);
					}
					else {
						holder3.title.setVisibility(View.VISIBLE);
						holder3.title.setText(Html.fromHtml(item.detail.forum.title));
					}

					// Page views and replies are always shown, after the chack and comment
					// strings, even when the values are zero.
					holder3.pageView.setText(this.activity.getString(R.string.chack) + item.detail.forum.pageViews);
					holder3.replyNumber.setText(this.activity.getString(R.string.comment) + item.detail.forum.replies);
					populateShopView = true;
					break;
				}
				case 4:
				{
					InfoItemHolder holder4;

					// Reused only when the tag is an InfoItemHolder. Each of the time, title and
					// summary below is hidden when empty.
					if (view == null || (view.getTag() == null) || !(view.getTag() instanceof InfoItemHolder)) {
						holder4 = new InfoItemHolder(this, (byte)0);
						view = this.inflater.inflate(R.layout.listitem_info, null);
						holder4.title = ((TextView)view.findViewById(R.id.title));
						holder4.summary = ((TextView)view.findViewById(R.id.summary));
						holder4.createTime = ((TextView)view.findViewById(R.id.CreateTime));
						view.setTag(holder4);
					}
					else {
						holder4 = (InfoItemHolder)view.getTag();
					}

					if (item.detail.info.createTime.equals("")) {
						holder4.createTime.setVisibility(View.GONE);
					}
					else {
						holder4.createTime.setVisibility(View.VISIBLE);
						holder4.createTime.setText(item.detail.info.createTime);
					}

					if (item.detail.info.title.equals("")) {
						holder4.title.setVisibility(View.GONE);
					}
					else {
						holder4.title.setVisibility(View.VISIBLE);
						holder4.title.setText(Html.fromHtml(item.detail.info.title));
					}

					if (item.detail.info.summary.equals("")) {
						holder4.summary.setVisibility(View.GONE);
					}
					else {
						holder4.summary.setVisibility(View.VISIBLE);
						holder4.summary.setText(Html.fromHtml(item.detail.info.summary));
					}
					populateShopView = true;
					break;
				}
				default:
					break;
			}
			if (!populateShopView) {
				// 普通列表
				ApiClient.log("普通列表 view new");

				// 这里面会根据view的对应的模板填充显示

				// 关注对象布局
				if(CListView.getListStyle(this.listView) == 101) {
					// 关注页， 自定义view, 复用holder
					FavItemHolder _holder;
					if (view == null || (view.getTag() == null) || !(view.getTag() instanceof ListItemHolder)) {
						view = this.inflater.inflate(R.layout.favlist_item, null);
						_holder = new FavItemHolder(this, (byte)0);
						_holder.name = ((TextView) view.findViewById(R.id.name));
						_holder.avatar = ((ImageView) view.findViewById(R.id.avatar));

						_holder.followIcon = ((ImageView)view.findViewById(R.id.follow_iv));
						_holder.followText = ((TextView)view.findViewById(R.id.follow_tv));
						_holder.followButton = ((LinearLayout)view.findViewById(R.id.follow));

						view.setTag(_holder);
					}
					else {
						_holder = (FavItemHolder) view.getTag();
					}

					// 显示
					{
						// The avatar is requested at 50dp square. Only the first action decides
						// the follow button's look. 263 gives the follow icon, a white
						// "following"+"TA" label and the blue background. 264 gives the followed
						// look. Any other type, or no actions, leaves the button as inflated or as
						// the recycled view had it.
						if (!item.image.equals("")) {
							int size = DisplayUtil.dip2px(activity, 50.0F);
							String url = ApiClient.getImageUrl(this.activity, item.image, size, size);
							this.activity.resourceLoader.loadImage(this.activity, url, _holder.avatar, DisplayUtil.dip2px(this.activity, 50.0F), DisplayUtil.dip2px(this.activity, 50.0F), null, 0);
						}
						if (!item.title.equals("")) {
							_holder.name.setText(item.title);
						}

						// 按钮个性文字等
						if(item.actions.size() > 0 && item.actions.get(0).actionType == 263) {
							// 关注
							_holder.followIcon.setImageResource(R.drawable.icon_add_follow);
							_holder.followText.setText(activity.getResources().getString(R.string.following)+"TA");
							_holder.followText.setTextColor(activity.getResources().getColor(android.R.color.white));
							_holder.followButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_button_shopbule));
						} else if(item.actions.size() > 0 && item.actions.get(0).actionType == 264) {
							// 已关注
							_holder.followIcon.setImageResource(R.drawable.icon_unfollow);
							_holder.followText.setText(activity.getResources().getString(R.string.followed));
							_holder.followText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
							_holder.followButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_button_shopbasecolor));
						}
					}

					// 交互
					// 关注操作
					{
						// A new listener with this item and holder is attached on every bind, so a
						// recycled row acts on its current item.
						_holder.followButton.setOnClickListener(
								new FavFollowClickListener(this, item, _holder)
						);
					}

				}
				// 非关注对象布局
				else {
					// 94 by 70dp in pixels, used only when style 5 loads item.image.
					int icon_w = DisplayUtil.dip2px(this.activity, 94.0F);
					int icon_h = DisplayUtil.dip2px(this.activity, 70.0F);
					ListItemHolder holder;
					if (view == null || (view.getTag() == null) || !(view.getTag() instanceof ListItemHolder)) {
						view = this.inflater.inflate(R.layout.listitem, null);
						holder = new ListItemHolder(this, (byte)0);
						holder.title = ((TextView)view.findViewById(R.id.title));
						holder.icon = ((ImageView)view.findViewById(R.id.listicon));
						holder.addDate = ((TextView)view.findViewById(R.id.adddate));
						holder.actionButton = ((Button)view.findViewById(R.id.actionbtn));
						holder.summary = ((TextView)view.findViewById(R.id.summary));

						// These size and line tweaks are applied only when the row is inflated.
						// Style 0 lets the icon wrap its content and keeps
						// the date; other styles shrink the title and summary and hide the date.
						if (CListView.getListStyle(this.listView) == 0) {
							holder.icon.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
							holder.icon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						} else {
							holder.title.setTextSize(18.0F);
							holder.title.setMaxLines(1);
							holder.title.setEllipsize(TextUtils.TruncateAt.END);
							holder.summary.setTextSize(15.0F);
							holder.summary.setMaxLines(2);
							holder.summary.setEllipsize(TextUtils.TruncateAt.END);
							holder.addDate.setVisibility(View.GONE);
						}
						view.setTag(holder);
					}
					else {
						holder = (ListItemHolder) view.getTag();
					}

					// 显示
					{
						// Style 5 shows item.image scaled through getImageUrl. Other styles load
						// item.icon as given with size 0 by 0. Both use icon32Bitmap as the
						// placeholder.
						if (CListView.getListStyle(this.listView) == 5) {
							if (!item.image.equals("")) {
								holder.icon.setVisibility(View.VISIBLE);
								// 按照 icon_w-icon_h 宽高绘制图像
								this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.image, icon_w, icon_h), holder.icon, this.activity.icon32Bitmap, icon_w, icon_h, null, 0);
							}
							else {
								holder.icon.setVisibility(View.GONE);
							}
						}
						else if (!item.icon.equals("")) {
							holder.icon.setVisibility(View.VISIBLE);
							this.activity.resourceLoader.loadImage(this.activity, item.icon, holder.icon, this.activity.icon32Bitmap, 0, 0, null, 0);
						}
						else {
							holder.icon.setVisibility(View.GONE);
						}

						// In style 5 the title gets 2 lines when there is no summary and 1 line
						// when there is one. Other styles keep the line limit set at inflation.
						if ((item.summary == null) || (item.summary.equals(""))) {
							holder.summary.setVisibility(View.GONE);

							if (CListView.getListStyle(this.listView) == 5)
								holder.title.setMaxLines(2);
						}
						else {
							holder.summary.setText(Html.fromHtml(item.summary));
							holder.summary.setVisibility(View.VISIBLE);

							if (CListView.getListStyle(this.listView) == 5)
								holder.title.setMaxLines(1);
						}

						if (!item.title.equals("")) {
							holder.title.setVisibility(View.VISIBLE);
							holder.title.setText(Html.fromHtml(item.title));
						}
						else {
							holder.title.setVisibility(View.GONE);
						}

						// This runs after the inflation setup, so a non-empty date is shown even
						// in styles where inflation hid it.
						if ((item.addDate == null) || (item.addDate.equals(""))) {
							holder.addDate.setVisibility(View.GONE);
						}
						else {
							holder.addDate.setText(Html.fromHtml(item.addDate));
							holder.addDate.setVisibility(View.VISIBLE);
						}

						// Counts non-primary actions. 2 or more show a menu button, exactly 1
						// labels the button with that action, and 0 hides it; for example,
						// actions [primary, A, B] give 2 and show the menu button.
						int i = 0;
						// 获得非主要item 数量
						for (int j = 0; j < item.actions.size(); j++) {
							if (item.actions.get(j).isDefault)
								continue;
							i++;
						}
						// Two or more secondary actions open a menu built from the whole item
						// through ActionMenuClickListener.
						if (i >= 2) {
							holder.actionButton.setVisibility(View.VISIBLE);
							ActionMenuClickListener listener2 = new ActionMenuClickListener(this.activity, item);
							holder.actionButton.setOnClickListener(listener2);
						}
						else if (i == 1) {
							// Finds the first non-default action, the only one counted. Its title
							// labels the button, and its click runs that action for this item.
							for (int j = 0; j < item.actions.size(); j++) {
								if (item.actions.get(j).isDefault)
									continue;
								holder.actionButton.setVisibility(View.VISIBLE);
								holder.actionButton.setText(item.actions.get(j).title);
								ActionItem actionItem = item.actions.get(j);
								ListItemClickListener listener3 = new ListItemClickListener(this, actionItem, item);
								holder.actionButton.setOnClickListener(listener3);
								break;
							}
						}
						else {
							holder.actionButton.setVisibility(View.GONE);
						}
					}

				}   // end 非关注对象布局

			}
			// Reached by every template. The listeners and background below are reset on each
			// bind, whatever a recycled view carried.
			view.setClickable(true);

			// The long-click listener is attached only when the list's own action type is 261 and
			// the style is 5. Rows in other cases get none set here.
			if (CListView.getActionItem(this.listView).actionType == 261 && CListView.getListStyle(this.listView) == 5) {
				view.setOnLongClickListener(new ListItemLongClickListener(this, item, position));
			}

			int color = view.getResources().getColor(R.color.listcolor1);
			PressHighlightTouchListener touchListener = new PressHighlightTouchListener(this);
			view.setOnTouchListener(touchListener);

			view.setBackgroundColor(color);
			// A tap anywhere on the row goes to ContentClickListener with this row's item.
			ContentClickListener clickListener = new ContentClickListener(this.activity, item);
			view.setOnClickListener(clickListener);
		}   // end if item != null
		return view;
	}
}
