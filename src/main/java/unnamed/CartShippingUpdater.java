/*
 * Applies a shipping quote reply on the UI thread. On success it writes each quote into the
 * matching shop group's ShippingEntry, refreshes the list and rebuilds the shown total; on failure
 * it shows the server message.
 */
package unnamed;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopOrderCartView;

final class CartShippingUpdater
  implements Runnable
{
  private CartShippingTask task;
  private ShippingResponse result;

  CartShippingUpdater(CartShippingTask shippingTask, ShippingResponse response)
  {
    this.task = shippingTask;
    this.result = response;
  }

  @Override
  public final void run()
  {
    if (this.result.status.success)
    {
      // Attach each quoted shipping fee to the matching cart group.
      for (int i = 0; i < this.task.host.cartView.shopGroups.size(); i++)
      {
        // Only the first element of each group is read, matched against quotes by itemId, and it
        // must be a ShippingEntry for the cast to hold.
        ShippingEntry entry = (ShippingEntry)((ArrayList)this.task.host.cartView.shopGroups.get(i)).get(0);
        for (int j = 0; j < this.result.items.size(); j++)
        {
          if (entry.itemId == this.result.items.get(j).itemId)
          {
              // Types -1 and 0 show the shippingprice string with the quote label beside it; type
              // 1 shows the label with the formatted price; other types leave the entry unchanged.
              switch (this.result.items.get(j).quote.type)
              {
              case -1:
              case 0:
                entry.price = WeShopOrderCartView.getActivity(this.task.host.cartView).getResources().getString(R.string.shippingprice);
                entry.priceLabel = this.result.items.get(j).quote.label;
                break;
              case 1:
                entry.price = this.result.items.get(j).quote.label;
                entry.priceLabel = this.result.items.get(j).quote.price.format();
                break;
              default:
                break;
              }
          }
        }
      }
      this.task.host.source.notifyDataSetChanged();
      // Recompute the order total with the quoted shipping fees.
      WeShopOrderCartView.setTotalPrice(this.task.host.cartView, WeShopOrderCartView.getGoodsTotal(this.task.host.cartView));
      for (int i = 0; i < this.result.items.size(); i++)
      {
        ShippingQuote quote = this.result.items.get(i).quote;
        // Starting from the goods total means a repeated reply does not count fees twice. Only
        // quotes with a positive type and a non-empty price value are added, e.g. goods 100.0 plus
        // a quote of 8.5 shows the symbol then 108.50.
        if ((quote.type > 0) && (quote.price != null) && (quote.price.value != null) && (!quote.price.value.equals("")))
        {
          WeShopOrderCartView.addToTotalPrice(this.task.host.cartView, Double.parseDouble(quote.price.value));
        }
      }
      WeShopOrderCartView.getTotalPriceView(this.task.host.cartView).setText(WeShopOrderCartView.getCurrencySymbol(this.task.host.cartView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderCartView.getTotalPrice(this.task.host.cartView)) }));
    }
    else
    {
      WeShopOrderCartView.showMessage(this.task.host.cartView, WeShopOrderCartView.getActivity(this.task.host.cartView), this.result.status.message);
    }
  }
}
