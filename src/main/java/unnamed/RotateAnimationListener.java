/*
 * Listener for the product panel's slide-in animation. It sets the arrow view's rotation to 180
 * degrees when the animation starts and to 360 when it ends. Both steps run only on API level 11
 * and later, where View.setRotation exists.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

final class RotateAnimationListener
  implements Animation.AnimationListener
{
  private ChatImageClickListener parent;

  RotateAnimationListener(ChatImageClickListener parent)
  {
    this.parent = parent;
  }

  public final void onAnimationEnd(Animation animation)
  {
    if (Build.VERSION.SDK_INT >= 11)
      WeShopMessageHistroyListView.getArrowView(this.parent.adapter.listView).setRotation(360.0F);
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
    if (Build.VERSION.SDK_INT >= 11)
      WeShopMessageHistroyListView.getArrowView(this.parent.adapter.listView).setRotation(180.0F);
  }
}
