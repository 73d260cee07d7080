/*
 * Binds feed items to grid cells in two layouts: items whose detail type is 1 get an inflated shop
 * cell with image, title, tab background, prices and a status badge, and all other items get a
 * MyGridImageTextItem with image, title and summary. Each layout keeps its own holder in the view
 * tag, so a recycled view is reused only when its tag matches the layout. Image sizes come from
 * the column width.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.MyGridImageTextItem;
import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * 网格文字广告
 */
public final class GridItemAdapter extends BaseAdapter {
   private CListGridImgTxtView gridView;
   /**
    * Taken from getFeedItems; GridRefreshTask reassigns this reference and calls
    * notifyDataSetChanged when later pages are added.
    */
   ArrayList items;
   BaseActivity activity;
   private LayoutInflater inflater;


   GridItemAdapter(CListGridImgTxtView gridView, BaseActivity activity) {
      super();
      this.gridView = gridView;
      this.items = CListGridImgTxtView.getFeedItems(gridView);
      this.activity = activity;
      this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
   }


   public final int getCount() {
      return items.size();
   }


   public final Object getItem(int position) {
      return items.get(position);
   }


   public final long getItemId(int position) {
      return position;
   }


   public final View getView(int position, View view, ViewGroup viewGroup) {
      View convertView = view;
      // Set once the shop layout is bound; while false, the text layout below is used, which
      // covers a null detail, type 0 and any type but 1.
      boolean isSet = false;
      // 列宽减去20dp的边距作为图标宽度
      final int iconWidth = CListGridImgTxtView.getColumnWidth(gridView) - DisplayUtil.dip2px(this.activity, 20.0F);

      FeedItem item = (FeedItem) items.get(position);
      if (item == null) {
         return null;
      }

      
      // 具体化列表项
      if (item.detail!=null && item.detail.type!=0) {
         switch (item.detail.type) {
         case 1:
            ImageItemHolder imageH;

            // A recycled view is reused only if its tag is an ImageItemHolder; a text cell or an
            // untagged view makes a fresh shop cell instead.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ImageItemHolder)) {
               ApiClient.log("CListGridImageTxtActivity new holder");

               imageH = new ImageItemHolder(this, (byte) 0);
               convertView = this.inflater.inflate(R.layout.listitemgrid_shop, null);

               // 将具体内容视图保存在Tag内，加快速度
               imageH.icon = ((ImageView) convertView.findViewById(R.id.listicon));

               imageH.title = ((TextView) convertView.findViewById(R.id.title));
               imageH.itemBar = ((RelativeLayout) convertView.findViewById(R.id.itembar));
               imageH.status = ((TextView) convertView.findViewById(R.id.Status));
               imageH.promotionPrice = ((TextView) convertView.findViewById(R.id.PromotionPrice));
               imageH.originalPrice = ((TextView) convertView.findViewById(R.id.OriginalPrice));
               // Example: with a 300 px column and dip2px giving 40, iconWidth is 260, so the icon
               // is 260 by 260 and the bar is 260 wide and 260 / 4 + 10 = 75 high.
               imageH.icon.getLayoutParams().width = iconWidth;
               imageH.icon.getLayoutParams().height = iconWidth;

               imageH.itemBar.getLayoutParams().width = iconWidth;
               imageH.itemBar.getLayoutParams().height = iconWidth / 4 + 10;

               
               // Sizes are set only when the cell is created, and the holder in the tag lets later
               // binds skip findViewById.
               convertView.setTag(imageH);
               

            } else {
               // Every field below is set on each bind, either shown or hidden, so a reused cell
               // keeps nothing from its previous item.
               imageH = (ImageItemHolder) convertView.getTag();

            }

            // 绑定图标
            if (!item.detail.shop.image.equals("")) {
               imageH.icon.setVisibility(View.VISIBLE);
              
               this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.detail.shop.image, iconWidth, iconWidth),
                		imageH.icon, this.activity.iconBitmap, iconWidth,iconWidth, null,0);

            } else {
             
               imageH.icon.setVisibility(View.GONE);
            
         }
           // 绑定描述文本

            if (!item.detail.shop.title.equals("")) {
               imageH.title.setVisibility(View.VISIBLE);
               imageH.title.setText(Html.fromHtml(item.detail.shop.title));
              
            } else {
               imageH.title.setVisibility(View.GONE);
               
               
            } 
            

            // 绑定文字区域背景
            if (item.detail.shop.tab != 0) {

               // The tab number selects a drawable named "tab_" plus the number, e.g. "tab_2";
               // when no such resource is found, a BackgroundImageTask is executed for that name
               // to set the bar background.
               int resId = DisplayUtil.getDrawableId(this.activity, "tab_" + item.detail.shop.tab);

               if (resId == 0) 
                  new BackgroundImageTask(this.activity, imageH.itemBar, "tab_" + item.detail.shop.tab).execute();

               else 
                  imageH.itemBar.setBackgroundResource(resId);
               
            } else {

          
                  // Tab 0 falls back to the tab_3 background.
                  imageH.itemBar.setBackgroundResource(R.drawable.tab_3);

            }



            // A promotion price of "0" hides the field. The HL string resource picks the format:
            // "0" puts the yuan string before the raw price, "2" appends a fixed suffix to the
            // price from DisplayUtil.formatPrice, and any other value puts the yuan string before
            // the formatted price.
            if (!item.detail.shop.promotionPrice.equals("0")) {
               // 设置促销价
               imageH.promotionPrice.setVisibility(View.VISIBLE);

               if (this.activity.getString(R.string.HL).equals("0")) {
                  imageH.promotionPrice.setText(this.activity.getString(R.string.yuan) + item.detail.shop.promotionPrice);
               } else {
                  if (this.activity.getString(R.string.HL).equals("2")) {
                     String s = DisplayUtil.formatPrice(item.detail.shop.promotionPrice);
                     imageH.promotionPrice.setText(s + "\u5186");
                  } else {
                     String s = DisplayUtil.formatPrice(item.detail.shop.promotionPrice);
                     imageH.promotionPrice.setText(this.activity.getString(R.string.yuan) + s);
                  }
               }

            } else {
               imageH.promotionPrice.setVisibility(View.GONE);
            }

            // Unlike the promotion price, an empty original price is hidden too; a shown one is
            // drawn struck through.
            if (!item.detail.shop.originalPrice.equals("0") && !item.detail.shop.originalPrice.equals("")) {
               // 设置原价
               imageH.originalPrice.setVisibility(View.VISIBLE);
               imageH.originalPrice.setText(this.activity.getString(R.string.yuan)+item.detail.shop.originalPrice);
               imageH.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置文字加上删除线

            } else {
               imageH.originalPrice.setVisibility(View.GONE);
            }


            // Unknown tabs get the same color as tab 3. Tab 0 also gets the tab 3 color, as it
            // uses the tab_3 background.
            if (item.detail.shop.tab != 0) {
 				switch (item.detail.shop.tab) {
 				case 1: {
 					// 灰色
 					imageH.statusColor =  -7500403;
 					break;
 				}
 				case 2: {
 					// 绿色
 					imageH.statusColor =  -11499221;
 					break;
 				}
 				case 3: {
 					// 橙色
 					imageH.statusColor =  -48636;
 					break;
 				}
 				case 4: {
 					// 蓝色
 					imageH.statusColor =  -15424599;
 					break;
 				}
 				default:
 					imageH.statusColor = -48636;
 				}
 			} else {
 				imageH.statusColor = -48636;
 			}
 			
 			if (!item.detail.shop.status.equals("")) {
 				// 设置状态显示区域
 				imageH.status.setVisibility(View.VISIBLE);
 				// The badge background takes statusColor as an ARGB int chosen from the tab above.
 				imageH.status.setBackgroundColor(imageH.statusColor);
 				imageH.status.setText(item.detail.shop.status);
 			} else {
 				imageH.status.setVisibility(View.GONE);
 			}

            // 绑定列表的触摸效果
            convertView.setOnTouchListener(new ItemTouchListener(this));

            // 设置样式
            convertView.setBackgroundColor(this.activity.getResources().getColor(R.color.listcolor1));


            // 绑定Item的单击事件
            convertView.setOnClickListener(new ContentClickListener(this.activity, item));

            // Marks the item as bound so the text layout is skipped; the touch and click listeners
            // above are replaced on each bind, so they act on the current item.
            isSet = true;




            break;




         default:
            break;



         }

      }




      if (!isSet) {

         TextItemHolder textItemH;

         // The text cell is made when there is no view, no tag or a shop holder tag, e.g. when a
         // shop item's cell is recycled for a text item.
         if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof TextItemHolder)) {


            // 创建具体页面
            textItemH = new TextItemHolder(this,(byte)0);


            MyGridImageTextItem MitemView = new MyGridImageTextItem(this.activity, iconWidth, true);
            textItemH.icon = MitemView.imageView;

            textItemH.title = MitemView.titleView;

            textItemH.summary = MitemView.summaryView;

            convertView = MitemView;

            convertView.setTag(textItemH);
         } else {
            textItemH = (TextItemHolder) convertView.getTag();
         }


         // 设置布局

         convertView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.gridView), AbsListView.LayoutParams.WRAP_CONTENT));

         convertView.setClickable(true);


         textItemH.icon.setAdjustViewBounds(false);
         // The image is requested at 90% of iconWidth, e.g. (int)(260 * 0.9) = 234 px, with 0
         // passed as height, and only the icon, not the whole cell, opens the item on click.
         textItemH.icon.setScaleType(ImageView.ScaleType.CENTER);
         // 设置项目标题
         textItemH.title.setText(Html.fromHtml(item.title));
         textItemH.summary.setText(Html.fromHtml(item.summary)); //设置项目描述
         

         // 加载项目图标

         this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.image, (int) (iconWidth * 0.9)),
               textItemH.icon, this.activity.iconBitmap, (int) (iconWidth * 0.9),0, null,0);



         // 绑定广告具体内容点击事件
         textItemH.icon.setOnClickListener(new ContentClickListener(this.activity, item));


      }


      return convertView;

   }


 
}
