/*
 * Runs on the user info view's handler after OrderCountLoader gets a successful result. It hides
 * the loading view, then updates five badges: waitPay, waitShip, waitReceive, waitReview and
 * refund. Each badge follows the same rule. A count above zero makes the badge visible with the
 * count as its text, and a count of zero or below hides it with GONE.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopUserInfoView;

final class OrderCountUpdater
  implements Runnable
{
  /**
   * Used only to reach its view, which holds the badge views.
   */
  private OrderCountLoader loader;
  private OrderCountResult counts;

  OrderCountUpdater(OrderCountLoader paramOrderCountLoader, OrderCountResult paramOrderCountResult)
  {
    this.loader = paramOrderCountLoader;
    this.counts = paramOrderCountResult;
  }

  public final void run()
  {
    WeShopUserInfoView.getLoadingView(this.loader.view).setVisibility(View.GONE);
    // Example: a waitPayCount of 3 shows the badge with text "3". A later result of 0 hides the
    // badge, so an old number is not left on screen.
    if (this.counts.waitPayCount > 0)
    {
    	WeShopUserInfoView.getWaitPayCountView(this.loader.view).setVisibility(View.VISIBLE);
    	// Joining with the empty string turns the int into text. Passing the int straight to
    	// setText would make TextView read it as a string resource id.
    	WeShopUserInfoView.getWaitPayCountView(this.loader.view).setText("" + this.counts.waitPayCount);
    }
    else
    {
    	WeShopUserInfoView.getWaitPayCountView(this.loader.view).setVisibility(View.GONE);
    }
    
    if (this.counts.waitShipCount > 0)
    {
    	WeShopUserInfoView.getWaitShipCountView(this.loader.view).setVisibility(View.VISIBLE);
    	WeShopUserInfoView.getWaitShipCountView(this.loader.view).setText("" + this.counts.waitShipCount);
    }
    else
    {
    	WeShopUserInfoView.getWaitShipCountView(this.loader.view).setVisibility(View.GONE);
    }
    
    if (this.counts.waitReceiveCount > 0)
    {
    	WeShopUserInfoView.getWaitReceiveCountView(this.loader.view).setVisibility(View.VISIBLE);
    	WeShopUserInfoView.getWaitReceiveCountView(this.loader.view).setText("" + this.counts.waitReceiveCount);
    }
    else
    {
    	WeShopUserInfoView.getWaitReceiveCountView(this.loader.view).setVisibility(View.GONE);
    }
    
    if (this.counts.waitReviewCount > 0)
    {
    	WeShopUserInfoView.getWaitReviewCountView(this.loader.view).setVisibility(View.VISIBLE);
    	WeShopUserInfoView.getWaitReviewCountView(this.loader.view).setText("" + this.counts.waitReviewCount);
    }
    else
    {
    	WeShopUserInfoView.getWaitReviewCountView(this.loader.view).setVisibility(View.GONE);
    }
    
    if (this.counts.refundCount > 0)
    {
    	WeShopUserInfoView.getRefundCountView(this.loader.view).setVisibility(View.VISIBLE);
    	WeShopUserInfoView.getRefundCountView(this.loader.view).setText("" + this.counts.refundCount);
    }
    else
    {
    	WeShopUserInfoView.getRefundCountView(this.loader.view).setVisibility(View.GONE);
    }
  }
}
