/*
 * List adapter for the personal center that shows two products per row. Each element is a
 * SectionPairHolder: its primary section fills the left cell and its secondary section fills the
 * right cell. A row is inflated from product_list_item only once and then reused through a
 * ProductViewHolder stored in its tag. Each filled cell makes its image as tall as half the screen
 * width less 15 dp, loads the item's first image at that size, and shows the title and formatted
 * price. It then attaches a LeftItemClickListener or RightItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class ProductListAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  /**
   * Every element must be a SectionPairHolder, because getView casts each one. The constructor
   * replaces this initial empty list with the list it is given and keeps that reference.
   */
  ArrayList items = new ArrayList();
  /**
   * Read by the left and right click listeners to run a product's action; centerView is what they
   * mark as refreshing.
   */
  BaseActivity activity;
  final WeShopPersonalCenterView centerView;

  public ProductListAdapter(WeShopPersonalCenterView paramWeShopPersonalCenterView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.centerView = paramWeShopPersonalCenterView;
    this.activity = paramBaseActivity;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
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
    final CategoryItem localCategoryItem1 = ((SectionPairHolder)this.items.get(paramInt)).primarySection;
    final CategoryItem localCategoryItem2 = ((SectionPairHolder)this.items.get(paramInt)).secondarySection;
    ProductViewHolder localProductViewHolder;
    // A recycled row already holds its ProductViewHolder in its tag, so the findViewById lookups
    // run only for newly inflated rows.
    if (paramView == null)
    {
      localProductViewHolder = new ProductViewHolder(this.centerView);
      paramView = this.inflater.inflate(R.layout.product_list_item, null);
      localProductViewHolder.leftLayout = ((LinearLayout)paramView.findViewById(R.id.left_layout));
      localProductViewHolder.leftImage = ((ImageView)paramView.findViewById(R.id.left_iv));
      localProductViewHolder.leftInfo = ((TextView)paramView.findViewById(R.id.left_info));
      localProductViewHolder.leftPrice = ((TextView)paramView.findViewById(R.id.left_price));
      localProductViewHolder.rightLayout = ((LinearLayout)paramView.findViewById(R.id.right_layout));
      localProductViewHolder.rightImage = ((ImageView)paramView.findViewById(R.id.right_iv));
      localProductViewHolder.rightInfo = ((TextView)paramView.findViewById(R.id.right_info));
      localProductViewHolder.rightPrice = ((TextView)paramView.findViewById(R.id.right_price));
      paramView.setTag(localProductViewHolder);
    }
    else
    {
      localProductViewHolder = (ProductViewHolder)paramView.getTag();
    }
    
    String imageUrl;
    if (localCategoryItem1 == null)
      return null;
    else
    {
    	// The image height equals the cell size. For example, a screen width of 1080 with 45
    	// returned for 15 dp gives (1080 - 45) / 2 = 517 by integer division. The same value is
    	// used as the requested image width and as the load width and height, so the image is
    	// square.
    	LinearLayout.LayoutParams localLayoutParams1 = (LinearLayout.LayoutParams)localProductViewHolder.leftImage.getLayoutParams();
    	localLayoutParams1.height = ((WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2);
    	localProductViewHolder.leftImage.setLayoutParams(localLayoutParams1);
      
    	// Only the item's first image is shown. An item with an empty images list makes get(0)
    	// throw.
    	imageUrl = ApiClient.getImageUrl(this.activity, (String)localCategoryItem1.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2);
    	this.activity.resourceLoader.loadImage(this.activity, imageUrl, localProductViewHolder.leftImage, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
    
    	localProductViewHolder.leftInfo.setText(localCategoryItem1.title);
    	localProductViewHolder.leftPrice.setText(localCategoryItem1.price.format());
    	localProductViewHolder.leftLayout.setOnClickListener(new LeftItemClickListener(this, localCategoryItem1));
      
    	// With no secondary item, the right cell is made INVISIBLE rather than GONE, so it still
    	// takes its half of the row.
    	if (localCategoryItem2 == null)
    	{
    		localProductViewHolder.rightLayout.setVisibility(View.INVISIBLE);
    		return paramView;
    	}
    	else
    	{
    		// The cell is made visible again because a recycled row may have been hidden for an
    		// earlier position that had no right item.
    		localProductViewHolder.rightLayout.setVisibility(View.VISIBLE);
        
    		LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams)localProductViewHolder.rightImage.getLayoutParams();
    		localLayoutParams2.height = ((WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2);
    		localProductViewHolder.rightImage.setLayoutParams(localLayoutParams2);
    		imageUrl = ApiClient.getImageUrl(this.activity, (String)localCategoryItem2.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2);
      
    		this.activity.resourceLoader.loadImage(this.activity, imageUrl, localProductViewHolder.rightImage, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - DisplayUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
      
    		localProductViewHolder.rightInfo.setText(localCategoryItem2.title);
    		localProductViewHolder.rightPrice.setText(localCategoryItem2.price.format());
    		// A new listener is attached on every bind, replacing the one left from the product
    		// the recycled row showed before.
    		localProductViewHolder.rightLayout.setOnClickListener(new RightItemClickListener(this, localCategoryItem2));
    	}
    }

    return paramView;
  }
}
