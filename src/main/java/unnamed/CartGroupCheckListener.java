/*
 * Toggles a group header row in the cart together with every item row under it, and keeps the
 * selected total and the select-all icon in step. A row whose goods is null is a header, and the
 * rows after it up to the next header or the list end are its items. New states go to both the row
 * objects and the view's check-state map, and then the item list, total label and adapter are
 * refreshed.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopCartView;

final class CartGroupCheckListener implements View.OnClickListener {
    private ShopCartAdapter adapter;
    private int position;

    CartGroupCheckListener(ShopCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int index;
        if(this.adapter.items.get(this.position).checked) {
            this.adapter.shopCartView.checkStates.put(this.position, Boolean.valueOf(false));
            this.adapter.items.get(this.position).checked = false;

            // Walks the group's items until the next header or the list end, taking price times
            // quantity off the total for each one. For example, price "2.5" with quantity 4
            // removes 10.0.
            for(index = this.position + 1; index < this.adapter.getCount() && this.adapter.items.get(index).goods != null; ++index) {
                WeShopCartView.setTotalPrice(this.adapter.shopCartView, Double.valueOf(WeShopCartView.getTotalPrice(this.adapter.shopCartView).doubleValue() - Double.parseDouble(this.adapter.items.get(index).goods.price) * (double)this.adapter.items.get(index).quantity));
                this.adapter.shopCartView.checkStates.put(index, Boolean.valueOf(false));
                this.adapter.items.get(index).checked = false;
            }

            // Once a group is unchecked, not everything is selected, so the select-all icon is
            // cleared.
            WeShopCartView.getCheckAllIcon(this.adapter.shopCartView).setImageDrawable(this.adapter.activity.getResources().getDrawable(yxad.com.client2779769.R.drawable.icon_unchecked));
        } else {
            this.adapter.shopCartView.checkStates.put(this.position, Boolean.valueOf(true));
            this.adapter.items.get(this.position).checked = true;

            for(index = this.position + 1; index < this.adapter.getCount() && this.adapter.items.get(index).goods != null; ++index) {
                // Only items that were not yet checked add to the total, so an item already
                // selected is not counted twice.
                if(!this.adapter.items.get(index).checked) {
                    WeShopCartView.setTotalPrice(this.adapter.shopCartView, Double.valueOf(WeShopCartView.getTotalPrice(this.adapter.shopCartView).doubleValue() + Double.parseDouble(this.adapter.items.get(index).goods.price) * (double)this.adapter.items.get(index).quantity));
                }

                this.adapter.shopCartView.checkStates.put(index, Boolean.valueOf(true));
                this.adapter.items.get(index).checked = true;
            }

            // The select-all icon is set only when the view reports every row checked; otherwise
            // it is left as it was.
            if(WeShopCartView.isAllChecked(this.adapter.shopCartView)) {
                WeShopCartView.getCheckAllIcon(this.adapter.shopCartView).setImageDrawable(this.adapter.activity.getResources().getDrawable(yxad.com.client2779769.R.drawable.icon_checked));
            }
        }

        WeShopCartView.setCartItems(this.adapter.shopCartView, this.adapter.items);
        // The label shows the absolute value of the running total, formatted as money.
        WeShopCartView.getTotalView(this.adapter.shopCartView).setText("" + DisplayUtil.formatMoney(Math.abs(WeShopCartView.getTotalPrice(this.adapter.shopCartView).doubleValue())));
        WeShopCartView.getAdapter().notifyDataSetChanged();
    }
}
