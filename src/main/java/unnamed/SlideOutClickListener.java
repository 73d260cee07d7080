/*
 * Close-button handler for the product panel. It starts a 500 ms animation that moves the panel
 * from its place up by one screen height, then sets the panel GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

final class SlideOutClickListener
  implements View.OnClickListener
{
  private ChatImageClickListener parent;

  SlideOutClickListener(ChatImageClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(View paramView)
  {
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.parent.adapter.activity.screenHeight * -1);
    localTranslateAnimation.setDuration(500L);
    WeShopMessageHistroyListView.getProductPanel(this.parent.adapter.listView).startAnimation(localTranslateAnimation);
    WeShopMessageHistroyListView.getProductPanel(this.parent.adapter.listView).setVisibility(View.GONE);
  }
}
