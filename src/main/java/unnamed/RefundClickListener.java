/*
 * Click handler that sets the action type of its DynamicItem's section-block action to the fixed
 * value 200010, then runs that action in the view's activity.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

public final class RefundClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private DynamicItem section;

   public RefundClickListener(WeShopUserInfoView paramWeShopUserInfoView, DynamicItem paramDynamicItem)
  {
    this.view = paramWeShopUserInfoView;
    this.section = paramDynamicItem;
  }

  public final void onClick(View paramView)
  {
	  // The type is written into the section's own action object, so the change stays after the
	  // click for any later user of that object.
	  this.section.sectionBlock.action.actionType = 200010;
	  ActionDispatcher.runAction(WeShopUserInfoView.getActivity(this.view), this.section.sectionBlock.action, null);
  }
}
