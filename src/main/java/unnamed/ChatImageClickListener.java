/*
 * Opens the product panel for a chat message's attachment. It searches the list view's products
 * for the message's productId and fills and shows the panel for the first match. The panel slides
 * in over 500 ms, and the close button is wired to SlideOutClickListener. With no product list or
 * no match, a tap does nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import java.util.Iterator;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

final class ChatImageClickListener
  implements View.OnClickListener
{
  final ChatAdapter adapter;
  private ChatMessage item;

  ChatImageClickListener(ChatAdapter adapter, ChatMessage item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View paramView)
  {
    if (WeShopMessageHistroyListView.getProducts(this.adapter.listView) == null)
      return;
    Iterator localIterator = WeShopMessageHistroyListView.getProducts(this.adapter.listView).iterator();
    while (localIterator.hasNext())
    {
      ProductItem localProductItem = (ProductItem)localIterator.next();
      if (localProductItem.id != this.item.productId) {
        continue;
      }
      // The product image is a square three fifths of the screen width, e.g. 648 px on a 1080 px
      // screen, and the same size is passed to getImageUrl.
      int i = this.adapter.activity.screenWidth * 3 / 5;
      WeShopMessageHistroyListView.getProductImage(this.adapter.listView).getLayoutParams().width = i;
      WeShopMessageHistroyListView.getProductImage(this.adapter.listView).getLayoutParams().height = i;
      WeShopMessageHistroyListView.getProductImage(this.adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
      this.adapter.activity.resourceLoader.loadImage(this.adapter.activity, ApiClient.getImageUrl(this.adapter.activity, localProductItem.image, i, i), WeShopMessageHistroyListView.getProductImage(this.adapter.listView), this.adapter.activity.iconBitmap, i, i, null, 0);
      WeShopMessageHistroyListView.getProductName(this.adapter.listView).setText(localProductItem.name);
      WeShopMessageHistroyListView.getProductPrice(this.adapter.listView).setText(localProductItem.price.format());
      WeShopMessageHistroyListView.getProductPanel(this.adapter.listView).setVisibility(View.VISIBLE);
      // Slide the product panel in from above the screen
      TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, this.adapter.activity.screenHeight * -1, 0.0F);
      // RotateAnimationListener turns the arrow view to 180 degrees as the slide starts and to 360
      // as it ends.
      localTranslateAnimation.setAnimationListener(new RotateAnimationListener(this));
      localTranslateAnimation.setDuration(500L);
      WeShopMessageHistroyListView.getProductPanel(this.adapter.listView).startAnimation(localTranslateAnimation);
      // The close handler is set again on each open, replacing the previous one.
      WeShopMessageHistroyListView.getCloseButton(this.adapter.listView).setOnClickListener(new SlideOutClickListener(this));
      return;
    }
  }
}
