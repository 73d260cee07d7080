/*
 * Click handler that runs the action of the first item in its DynamicItem's shortcut block, using
 * the user info view's activity; the block needs at least one item or get(0) throws.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

public final class ShortcutClickListener
  implements View.OnClickListener
{
  private DynamicItem section;
  private WeShopUserInfoView view;

   public ShortcutClickListener(WeShopUserInfoView paramWeShopUserInfoView, DynamicItem paramDynamicItem)
  {
    this.view = paramWeShopUserInfoView;
    this.section = paramDynamicItem;
  }

  public final void onClick(View paramView)
  {
	  ActionDispatcher.runAction(WeShopUserInfoView.getActivity(this.view), ((CategoryItem)this.section.shortcutBlock.items.get(0)).action, null);
  }
}
