/*
 * Toggles one item row in the cart and moves the selected total by that item's price times
 * quantity. It also keeps the group header's check in step. Unchecking an item unchecks the
 * nearest header above it and the select-all icon. Checking an item checks the header only if
 * every other item in the group is checked, which takes a forward scan and a backward scan. New
 * states go to both the rows and the view's check-state map before the label and adapter are
 * refreshed.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopCartView;

final class CartItemCheckListener implements View.OnClickListener {
    private ShopCartAdapter adapter;
    private CartItem2 item;
    private int position;

    CartItemCheckListener(ShopCartAdapter adapter, CartItem2 item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        boolean headerCheckable = false;
        if(this.item.checked) {
            this.adapter.shopCartView.checkStates.put(this.position, Boolean.valueOf(false));
            this.adapter.items.get(this.position).checked = false;
            // The price is a string that is parsed on every click, so a non-numeric price throws
            // out of the handler before any display update.
            WeShopCartView.setTotalPrice(this.adapter.shopCartView, Double.valueOf(WeShopCartView.getTotalPrice(this.adapter.shopCartView).doubleValue() - Double.parseDouble(this.item.goods.price) * (double)this.item.quantity));

            // Uncheck the group header above this item
            for(int prevIndex = this.position - 1; prevIndex >= 0; --prevIndex) {
                if(this.adapter.items.get(prevIndex).goods == null) {
                    this.adapter.shopCartView.checkStates.put(prevIndex, Boolean.valueOf(false));
                    this.adapter.items.get(prevIndex).checked = false;
                    break;
                }
            }

            WeShopCartView.getCheckAllIcon(this.adapter.shopCartView).setImageDrawable(this.adapter.activity.getResources().getDrawable(yxad.com.client2779769.R.drawable.icon_unchecked));
        } else {
            this.adapter.shopCartView.checkStates.put(this.position, Boolean.valueOf(true));
            this.adapter.items.get(this.position).checked = true;
            WeShopCartView.setTotalPrice(this.adapter.shopCartView, Double.valueOf(WeShopCartView.getTotalPrice(this.adapter.shopCartView).doubleValue() + Double.parseDouble(this.item.goods.price) * (double)this.item.quantity));

            // Whether every following item of the same group is checked
            boolean restChecked;
            // Forward scan over later items of the group. A last row has no followers and counts
            // as complete. Reaching a header or running off the end after checked items gives
            // true, and an unchecked item gives false.
            if(this.position != this.adapter.items.size() - 1) {
                int nextIndex = this.position + 1;
                restChecked = false;
                while(nextIndex < this.adapter.items.size()) {
                    if(this.adapter.items.get(nextIndex).goods == null) {
                        restChecked = true;
                        break;
                    }

                    if(!this.adapter.items.get(nextIndex).checked) {
                        restChecked = false;
                        break;
                    }

                    ++nextIndex;
                    restChecked = true;
                }
            } else {
                restChecked = true;
            }

            // Walk back to the group header, giving up on any unchecked item
            int prevIndex = this.position - 1;
            boolean prevChecked = false;
            while(true) {
                if(prevIndex < 0) {
                    prevIndex = -1;
                    headerCheckable = prevChecked;
                    break;
                }

                if(this.adapter.items.get(prevIndex).checked && this.adapter.items.get(prevIndex).goods != null) {
                    prevChecked = true;
                } else {
                    if(!this.adapter.items.get(prevIndex).checked && this.adapter.items.get(prevIndex).goods != null) {
                        prevIndex = -1;
                        break;
                    }

                    if(this.adapter.items.get(prevIndex).goods == null) {
                        headerCheckable = true;
                        break;
                    }
                }

                --prevIndex;
            }

            // Example: rows [H, a checked, b clicked, c checked] with b at position 2. The forward
            // scan passes c and ends true, and the backward scan passes a and stops at H with
            // index 0, so H gets checked.
            if(headerCheckable && restChecked && prevIndex >= 0) {
                this.adapter.shopCartView.checkStates.put(prevIndex, Boolean.valueOf(true));
                this.adapter.items.get(prevIndex).checked = true;
                if(WeShopCartView.isAllChecked(this.adapter.shopCartView)) {
                    WeShopCartView.getCheckAllIcon(this.adapter.shopCartView).setImageDrawable(this.adapter.activity.getResources().getDrawable(yxad.com.client2779769.R.drawable.icon_checked));
                }
            }
        }

        WeShopCartView.setCartItems(this.adapter.shopCartView, this.adapter.items);
        WeShopCartView.getTotalView(this.adapter.shopCartView).setText("" + DisplayUtil.formatMoney(Math.abs(WeShopCartView.getTotalPrice(this.adapter.shopCartView).doubleValue())));
        WeShopCartView.getAdapter().notifyDataSetChanged();
    }
}
