/*
 * Holds a WeShopMyOrderView and passes order data to it through showOrders whenever bindOrders is
 * called.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopMyOrderView;

public class MyOrderViewHelper {
	public final WeShopMyOrderView orderView;
   public MyOrderViewHelper(WeShopMyOrderView instance) {
	   orderView = instance;
	}
   public void bindOrders(OrderInfo orderinfo) {
   	orderView.showOrders(orderinfo);
   }
}
