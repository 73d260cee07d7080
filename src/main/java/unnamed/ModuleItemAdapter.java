/*
 * Binds community-style module items into one of four row kinds, chosen by item.detail.kind: shop,
 * weibo post, forum post, or a default row with a title and image. getItemViewType uses the same
 * kind mapping as the switch in getView, so a recycled view handed back carries the holder type
 * its branch casts the tag to. Each branch inflates and styles a row only when no tagged view is
 * given. On every bind it then sets the stripe colour, text and images, and the method ends by
 * attaching fresh touch and click listeners. Images go through the page layout's loader, with
 * ApiClient.getImageUrl building sized addresses.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.ModulePageLayout;

/**
 * 社区风格的列表适配器
 */
public final class ModuleItemAdapter extends BaseAdapter {
	/**
	 * Supplies the colour scheme, content width, loader and placeholder images for all rows.
	 */
	final ModulePageLayout pageLayout;

	/**
	 * Package-visible so the image click listeners can start activities from it.
	 */
	Context context; // 运行上下文
	private ArrayList items; // 列表项的数据源
	private LayoutInflater inflater; // 布局填充器
	ModuleConfig info;
	/**
	 * Holds the colour returned by the latest inflation's applyItemStyle call, and is read only
	 * right after being set, while that row is built.
	 */
	private int textColor;

	/**
	 * 实例化一个适配器
	 * @param context 运行上下文
	 * @param items 列表项的数据源
	 */
	public ModuleItemAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig info) {
		pageLayout = layout;
		this.context = context;
		this.items = items;
		this.info = info;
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

	/** The four row layouts below; a recycled row comes back only to rows of its own kind. */
	@Override
	public final int getViewTypeCount() {
		return 4;
	}

	/**
	 * Null items, null details and any kind outside 1 to 3 map to type 0, the default branch,
	 * which keeps every value below getViewTypeCount.
	 */
	@Override
	public final int getItemViewType(int position) {
		ModuleData item = (ModuleData) items.get(position);
		int kind = item == null || item.detail == null ? 0 : item.detail.kind;
		// For example, kind 2 returns 2, while kind 0 or 7 returns 0.
		return kind >= 1 && kind <= 3 ? kind : 0;
	}

	/**
	 * Builds one of four row layouts, chosen by item.detail.kind: 1, 2, 3, or any other value for the
	 * default layout.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		DefaultItemHolder holder1;
		ShopItemHolder holder2;
		ForumItemHolder holder3;
		WeiboItemHolder holder4;
		ModuleData item = (ModuleData) items.get(position);
		// A null item or null item.detail skips all binding, and convertView is returned as given.
		if (item != null && item.detail != null) {
			// Image or avatar width in pixels, computed differently in each branch.
			int s;
			switch (item.detail.kind) {
				case 1://商品
					// The cast relies on getItemViewType, which ensures that only views built by
					// this branch are recycled into it.
					if (v != null && v.getTag() != null) {
						holder2 = (ShopItemHolder) v.getTag();
					} else {
						// Inflating with a null parent skips the layout root's layout parameters,
						// so the row takes the list's defaults.
						v = inflater.inflate(R.layout.moduleitem_wbwall_shop, null);
						holder2 = new ShopItemHolder(this);
						holder2.title = (TextView) v
								.findViewById(R.id.wbwall_shop_title);
						holder2.summary = (TextView) v
								.findViewById(R.id.wbwall_shop_summary);
						holder2.image = (ImageView) v
								.findViewById(R.id.wbwall_shop_image);
						// The text colour comes from ModulePageLayout.applyItemStyle for info.itemStyle and is
						// stored in the field, so each inflation overwrites it.
						textColor = ModulePageLayout.applyItemStyle(pageLayout, v, info.itemStyle);
						holder2.title.setTextColor(textColor);
						holder2.summary.setTextColor(textColor);
						v.setTag(holder2);
					}
					// Styles 8 and 9 stripe by position parity and are rewritten on every bind,
					// since a recycled view may move to a row of the other parity.
					if (info.itemStyle > 7) {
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
					if (!item.title.equals("")) {
						holder2.title.setText(item.title);
					} else {
						// Empty strings are set explicitly so a recycled view drops the previous
						// item's text.
						holder2.title.setText("");
					}
					if (!item.summary.equals("")) {
						// Summary text is parsed as HTML, so its tags are rendered rather than
						// shown, while the title is set as plain text.
						holder2.summary.setText(Html.fromHtml(item.summary));
					} else {
						holder2.summary.setText("");
					}
					String url = "";
					if (item.detail.kind == 2 && item.detail.weibo != null && item.imageUrl.equals("")) {
						if (item.detail.weibo.retweet != null && !item.detail.weibo.retweet.picture.equals("")) {
							url = item.detail.weibo.retweet.picture;
						}
					} else {
						url = item.imageUrl;
					}
					if (!url.equals("")) {
						// For example, a content width of 720 with dip2px giving 40 for 20 dp
						// yields a width of 680, and height 0 is passed on.
						s = ModulePageLayout.getContentWidth(pageLayout)-DisplayUtil.dip2px(context,20.0F); // 图片宽度为容器宽度减去20dp
						ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context,
								url, s, 0),
								holder2.image, ModulePageLayout.getDefaultImage(pageLayout), s, 0, null, 0);
					} else {
						// Clearing the drawable keeps a recycled row from showing the previous
						// item's image.
						holder2.image.setImageDrawable(null);
					}
					break;
				case 2://微博
					// The avatar is loaded at 32 dp square.
					s = DisplayUtil.dip2px(context, 32.0F);
					if (v != null && v.getTag() != null) {
						holder4 = (WeiboItemHolder) v.getTag();
					} else {
						holder4 = new WeiboItemHolder(this);
						v = inflater.inflate(R.layout.listitemfull_weibo, null);
						holder4.avatar = (ImageView) v.findViewById(R.id.Avatar);
						holder4.picture = (ImageView) v.findViewById(R.id.Picture);
						holder4.name = (TextView) v.findViewById(R.id.Name);
						holder4.time = (TextView) v.findViewById(R.id.CreateTime);
						holder4.content = (TextView) v.findViewById(R.id.Content);
						holder4.commentCount = (TextView) v
								.findViewById(R.id.CommentNumber);
						holder4.forwardCount = (TextView) v
								.findViewById(R.id.ForwardNumber);
						holder4.retweetLayout = (RelativeLayout) v.findViewById(R.id.reTweet);
						holder4.retweetName = (TextView) v.findViewById(R.id.reTweetName);
						holder4.retweetContent = (TextView) v
								.findViewById(R.id.reTweetContent);
						// Retweet text views also take the row colour; the retweet block's
						// visibility is set again on each bind.
						holder4.retweetPicture = (ImageView) v.findViewById(R.id.reTweetPicture);
						textColor = ModulePageLayout.applyItemStyle(pageLayout, v, info.itemStyle);
						holder4.name.setTextColor(textColor);
						holder4.time.setTextColor(textColor);
						holder4.content.setTextColor(textColor);
						holder4.commentCount.setTextColor(textColor);
						holder4.forwardCount.setTextColor(textColor);
						holder4.retweetName.setTextColor(textColor);
						holder4.retweetContent.setTextColor(textColor);
						v.setTag(holder4);
					}
					if (info.itemStyle > 7) {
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
					// This branch reads item.detail.weibo and its name, time, content, avatar and
					// picture strings without null checks, so kind 2 items must have all of them
					// set.
					if (!item.detail.weibo.name.equals("")) {
						holder4.name.setText(Html.fromHtml(item.detail.weibo.name));
					} else {
						holder4.name.setText("");
					}
					if (!item.detail.weibo.time.equals("")) {
						holder4.time.setText(Html.fromHtml(item.detail.weibo.time));
					} else {
						holder4.time.setText("");
					}
					if (!item.detail.weibo.content.equals("")) {
						holder4.content.setText(Html.fromHtml(item.detail.weibo.content));
					} else {
						holder4.content.setText("");
					}
					// Counts are appended to localised labels, so a comment count of 5 shows as
					// the comment label followed by 5.
					holder4.commentCount.setText(context
							.getString(R.string.comment)
							+ item.detail.weibo.commentCount);
					holder4.forwardCount.setText(context
							.getString(R.string.forward)
							+ item.detail.weibo.forwardCount);
					if (!item.detail.weibo.avatar.equals("")) {
						ModulePageLayout.getImageLoader(pageLayout).loadImage(context, item.detail.weibo.avatar,
								holder4.avatar, ModulePageLayout.getAvatarImage(pageLayout), s, s, null, 0);
					} else {
						// Clearing the avatar stops a recycled row from keeping the last post's
						// avatar.
						holder4.avatar.setImageDrawable(null);
					}
					// A forwarded post shows the forwarded block and hides the post's own picture.
					// Otherwise the block is hidden, and the own picture shows only when
					// item.detail.weibo.picture is non-empty.
					if (item.detail.weibo.retweet != null) {
						holder4.retweetLayout.setVisibility(View.VISIBLE);
						holder4.picture.setVisibility(View.GONE);
						holder4.retweetName.setText("@" + item.detail.weibo.retweet.name + ":");
						holder4.retweetContent.setText(item.detail.weibo.retweet.content);
						if (!item.detail.weibo.retweet.picture.equals("")) {
							holder4.retweetPicture.setVisibility(View.VISIBLE);
							// Forwarded and own pictures are both requested 150 dp wide with
							// height 0, and tapping either opens it through its own click
							// listener.
							int plusImageSize = DisplayUtil.dip2px(context,
									150.0F);
							ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context,
									item.detail.weibo.retweet.picture, plusImageSize, 0),
									holder4.retweetPicture, ModulePageLayout.getDefaultImage(pageLayout), plusImageSize, 0, null, 0);
							holder4.retweetPicture.setClickable(true);
							holder4.retweetPicture.setOnClickListener(new ReTweetImageClickListener(this, item));
						} else {
							holder4.retweetPicture.setVisibility(View.GONE);
						}
					} else {
						holder4.retweetLayout.setVisibility(View.GONE);
						if (!item.detail.weibo.picture.equals("")) {
							holder4.picture.setVisibility(View.VISIBLE);
							int imageSize = DisplayUtil.dip2px(context,
									150.0F);
							ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context,
									item.detail.weibo.picture, imageSize, 0),
									holder4.picture, ModulePageLayout.getDefaultImage(pageLayout), imageSize, 0, null, 0);
							holder4.picture.setClickable(true);
							holder4.picture.setOnClickListener(new TweetImageClickListener(this, item));
						} else {
							holder4.picture.setVisibility(View.GONE);
						}
					}
					break;
				case 3://论坛
					if (v != null && v.getTag() != null) {
						holder3 = (ForumItemHolder) v.getTag();
					} else {
						holder3 = new ForumItemHolder(this);
						v = inflater.inflate(R.layout.moduleitem_wbwall_forum, null);
						holder3.title = (TextView) v
								.findViewById(R.id.wbwall_forum_title);
						holder3.image = (ImageView) v
								.findViewById(R.id.wbwall_forum_image);
						holder3.content = (TextView) v
								.findViewById(R.id.wbwall_forum_content);
						holder3.date = (TextView) v
								.findViewById(R.id.wbwall_forum_date);
						textColor = ModulePageLayout.applyItemStyle(pageLayout, v, info.itemStyle);
						holder3.title.setTextColor(textColor);
						holder3.content.setTextColor(textColor);
						holder3.date.setTextColor(textColor);
						v.setTag(holder3);
					}
					if (info.itemStyle > 7) {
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
					// Forum title, content and date are set as plain text, unlike the weibo
					// fields, which go through Html.fromHtml.
					if (!item.detail.forum.title.equals("")) {
						holder3.title.setText(item.detail.forum.title);
					} else {
						holder3.title.setText("");
					}
					if (!item.detail.forum.content.equals("")) {
						holder3.content.setText(item.detail.forum.content);
					} else {
						holder3.content.setText("");
					}
					if (!item.detail.forum.date.equals("")) {
						holder3.date.setText(item.detail.forum.date);
					} else {
						holder3.date.setText("");
					}
					if (!item.detail.forum.picture.equals("")) {
						// The dp value is computed in integers before the cast. For example, a
						// content width of 721 gives 721 * 3 / 2 = 1081, which dip2px then
						// converts as dp.
						s = DisplayUtil.dip2px(context, (float) (ModulePageLayout.getContentWidth(pageLayout) * 3 / 2));
						ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context,
								item.detail.forum.picture, s, 0),
								holder3.image, ModulePageLayout.getDefaultImage(pageLayout), s, 0, null, 0);
						holder3.image.setClickable(true);
						holder3.image
								.setOnClickListener(new ForumImageClickListener(this, item));
					} else {
						// With no picture, the listener and clickability are removed, so a
						// recycled row cannot open the previous post's picture.
						holder3.image.setImageDrawable(null);
						holder3.image.setOnClickListener(null);
						holder3.image.setClickable(false);
					}
					break;
				default://普通
					if (v != null && v.getTag() != null) {
						holder1 = (DefaultItemHolder) v.getTag();
					} else {
						v = inflater.inflate(R.layout.moduleitem_wbwall_default, null);
						holder1 = new DefaultItemHolder(this);
						holder1.title = (TextView) v
								.findViewById(R.id.wbwall_default_title);
						holder1.image = (ImageView) v
								.findViewById(R.id.wbwall_default_image);
						textColor = ModulePageLayout.applyItemStyle(pageLayout, v, info.itemStyle);
						holder1.title.setTextColor(textColor);
						v.setTag(holder1);
					}
					if (info.itemStyle > 7) {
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
					// The default row hides an empty title and an empty image entirely instead of
					// leaving blank space.
					if (!item.title.equals("")) {
						holder1.title.setVisibility(View.VISIBLE);
						holder1.title.setText(item.title);
					} else {
						holder1.title.setVisibility(View.GONE);
					}
					if (!item.imageUrl.equals("")) {
						holder1.image.setVisibility(View.VISIBLE);
						s = DisplayUtil.loadWidth(ModulePageLayout.getContentWidth(pageLayout), item.imageWidth, true);
						ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context,
								item.imageUrl, s, 0),
								holder1.image, ModulePageLayout.getDefaultImage(pageLayout), s, 0, null, 0);
					} else {
						holder1.image.setVisibility(View.GONE);
					}
					break;
			}
			// Touch and click listeners are rebuilt on every bind so they carry this call's
			// position and item. The touch listener returns false, so clicks still reach
			// ItemClickListener2.
			if (v != null) {
				v.setClickable(true);
				v.setOnTouchListener(new ItemTouchListener3(this, position));
				v.setOnClickListener(new ItemClickListener2(context, item));
			}
		}
		return v;
	}
}
