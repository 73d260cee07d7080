/*
 * Click handler that runs the action of the second item in its DynamicItem's section block, using
 * the user info view's activity; the block needs at least two items or get(1) throws.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

public final class SecondSectionClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private DynamicItem section;

  public SecondSectionClickListener(WeShopUserInfoView paramWeShopUserInfoView, DynamicItem paramDynamicItem)
  {
    this.view = paramWeShopUserInfoView;
    this.section = paramDynamicItem;
  }

  public final void onClick(View paramView)
  {
	  ActionDispatcher.runAction(WeShopUserInfoView.getActivity(this.view), ((CategoryItem)this.section.sectionBlock.items.get(1)).action, null);
  }
}
