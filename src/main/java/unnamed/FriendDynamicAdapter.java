/*
 * Builds the rows of a friend-activity feed list from an ArrayList of DynamicItem objects, with
 * one layout per item type: 3 comment, 2 like, 1 new product, 4 order share and 5 share. getView
 * casts the element, inflates the layout for its type, stores the found child views in a holder,
 * fills them from the item's user, time and type-specific data, and wires clicks to navigation
 * methods on the WeShopFriendDynamicView passed in. Images are loaded through the activity's
 * resourceLoader, using URLs built by ApiClient.getImageUrl. The only state carried between calls
 * is lastAnimatedPosition, which lets a row slide in only when its position is past every position
 * animated before.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.LayoutImageView;
import yxad.com.client2779769.component.RoundImageView;
import yxad.com.client2779769.view.WeShopFriendDynamicView;

/**
 * BaseAdapter whose list is the very ArrayList passed to the constructor, since the reference is
 * stored rather than copied; getCount and getItem read that list directly.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
    
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * The empty list created here is replaced by the constructor argument; if null is passed,
	 * items becomes null and getCount throws NullPointerException.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Highest position whose row has started the entry animation; it starts at -1 so that position
	 * 0 qualifies on the first call. Nothing in this class lowers it, and all five row types share
	 * it.
	 */
	private int lastAnimatedPosition = -1;
    /**微店动态页面
     * */
	private WeShopFriendDynamicView dynamicView;
	
	/**
	 * Keeps the feed view for click navigation and goods image sizing, and the activity for
	 * resources and resourceLoader. It also builds an inflater from that activity once, for use by
	 * every getView call.
	 */
	public FriendDynamicAdapter(WeShopFriendDynamicView dynamicView,BaseActivity activity,ArrayList items) {
		this.dynamicView = dynamicView;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw element. getView casts it to DynamicItem, so the list must hold
		// DynamicItem objects or null for rows to be built.
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever elements before it are
		// added or removed.
		return position;
	}
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// An element that is not a DynamicItem makes this cast throw ClassCastException; a null
		// element is handled next.
		DynamicItem dynamicItem = (DynamicItem) items.get(position);
		// A null element gives the list a null row view.
		if(dynamicItem == null){
			return null;
		}
		// Stays null until a case inflates a layout; the default case sets it to convertView
		// instead.
		View view = null;
		//列表项的进入动画
		Animation animation = new TranslateAnimation(
		          Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
		          Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		// Moves the row from one full width of itself to the right back to its place, horizontally
		// only, over 500 ms. It is built on every call but started only when the position check at
		// the end of a case passes.
		animation.setDuration(500);
		
		// type chooses both the layout and the holder class. Any value outside 1 to 5 falls to
		// default, which builds nothing.
		switch (dynamicItem.type) {
		case 3: //评论
			final DynamicViewHolderA commentHolder;
			// Both branches do the same work: whether or not convertView is given, the comment
			// layout is inflated fresh with no parent, and a new holder is filled and tagged on
			// it. Every comment row therefore comes from a new inflation.
			if(convertView == null){
				commentHolder = new DynamicViewHolderA(dynamicView);
				view = inflater.inflate(R.layout.comment_dynamic_item, null);
				// Holder field names differ from the views they hold: name gets the type label,
				// time the user name, content the time, date the description, menu the comment
				// image and count the comment text.
				commentHolder.avatar =  (RoundImageView) view.findViewById(R.id.avatar);         	//头像
				commentHolder.name = (TextView) view.findViewById(R.id.item_type_tv);			//动态类型
				commentHolder.time = (TextView) view.findViewById(R.id.name);                     //姓名
				commentHolder.content = (TextView) view.findViewById(R.id.date);                  //时间
				commentHolder.date = (TextView) view.findViewById(R.id.type_info);                //动态描述
				commentHolder.container = (LinearLayout) view.findViewById(R.id.layout_info);     //内容容器
				commentHolder.menu = (ImageView) view.findViewById(R.id.image);                   //评论图片
				commentHolder.count = (TextView) view.findViewById(R.id.comment_msg);             //评论内容
				view.setTag(commentHolder);
			}else{
				commentHolder = new DynamicViewHolderA(dynamicView);
				view = inflater.inflate(R.layout.comment_dynamic_item, null);
				commentHolder.avatar =  (RoundImageView) view.findViewById(R.id.avatar);         	//头像
				commentHolder.name = (TextView) view.findViewById(R.id.item_type_tv);			//动态类型
				commentHolder.time = (TextView) view.findViewById(R.id.name);                     //姓名
				commentHolder.content = (TextView) view.findViewById(R.id.date);                  //时间
				commentHolder.date = (TextView) view.findViewById(R.id.type_info);                //动态描述
				commentHolder.container = (LinearLayout) view.findViewById(R.id.layout_info);     //内容容器
				commentHolder.menu = (ImageView) view.findViewById(R.id.image);                   //评论图片
				commentHolder.count = (TextView) view.findViewById(R.id.comment_msg);             //评论内容
				view.setTag(commentHolder);
			}
			// The avatar is requested only for a non-null, non-empty URL. The value
			// DisplayUtil.dip2px returns for 50 serves as the size passed to getImageUrl and as
			// the target width and height, so the requested image matches the square avatar slot.
			if (dynamicItem.user.avatar != null && !dynamicItem.user.avatar.equals("")) {
				activity.resourceLoader.loadImage(activity,
						ApiClient.getImageUrl(activity, 
								dynamicItem.user.avatar, 
								DisplayUtil.dip2px(activity, 50.0F)), 
								commentHolder.avatar, 
								DisplayUtil.dip2px(activity, 50.0F), 
								DisplayUtil.dip2px(activity, 50.0F), 
								null, 0);
			}
			// The listener captures this call's dynamicItem, so a tap opens the profile of the
			// user bound now. The comment case passes user.userId; the other four types pass
			// user.relationId.
			commentHolder.avatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//头像的点击
					dynamicView.jumpToWeShopFriendMainPage(dynamicItem.user.userId, dynamicItem.user.shopId);
				}
			});
			// A null or empty name or time leaves the text the layout was inflated with.
			if (dynamicItem.user.name != null && !dynamicItem.user.name.equals("")) {
				commentHolder.time.setText(dynamicItem.user.name);
			}
			if (dynamicItem.time != null && !dynamicItem.time.equals("")) {
				commentHolder.content.setText(dynamicItem.time);
			}
			// The type label and description both come from fixed string resources. No count is
			// substituted into the comment description, unlike the like and new product templates.
			commentHolder.name.setText(activity.getResources().getString(R.string.comment));
			String _str = activity.getResources().getString(R.string.dynamic_comment);
			commentHolder.date.setText(_str);
			
			//当有图片的时候展示
			if(dynamicItem.comment.images != null && !dynamicItem.comment.images.equals("")){
				// Only the first comment image is requested. Its URL width and target size are
				// read from the container's current getWidth and getHeight at bind time.
				activity.resourceLoader.loadImage(activity,
						ApiClient.getImageUrl(activity, 
								(String) dynamicItem.comment.images.get(0), 
								commentHolder.container.getWidth()), 
								commentHolder.menu, 
								commentHolder.container.getWidth(), 
								commentHolder.container.getHeight(), 
								null, 0);
			}
			
			//对评论的信息设置
			if(dynamicItem.comment.message != null && !dynamicItem.comment.message.equals("")){
				commentHolder.count.setText(dynamicItem.comment.message);
			}
			//当评论的图片点击
			commentHolder.menu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the comment image opens the comment detail through the item's
					// likeUrl.
					dynamicView.jumpToWeShopCommentDetail(dynamicItem.likeUrl);
				}
			});
			// Starts the slide only for a position beyond every one animated before, then records
			// it. For example, after rows 0 to 6 have appeared, scrolling back to row 3 shows it
			// without sliding, while row 7 still slides in.
			if (commentHolder.container != null && position > lastAnimatedPosition) {
				lastAnimatedPosition = position;
				commentHolder.container.startAnimation(animation);
			}
			break;
		case 2: //点赞
			final DynamicViewHolderB likeHolder;
			// As in the comment case, both branches inflate the like layout and build a new holder
			// with the same field mapping.
			if(convertView == null){
				likeHolder = new DynamicViewHolderB(dynamicView);
				view = inflater.inflate(R.layout.like_dynamic_item, null);
				likeHolder.avatar =  (RoundImageView) view.findViewById(R.id.avatar);         	//头像
				likeHolder.name = (TextView) view.findViewById(R.id.item_type_tv);			//动态类型
				likeHolder.time = (TextView) view.findViewById(R.id.name);                     //姓名
				likeHolder.content = (TextView) view.findViewById(R.id.date);                  //时间
				likeHolder.date = (TextView) view.findViewById(R.id.type_info);                //动态描述
				// icon4 and icon5 are the like icons beside the second and third like counts. They
				// are shown and hidden with their slots further down, while slot one's
				// counterparts are never toggled.
				likeHolder.icon4 = (ImageView) view.findViewById(R.id.like_num_two_iv);       //赞图片2
				likeHolder.icon5 = (ImageView) view.findViewById(R.id.like_num_three_iv);      //赞图片3
				likeHolder.container = (LinearLayout) view.findViewById(R.id.layout_info);     //内容容器
				likeHolder.icon1 = (ImageView) view.findViewById(R.id.image_one);              //商品图片1
				likeHolder.icon2 = (ImageView) view.findViewById(R.id.image_two);              //商品图片2
				likeHolder.icon3 = (ImageView) view.findViewById(R.id.image_three);            //商品图片3
				likeHolder.text1 = (TextView) view.findViewById(R.id.like_num_one);       	    //赞的数量1 
				likeHolder.text2 = (TextView) view.findViewById(R.id.like_num_two);       	    //赞的数量2
				likeHolder.text3 = (TextView) view.findViewById(R.id.like_num_three);     	    //赞的数量3
				view.setTag(likeHolder);
			}else{
				likeHolder = new DynamicViewHolderB(dynamicView);
				view = inflater.inflate(R.layout.like_dynamic_item, null);
				likeHolder.avatar =  (RoundImageView) view.findViewById(R.id.avatar);         	//头像
				likeHolder.name = (TextView) view.findViewById(R.id.item_type_tv);			//动态类型
				likeHolder.time = (TextView) view.findViewById(R.id.name);                     //姓名
				likeHolder.content = (TextView) view.findViewById(R.id.date);                  //时间
				likeHolder.date = (TextView) view.findViewById(R.id.type_info);                //动态描述
				likeHolder.icon4 = (ImageView) view.findViewById(R.id.like_num_two_iv);       //赞图片2
				likeHolder.icon5 = (ImageView) view.findViewById(R.id.like_num_three_iv);      //赞图片3
				likeHolder.container = (LinearLayout) view.findViewById(R.id.layout_info);     //内容容器
				likeHolder.icon1 = (ImageView) view.findViewById(R.id.image_one);              //商品图片1
				likeHolder.icon2 = (ImageView) view.findViewById(R.id.image_two);              //商品图片2
				likeHolder.icon3 = (ImageView) view.findViewById(R.id.image_three);            //商品图片3
				likeHolder.text1 = (TextView) view.findViewById(R.id.like_num_one);       	    //赞的数量1 
				likeHolder.text2 = (TextView) view.findViewById(R.id.like_num_two);       	    //赞的数量2
				likeHolder.text3 = (TextView) view.findViewById(R.id.like_num_three);     	    //赞的数量3
				view.setTag(likeHolder);
			}
			if (dynamicItem.user.avatar != null && !dynamicItem.user.avatar.equals("")) {
				activity.resourceLoader.loadImage(activity,
						ApiClient.getImageUrl(activity, 
								dynamicItem.user.avatar, 
								DisplayUtil.dip2px(activity, 50.0F)), 
								likeHolder.avatar, 
								DisplayUtil.dip2px(activity, 50.0F), 
								DisplayUtil.dip2px(activity, 50.0F), 
								null, 0);
			}
			likeHolder.avatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Profile navigation for like rows uses user.relationId together with
					// user.shopId.
					dynamicView.jumpToWeShopFriendMainPage(dynamicItem.user.relationId,dynamicItem.user.shopId);
				}
			});
			if (dynamicItem.user.name != null && !dynamicItem.user.name.equals("")) {
				likeHolder.time.setText(dynamicItem.user.name);
			}
			if (dynamicItem.time != null && !dynamicItem.time.equals("")) {
				likeHolder.content.setText(dynamicItem.time);
			}
			likeHolder.name.setText(activity.getResources().getString(R.string.like));
			String string = activity.getResources().getString(R.string.dynamic_like);
			// Every lowercase n in the like template becomes like.count. With a count of 3, each n
			// in the resource text turns into 3 before it is set as the description.
			string = string.replace("n", dynamicItem.like.count + "");
			likeHolder.date.setText(string);
			// Goods slots are touched only when categories has at least one entry. With a null or
			// empty list, all three slots keep the state the layout was inflated with.
			if(dynamicItem.like.categories != null && dynamicItem.like.categories.size() > 0){
				// Slot one has no else branch, unlike slots two and three. When the first goods
				// item has null images, icon1 and text1 stay as inflated. Each slot loads only the
				// first image of its goods item, cast to String.
				if(dynamicItem.like.categories.size() > 0 && ((DynamicGoods) dynamicItem.like.categories.get(0)).images != null
						&& !((DynamicGoods) dynamicItem.like.categories.get(0)).images.equals("")){
					// Width and height are both set to getImageSize, so goods thumbnails are
					// square. The same size is passed to getImageUrl and loadImage so the
					// requested image matches the slot.
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)likeHolder.icon1.getLayoutParams();
					lp.height = WeShopFriendDynamicView.getImageSize(dynamicView); 
					lp.width = WeShopFriendDynamicView.getImageSize(dynamicView); 
					likeHolder.icon1.setLayoutParams(lp);
					activity.resourceLoader.loadImage(activity,
							ApiClient.getImageUrl(activity, 
									(String) ((DynamicGoods) dynamicItem.like.categories.get(0)).images.get(0), 
									WeShopFriendDynamicView.getImageSize(dynamicView)), 
									likeHolder.icon1, 
									WeShopFriendDynamicView.getImageSize(dynamicView), 
									WeShopFriendDynamicView.getImageSize(dynamicView),
									null, 0);
					// The count text is the goods likeCount followed directly by the
					// dynamic_like_num string; for example, 12 gives "12" plus that suffix with no
					// space between them.
					likeHolder.text1.setText(((DynamicGoods) dynamicItem.like.categories.get(0)).likeCount + "" +
							 activity.getResources().getString(R.string.dynamic_like_num));
					// The handler calls categories.get(0) when tapped, not when bound, so it reads
					// the list as it is at tap time.
					likeHolder.icon1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
                            //第一张图片的点击
							dynamicView.jumpToGoodsPage(((DynamicGoods) dynamicItem.like.categories.get(0)).shopId, ((DynamicGoods) dynamicItem.like.categories.get(0)).goodsId);
						}
					});
				}
				// Slot two needs at least two entries whose second item has images. Otherwise its
				// image, count and like icon are set GONE, which also removes their space from the
				// row.
				if(dynamicItem.like.categories.size() >= 2 && ((DynamicGoods) dynamicItem.like.categories.get(1)).images != null
						&& !((DynamicGoods) dynamicItem.like.categories.get(1)).images.equals("")){
					// The thumbnail, its count text and its
					// extra like icon are shown or hidden together so a slot never shows only part
					// of its set.
					likeHolder.text2.setVisibility(View.VISIBLE);
					likeHolder.icon2.setVisibility(View.VISIBLE);
					likeHolder.icon4.setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)likeHolder.icon2.getLayoutParams();
					lp.height = WeShopFriendDynamicView.getImageSize(dynamicView); 
					lp.width = WeShopFriendDynamicView.getImageSize(dynamicView); 
					likeHolder.icon2.setLayoutParams(lp);
					activity.resourceLoader.loadImage(activity,
							ApiClient.getImageUrl(activity, 
									(String) ((DynamicGoods) dynamicItem.like.categories.get(1)).images.get(0), 
									WeShopFriendDynamicView.getImageSize(dynamicView)), 
									likeHolder.icon2, 
									WeShopFriendDynamicView.getImageSize(dynamicView), 
									WeShopFriendDynamicView.getImageSize(dynamicView),
									null, 0);
					likeHolder.text2.setText(((DynamicGoods) dynamicItem.like.categories.get(1)).likeCount + "" +
							activity.getResources().getString(R.string.dynamic_like_num));
					likeHolder.icon2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dynamicView.jumpToGoodsPage(((DynamicGoods) dynamicItem.like.categories.get(1)).shopId, ((DynamicGoods) dynamicItem.like.categories.get(1)).goodsId);
						}
					});
				}else{
					likeHolder.text2.setVisibility(View.GONE);
					likeHolder.icon2.setVisibility(View.GONE);
					likeHolder.icon4.setVisibility(View.GONE);
				}
				// Slot three needs at least three entries and follows the same show-or-GONE rule
				// as slot two. With exactly two entries, only slots one and two remain.
				if(dynamicItem.like.categories.size() >= 3 && ((DynamicGoods) dynamicItem.like.categories.get(2)).images != null
						&& !((DynamicGoods) dynamicItem.like.categories.get(2)).images.equals("")){
					likeHolder.text3.setVisibility(View.VISIBLE);
					likeHolder.icon3.setVisibility(View.VISIBLE);
					likeHolder.icon5.setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)likeHolder.icon3.getLayoutParams();
					lp.height = WeShopFriendDynamicView.getImageSize(dynamicView); 
					lp.width = WeShopFriendDynamicView.getImageSize(dynamicView); 
					likeHolder.icon3.setLayoutParams(lp);
					activity.resourceLoader.loadImage(activity,
							ApiClient.getImageUrl(activity, 
									(String) ((DynamicGoods) dynamicItem.like.categories.get(2)).images.get(0), 
									WeShopFriendDynamicView.getImageSize(dynamicView)), 
									likeHolder.icon3, 
									WeShopFriendDynamicView.getImageSize(dynamicView), 
									WeShopFriendDynamicView.getImageSize(dynamicView),
									null, 0);
					likeHolder.text3.setText(((DynamicGoods) dynamicItem.like.categories.get(2)).likeCount + "" +
							activity.getResources().getString(R.string.dynamic_like_num));
					likeHolder.icon3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dynamicView.jumpToGoodsPage(((DynamicGoods) dynamicItem.like.categories.get(2)).shopId, ((DynamicGoods) dynamicItem.like.categories.get(2)).goodsId);
						}
					});
				}else{
					likeHolder.text3.setVisibility(View.GONE);
					likeHolder.icon3.setVisibility(View.GONE);
					likeHolder.icon5.setVisibility(View.GONE);
				}
			}
			// Applies the same one-time slide-in rule as the comment row, using the shared
			// lastAnimatedPosition.
			if (likeHolder.container != null && position > lastAnimatedPosition) {
				lastAnimatedPosition = position;
				likeHolder.container.startAnimation(animation);
			}
			break;
		case 1: //新品
			final DynamicViewHolderC newProductHolder;
			// New product rows inflate their own layout each time. footer holds the enter-shop
			// area, whose click is wired after the slots are filled.
			if(convertView == null){
				newProductHolder = new DynamicViewHolderC(dynamicView);
				view = inflater.inflate(R.layout.new_product_dynamic_item, null);
				newProductHolder.avatar =  (RoundImageView) view.findViewById(R.id.avatar);         	//头像
				newProductHolder.name = (TextView) view.findViewById(R.id.item_type_tv);			//动态类型
				newProductHolder.time = (TextView) view.findViewById(R.id.name);                     //姓名
				newProductHolder.content = (TextView) view.findViewById(R.id.date);                  //时间
				newProductHolder.date = (TextView) view.findViewById(R.id.type_info);                //动态描述
				newProductHolder.container = (LinearLayout) view.findViewById(R.id.layout_info);     //内容容器
				newProductHolder.icon1 = (ImageView) view.findViewById(R.id.image_one);              //商品图片1
				newProductHolder.icon2 = (ImageView) view.findViewById(R.id.image_two);              //商品图片2
				newProductHolder.icon3 = (ImageView) view.findViewById(R.id.image_three);            //商品图片3
				newProductHolder.footer = (LinearLayout) view.findViewById(R.id.enterShopLayout);
				view.setTag(newProductHolder);
			}else{
				newProductHolder = new DynamicViewHolderC(dynamicView);
				view = inflater.inflate(R.layout.new_product_dynamic_item, null);
				newProductHolder.avatar =  (RoundImageView) view.findViewById(R.id.avatar);         	//头像
				newProductHolder.name = (TextView) view.findViewById(R.id.item_type_tv);			//动态类型
				newProductHolder.time = (TextView) view.findViewById(R.id.name);                     //姓名
				newProductHolder.content = (TextView) view.findViewById(R.id.date);                  //时间
				newProductHolder.date = (TextView) view.findViewById(R.id.type_info);                //动态描述
				newProductHolder.container = (LinearLayout) view.findViewById(R.id.layout_info);     //内容容器
				newProductHolder.icon1 = (ImageView) view.findViewById(R.id.image_one);              //商品图片1
				newProductHolder.icon2 = (ImageView) view.findViewById(R.id.image_two);              //商品图片2
				newProductHolder.icon3 = (ImageView) view.findViewById(R.id.image_three);            //商品图片3
				newProductHolder.footer = (LinearLayout) view.findViewById(R.id.enterShopLayout);
				view.setTag(newProductHolder);
			}
			if (dynamicItem.user.avatar != null && !dynamicItem.user.avatar.equals("")) {
				activity.resourceLoader.loadImage(activity,
						ApiClient.getImageUrl(activity, 
								dynamicItem.user.avatar, 
								DisplayUtil.dip2px(activity, 50.0F)), 
								newProductHolder.avatar, 
								DisplayUtil.dip2px(activity, 50.0F), 
								DisplayUtil.dip2px(activity, 50.0F), 
								null, 0);
			}
			// Like the like and share rows, the avatar opens the profile given by user.relationId
			// and user.shopId.
			newProductHolder.avatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dynamicView.jumpToWeShopFriendMainPage(dynamicItem.user.relationId,dynamicItem.user.shopId);
				}
			});
			if (dynamicItem.user.name != null && !dynamicItem.user.name.equals("")) {
				newProductHolder.time.setText(dynamicItem.user.name);
			}
			if (dynamicItem.time != null && !dynamicItem.time.equals("")) {
				newProductHolder.content.setText(dynamicItem.time);
			}
			newProductHolder.name.setText(activity.getResources().getString(R.string.new_product));
			String string2 = activity.getResources().getString(R.string.dynamic_new);
			// Each lowercase n in the new product template is replaced with newProduct.count, in
			// the same way as the like description.
			string2 = string2.replace("n", dynamicItem.newProduct.count + "");
			newProductHolder.date.setText(string2);
			// The three goods slots follow the like-row pattern but have no count texts. Slot one
			// again lacks an else branch.
			if(dynamicItem.newProduct.categories != null && dynamicItem.newProduct.categories.size() > 0){
				if(dynamicItem.newProduct.categories.size() > 0 && ((DynamicGoods) dynamicItem.newProduct.categories.get(0)).images != null
						&& !((DynamicGoods) dynamicItem.newProduct.categories.get(0)).images.equals("")){
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)newProductHolder.icon1.getLayoutParams();
					lp.height = WeShopFriendDynamicView.getImageSize(dynamicView); 
					lp.width = WeShopFriendDynamicView.getImageSize(dynamicView); 
					newProductHolder.icon1.setLayoutParams(lp);
					activity.resourceLoader.loadImage(activity,
							ApiClient.getImageUrl(activity, 
									(String) ((DynamicGoods) dynamicItem.newProduct.categories.get(0)).images.get(0), 
									WeShopFriendDynamicView.getImageSize(dynamicView)), 
									newProductHolder.icon1, 
									WeShopFriendDynamicView.getImageSize(dynamicView), 
									WeShopFriendDynamicView.getImageSize(dynamicView),
									null, 0);
					newProductHolder.icon1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dynamicView.jumpToGoodsPage(((DynamicGoods) dynamicItem.newProduct.categories.get(0)).shopId, ((DynamicGoods) dynamicItem.newProduct.categories.get(0)).goodsId);
						}
					});
				}
				// A missing second or third image sets the slot INVISIBLE rather than GONE. The
				// empty slot keeps its space, so the thumbnails before it stay in place.
				if(dynamicItem.newProduct.categories.size() >= 2 && ((DynamicGoods) dynamicItem.newProduct.categories.get(1)).images != null
						&& !((DynamicGoods) dynamicItem.newProduct.categories.get(1)).images.equals("")){
					newProductHolder.icon2.setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)newProductHolder.icon2.getLayoutParams();
					lp.height = WeShopFriendDynamicView.getImageSize(dynamicView); 
					lp.width = WeShopFriendDynamicView.getImageSize(dynamicView); 
					newProductHolder.icon2.setLayoutParams(lp);
					activity.resourceLoader.loadImage(activity,
							ApiClient.getImageUrl(activity, 
									(String) ((DynamicGoods) dynamicItem.newProduct.categories.get(1)).images.get(0), 
									WeShopFriendDynamicView.getImageSize(dynamicView)), 
									newProductHolder.icon2, 
									WeShopFriendDynamicView.getImageSize(dynamicView), 
									WeShopFriendDynamicView.getImageSize(dynamicView),
									null, 0);
					newProductHolder.icon2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dynamicView.jumpToGoodsPage(((DynamicGoods) dynamicItem.newProduct.categories.get(1)).shopId, ((DynamicGoods) dynamicItem.newProduct.categories.get(1)).goodsId);
						}
					});
				}else{
					newProductHolder.icon2.setVisibility(View.INVISIBLE);
				}
				if(dynamicItem.newProduct.categories.size() >= 3 && ((DynamicGoods) dynamicItem.newProduct.categories.get(2)).images != null
						&& !((DynamicGoods) dynamicItem.newProduct.categories.get(2)).images.equals("")){
					newProductHolder.icon3.setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)newProductHolder.icon3.getLayoutParams();
					lp.height = WeShopFriendDynamicView.getImageSize(dynamicView); 
					lp.width = WeShopFriendDynamicView.getImageSize(dynamicView); 
					newProductHolder.icon3.setLayoutParams(lp);
					activity.resourceLoader.loadImage(activity,
							ApiClient.getImageUrl(activity, 
									(String) ((DynamicGoods) dynamicItem.newProduct.categories.get(2)).images.get(0), 
									WeShopFriendDynamicView.getImageSize(dynamicView)), 
									newProductHolder.icon3, 
									WeShopFriendDynamicView.getImageSize(dynamicView), 
									WeShopFriendDynamicView.getImageSize(dynamicView),
									null, 0);
					newProductHolder.icon3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dynamicView.jumpToGoodsPage(((DynamicGoods) dynamicItem.newProduct.categories.get(2)).shopId, ((DynamicGoods) dynamicItem.newProduct.categories.get(2)).goodsId);
						}
					});
				}else{
					newProductHolder.icon3.setVisibility(View.INVISIBLE);
				}
			}
			// The footer opens the shop given by newProduct.shopId, not the shop from user.shopId
			// used by the avatar.
			newProductHolder.footer.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dynamicView.jumpToWeShopMainPage(dynamicItem.newProduct.shopId);
				}
			});
			if (newProductHolder.container != null && position > lastAnimatedPosition) {
				lastAnimatedPosition = position;
				newProductHolder.container.startAnimation(animation);
			}
			break;
		case 4: //晒单
			final DynamicViewHolderD orderHolder;
			// Order share rows also inflate fresh. imageView is a LayoutImageView that takes the
			// whole list of image items in one call.
			if(convertView == null){
				orderHolder = new DynamicViewHolderD(dynamicView);
				view = inflater.inflate(R.layout.bask_order_form_dynamic_item, null);
				orderHolder.avatar =  (RoundImageView) view.findViewById(R.id.avatar);         	//头像
				orderHolder.name = (TextView) view.findViewById(R.id.item_type_tv);			//动态类型
				orderHolder.time = (TextView) view.findViewById(R.id.name);                     //姓名
				orderHolder.content = (TextView) view.findViewById(R.id.date);                  //时间
				orderHolder.date = (TextView) view.findViewById(R.id.type_info);                //动态描述
				orderHolder.container = (LinearLayout) view.findViewById(R.id.layout_info);     //内容容器
				orderHolder.imageContainer = (LinearLayout) view.findViewById(R.id.enter_detali_layout); //晒单信息
				orderHolder.icon = (ImageView) view.findViewById(R.id.isBuyer);                 //买家标识
				orderHolder.imageView = (LayoutImageView) view.findViewById(R.id.image_view);            //订单图片区域
				view.setTag(orderHolder);
			}else{
				orderHolder = new DynamicViewHolderD(dynamicView);
				view = inflater.inflate(R.layout.bask_order_form_dynamic_item, null);
				orderHolder.avatar =  (RoundImageView) view.findViewById(R.id.avatar);         	//头像
				orderHolder.name = (TextView) view.findViewById(R.id.item_type_tv);			//动态类型
				orderHolder.time = (TextView) view.findViewById(R.id.name);                     //姓名
				orderHolder.content = (TextView) view.findViewById(R.id.date);                  //时间
				orderHolder.date = (TextView) view.findViewById(R.id.type_info);                //动态描述
				orderHolder.imageContainer = (LinearLayout) view.findViewById(R.id.enter_detali_layout); //晒单信息
				orderHolder.container = (LinearLayout) view.findViewById(R.id.layout_info);     //内容容器
				orderHolder.icon = (ImageView) view.findViewById(R.id.isBuyer);                 //买家标识
				orderHolder.imageView = (LayoutImageView) view.findViewById(R.id.image_view);            //订单图片区域
				view.setTag(orderHolder);
			}
			if (dynamicItem.user.avatar != null && !dynamicItem.user.avatar.equals("")) {
				activity.resourceLoader.loadImage(activity,
						ApiClient.getImageUrl(activity, 
								dynamicItem.user.avatar, 
								DisplayUtil.dip2px(activity, 50.0F)), 
								orderHolder.avatar, 
								DisplayUtil.dip2px(activity, 50.0F), 
								DisplayUtil.dip2px(activity, 50.0F), 
								null, 0);
			}
			orderHolder.avatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dynamicView.jumpToWeShopFriendMainPage(dynamicItem.user.relationId,dynamicItem.user.shopId);
				}
			});
			if (dynamicItem.user.name != null && !dynamicItem.user.name.equals("")) {
				orderHolder.time.setText(dynamicItem.user.name);
			}
			if (dynamicItem.time != null && !dynamicItem.time.equals("")) {
				orderHolder.content.setText(dynamicItem.time);
			}
			orderHolder.name.setText(activity.getResources().getString(R.string.share_product));
			// The description is order.message itself. It is set even when null or empty, unlike
			// the guarded name and time.
			orderHolder.date.setText(dynamicItem.order.message);
			// The buyer mark shows only when order.isBuyer is true; otherwise it is set GONE,
			// freeing its space.
			if(dynamicItem.order.isBuyer){
				orderHolder.icon.setVisibility(View.VISIBLE);
			}else{
				orderHolder.icon.setVisibility(View.GONE);
			}
			// Each image URL string is wrapped in a new ImageItem, and a non-String element makes
			// the cast throw. An empty but non-null list still leaves the image area visible and
			// hands it an empty list.
			ArrayList<ImageItem> temp = new ArrayList<ImageItem>();
			if(dynamicItem.order.images != null){
				orderHolder.imageView.setVisibility(View.VISIBLE);
				for(int i = 0;i < dynamicItem.order.images.size();i++){
					ImageItem item = new ImageItem();
					item.url = (String) dynamicItem.order.images.get(i);
					temp.add(item);
				}
				orderHolder.imageView.setImageResource(activity, temp);
			}else {
				orderHolder.imageView.setVisibility(View.GONE);
			}
			orderHolder.imageContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the order block passes orderSecret and profileUrl to the buy-detail
					// page.
					dynamicView.jumpToWeShopBuyDetailPage(dynamicItem.order.orderSecret,dynamicItem.order.profileUrl);
				}
			});
			if (orderHolder.container != null && position > lastAnimatedPosition) {
				lastAnimatedPosition = position;
				orderHolder.container.startAnimation(animation);
			}
			break;
		case 5: //分享
			final DynamicViewHolderE shareHolder;
			// Share rows inflate their own layout. Here icon holds the share image and countText
			// the share message.
			if(convertView == null){
				shareHolder = new DynamicViewHolderE(dynamicView);
				view = inflater.inflate(R.layout.share_order_form_dynamic_item, null);
				shareHolder.avatar =  (RoundImageView) view.findViewById(R.id.avatar);         	//头像
				shareHolder.name = (TextView) view.findViewById(R.id.item_type_tv);			//动态类型
				shareHolder.time = (TextView) view.findViewById(R.id.name);                     //姓名
				shareHolder.content = (TextView) view.findViewById(R.id.date);                  //时间
				shareHolder.date = (TextView) view.findViewById(R.id.type_info);                //动态描述
				shareHolder.container = (LinearLayout) view.findViewById(R.id.layout_info);     //内容容器
				shareHolder.icon = (ImageView) view.findViewById(R.id.image);                   //分享图片
				shareHolder.countText = (TextView) view.findViewById(R.id.share_msg);           //分享内容
				shareHolder.imageContainer = (LinearLayout) view.findViewById(R.id.share_info_layout);       //分享信息
				view.setTag(shareHolder);
			}else{
				shareHolder = new DynamicViewHolderE(dynamicView);
				view = inflater.inflate(R.layout.share_order_form_dynamic_item, null);
				shareHolder.avatar =  (RoundImageView) view.findViewById(R.id.avatar);         	//头像
				shareHolder.name = (TextView) view.findViewById(R.id.item_type_tv);			//动态类型
				shareHolder.time = (TextView) view.findViewById(R.id.name);                     //姓名
				shareHolder.content = (TextView) view.findViewById(R.id.date);                  //时间
				shareHolder.date = (TextView) view.findViewById(R.id.type_info);                //动态描述
				shareHolder.container = (LinearLayout) view.findViewById(R.id.layout_info);     //内容容器
				shareHolder.icon = (ImageView) view.findViewById(R.id.image);                   //分享图片
				shareHolder.countText = (TextView) view.findViewById(R.id.share_msg);           //分享内容
				shareHolder.imageContainer = (LinearLayout) view.findViewById(R.id.share_info_layout);       //分享信息
				view.setTag(shareHolder);
			}
			if (dynamicItem.user.avatar != null && !dynamicItem.user.avatar.equals("")) {
				activity.resourceLoader.loadImage(activity,
						ApiClient.getImageUrl(activity, 
								dynamicItem.user.avatar, 
								DisplayUtil.dip2px(activity, 50.0F)), 
								shareHolder.avatar, 
								DisplayUtil.dip2px(activity, 50.0F), 
								DisplayUtil.dip2px(activity, 50.0F), 
								null, 0);
			}
			shareHolder.avatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dynamicView.jumpToWeShopFriendMainPage(dynamicItem.user.relationId,dynamicItem.user.shopId);
				}
			});
			if (dynamicItem.user.name != null && !dynamicItem.user.name.equals("")) {
				shareHolder.time.setText(dynamicItem.user.name);
			}
			if (dynamicItem.time != null && !dynamicItem.time.equals("")) {
				shareHolder.content.setText(dynamicItem.time);
			}
			shareHolder.name.setText(activity.getResources().getString(R.string.share));
			String string3 = activity.getResources().getString(R.string.dynamic_share);
			// Every lowercase "n" in the template becomes the number of share images, 0 when there
			// are none (images null).
			string3 = string3.replace("n", (dynamicItem.shareInfo.images == null ? 0 : dynamicItem.shareInfo.images.size()) + "");
			shareHolder.date.setText(string3);
			
			// Only the first share image is requested, at the value dip2px returns for 70, which
			// is used for both the URL and the target size.
			if(dynamicItem.shareInfo.images != null && !dynamicItem.shareInfo.images.equals("")){
				activity.resourceLoader.loadImage(activity,
						ApiClient.getImageUrl(activity, 
								(String) dynamicItem.shareInfo.images.get(0), 
								DisplayUtil.dip2px(activity, 70.0F)), 
								shareHolder.icon, 
								DisplayUtil.dip2px(activity, 70.0F), 
								DisplayUtil.dip2px(activity, 70.0F), 
								null, 0);
			}
			// A null or empty share message leaves the layout's own text in the message view.
			if(dynamicItem.shareInfo.message != null && !dynamicItem.shareInfo.message.equals("")){
				shareHolder.countText.setText(dynamicItem.shareInfo.message);
			}
			// Tapping the share block passes shareInfo.orderSecret and shareInfo.profileUrl to the
			// share-detail page.
			shareHolder.imageContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dynamicView.jumpToWeShopShareDetailPage(dynamicItem.shareInfo.orderSecret,dynamicItem.shareInfo.profileUrl);
				}
			});
			// Applies the same position check as the other row types, so a share row slides in
			// only past the highest animated position.
			if (shareHolder.container != null && position > lastAnimatedPosition) {
				lastAnimatedPosition = position;
				shareHolder.container.startAnimation(animation);
			}
			break;

		// Unknown types return convertView unchanged, which is null when the list has no view to
		// offer.
		default:
			view = convertView;
			break;
		}
		// The result is the newly inflated row for types 1 to 5, or convertView for any other
		// type.
		return view;
	}

}
