/*
 * List adapter for the shop home screen that shows two products per row from a list of ProductPair
 * objects. A row is inflated from shop_home_list_item only once and then reused through a
 * ShopHomeViewHolder stored in its tag. For each filled cell it gives the image and its
 * RelativeLayout container the same height and loads the product's first image. It shows the title
 * and formatted price, and attaches a ShopHomeLeftItemClickListener or
 * ShopHomeRightItemClickListener. setItems only swaps the list that getCount and getView read.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopShopHomeView;

public final class ShopHomeAdapter extends BaseAdapter
{
	/**
	 * Every element must be a ProductPair, because getView casts each one. The constructor
	 * replaces this initial empty list with the list it is given.
	 */
	private ArrayList items = new ArrayList();
	BaseActivity activity;
	private WeShopShopHomeView homeView;
	private LayoutInflater inflater;
	
	public ShopHomeAdapter(WeShopShopHomeView paramWeShopShopHomeView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
	{
		this.homeView = paramWeShopShopHomeView;
		this.activity = paramBaseActivity;
		this.items = paramArrayList;
		this.inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * This only replaces the reference and does not call notifyDataSetChanged. A list already on
	 * screen keeps its old rows until the caller triggers a redraw.
	 */
	public final void setItems(ArrayList paramArrayList)
	{
		this.items = paramArrayList;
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
		return paramInt;
	}
	
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		final CategoryItem localCategoryItem1 = ((ProductPair)this.items.get(paramInt)).leftProduct;
		final CategoryItem localCategoryItem2 = ((ProductPair)this.items.get(paramInt)).rightProduct;
		ShopHomeViewHolder localShopHomeViewHolder;
		// A recycled row already holds its ShopHomeViewHolder in its tag, so the findViewById
		// lookups run only for newly inflated rows.
		if (paramView == null)
		{
			localShopHomeViewHolder = new ShopHomeViewHolder(homeView);
			paramView = this.inflater.inflate(R.layout.shop_home_list_item, null);
			localShopHomeViewHolder.leftLayout = ((LinearLayout)paramView.findViewById(R.id.left_layout));
			localShopHomeViewHolder.leftIv = ((ImageView)paramView.findViewById(R.id.left_iv));
			localShopHomeViewHolder.leftInfo = ((TextView)paramView.findViewById(R.id.left_info));
			localShopHomeViewHolder.leftPrice = ((TextView)paramView.findViewById(R.id.left_price));
			localShopHomeViewHolder.leftIvLayout = ((RelativeLayout)paramView.findViewById(R.id.left_iv_layout));
			localShopHomeViewHolder.rightIvLayout = ((RelativeLayout)paramView.findViewById(R.id.right_iv_layout));
			localShopHomeViewHolder.rightLayout = ((LinearLayout)paramView.findViewById(R.id.right_layout));
			localShopHomeViewHolder.rightIv = ((ImageView)paramView.findViewById(R.id.right_iv));
			localShopHomeViewHolder.rightInfo = ((TextView)paramView.findViewById(R.id.right_info));
			localShopHomeViewHolder.rightPrice = ((TextView)paramView.findViewById(R.id.right_price));
			paramView.setTag(localShopHomeViewHolder);
		}
		else
		{
			localShopHomeViewHolder = (ShopHomeViewHolder)paramView.getTag();
		}
		
		String imageUrl;
		if (localCategoryItem1 == null)
			return null;
		else
		{
			// The image and its container get the same height. For example, a screen width of 1080
			// with 90 returned for 30 dp gives (1080 - 90) / 2 = 495 by integer division.
			android.widget.RelativeLayout.LayoutParams localLayoutParams1 = (android.widget.RelativeLayout.LayoutParams)localShopHomeViewHolder.leftIv.getLayoutParams();
			android.widget.LinearLayout.LayoutParams localLayoutParams4 = (android.widget.LinearLayout.LayoutParams)localShopHomeViewHolder.leftIvLayout.getLayoutParams();
			localLayoutParams1.height = ((WeShopShopHomeView.getScreenWidth(homeView) - DisplayUtil.dip2px(this.activity, 30.0F)) / 2);
			localLayoutParams4.height = ((WeShopShopHomeView.getScreenWidth(homeView) - DisplayUtil.dip2px(this.activity, 30.0F)) / 2);
			localShopHomeViewHolder.leftIvLayout.setLayoutParams(localLayoutParams4);
			localShopHomeViewHolder.leftIv.setLayoutParams(localLayoutParams1);
			// The requested and loaded image size uses 15 dp instead of 30. With 45 returned for
			// 15 dp, (1080 - 45) / 2 = 517. Only the first image is used, and an empty images list
			// makes get(0) throw.
			imageUrl = ApiClient.getImageUrl(this.activity, (String)localCategoryItem1.images.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2);
			this.activity.resourceLoader.loadImage(this.activity, imageUrl, localShopHomeViewHolder.leftIv, (WeShopShopHomeView.getScreenWidth(homeView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(homeView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
			localShopHomeViewHolder.leftInfo.setText(localCategoryItem1.title);
			localShopHomeViewHolder.leftPrice.setText(localCategoryItem1.price.format());
			localShopHomeViewHolder.leftLayout.setOnClickListener(new ShopHomeLeftItemClickListener(this, localCategoryItem1));
			
			// With no right product, the right cell is made INVISIBLE rather than GONE, so it
			// keeps its half of the row and the left cell does not stretch.
			if (localCategoryItem2 == null)
			{
				localShopHomeViewHolder.rightLayout.setVisibility(View.INVISIBLE);
				return paramView;
			}
			else
			{
				// The cell is made visible again because a recycled row may have been hidden for
				// an earlier position that had no right product.
				localShopHomeViewHolder.rightLayout.setVisibility(View.VISIBLE);
				// The right cell is sized exactly like the left one, so both halves of the row
				// line up.
				android.widget.RelativeLayout.LayoutParams localLayoutParams2 = (android.widget.RelativeLayout.LayoutParams)localShopHomeViewHolder.rightIv.getLayoutParams();
				android.widget.LinearLayout.LayoutParams localLayoutParams5 = (android.widget.LinearLayout.LayoutParams)localShopHomeViewHolder.rightIvLayout.getLayoutParams();
				localLayoutParams2.height = ((WeShopShopHomeView.getScreenWidth(homeView) - DisplayUtil.dip2px(this.activity, 30.0F)) / 2);
				localLayoutParams5.height = ((WeShopShopHomeView.getScreenWidth(homeView) - DisplayUtil.dip2px(this.activity, 30.0F)) / 2);
				localShopHomeViewHolder.rightIvLayout.setLayoutParams(localLayoutParams5);
				localShopHomeViewHolder.rightIv.setLayoutParams(localLayoutParams2);
				
				imageUrl = ApiClient.getImageUrl(this.activity, (String)localCategoryItem2.images.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2);
				this.activity.resourceLoader.loadImage(this.activity, imageUrl, localShopHomeViewHolder.rightIv, (WeShopShopHomeView.getScreenWidth(homeView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(homeView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
				
				localShopHomeViewHolder.rightInfo.setText(localCategoryItem2.title);
				localShopHomeViewHolder.rightPrice.setText(localCategoryItem2.price.format());
				// A new listener is attached on every bind, replacing the one left from the
				// product the recycled row showed before.
				localShopHomeViewHolder.rightLayout.setOnClickListener(new ShopHomeRightItemClickListener(this, localCategoryItem2));
			}
		}
		return paramView;
	}
}
