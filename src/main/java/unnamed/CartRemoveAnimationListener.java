/*
 * Completes a confirmed cart deletion when the removal animation ends. It drops the item row, then
 * either drops its group header or rechecks whether that header should be checked. If the item was
 * selected, its amount comes off the total. Removing a row shifts later indexes, so the view's
 * check-state map is rebuilt from the rows before the empty layout or the select-all icon is
 * updated. All state is reached through the chain from the removal task back to the click listener
 * holding the adapter, item and position.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import yxad.com.client2779769.view.WeShopCartView;

final class CartRemoveAnimationListener implements Animation.AnimationListener {
    private CartRemoveRunnable removeTask;

    CartRemoveAnimationListener(CartRemoveRunnable removeTask) {
        this.removeTask = removeTask;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // After this removal, the position indexes the row that followed the deleted one.
        this.removeTask.request.listener.delete.adapter.items.remove(this.removeTask.request.listener.delete.position);
        // Example: with [H1, a, H2, b], deleting b at position 3 leaves [H1, a, H2]. The position
        // equals the size of 3 and row 2 is a header, so row 2 is removed too.
        if(this.removeTask.request.listener.delete.position == this.removeTask.request.listener.delete.adapter.items.size() && this.removeTask.request.listener.delete.adapter.items.get(this.removeTask.request.listener.delete.position - 1).goods == null) {
            // The removed item was the last of the last group: drop its header too
            this.removeTask.request.listener.delete.adapter.items.remove(this.removeTask.request.listener.delete.position - 1);
        } else if(this.removeTask.request.listener.delete.position >= this.removeTask.request.listener.delete.adapter.items.size() - 1 || this.removeTask.request.listener.delete.adapter.items.get(this.removeTask.request.listener.delete.position - 1).goods != null || this.removeTask.request.listener.delete.adapter.items.get(this.removeTask.request.listener.delete.position).goods != null) {
            // Whether every following item of the same group is checked
            boolean restChecked;
            // In this branch the group still has items, so its header may now qualify for
            // checking. Both scans start from the position itself, which is the row after the
            // deleted one.
            if(this.removeTask.request.listener.delete.position != this.removeTask.request.listener.delete.adapter.items.size()) {
                int nextIndex = this.removeTask.request.listener.delete.position;
                restChecked = false;
                while(nextIndex < this.removeTask.request.listener.delete.adapter.items.size()) {
                    if(this.removeTask.request.listener.delete.adapter.items.get(nextIndex).goods == null) {
                        restChecked = true;
                        break;
                    }

                    if(this.removeTask.request.listener.delete.adapter.items.get(nextIndex).goods == null || !this.removeTask.request.listener.delete.adapter.items.get(nextIndex).checked) {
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
            int prevIndex = this.removeTask.request.listener.delete.position - 1;
            // A checked item marks the header as checkable but the walk goes on. An unchecked item
            // ends it with -1, and a header ends it with its own index.
            boolean headerCheckable = false;
            while(true) {
                if(prevIndex < 0) {
                    prevIndex = -1;
                    break;
                }

                if(this.removeTask.request.listener.delete.adapter.items.get(prevIndex).checked && this.removeTask.request.listener.delete.adapter.items.get(prevIndex).goods != null) {
                    headerCheckable = true;
                } else {
                    if(!this.removeTask.request.listener.delete.adapter.items.get(prevIndex).checked && this.removeTask.request.listener.delete.adapter.items.get(prevIndex).goods != null) {
                        prevIndex = -1;
                        headerCheckable = false;
                        break;
                    }

                    if(this.removeTask.request.listener.delete.adapter.items.get(prevIndex).goods == null) {
                        headerCheckable = true;
                        break;
                    }
                }

                --prevIndex;
            }

            // Only the header is marked here; the select-all icon is handled after the map is
            // rebuilt below.
            if(headerCheckable && restChecked && prevIndex >= 0) {
                this.removeTask.request.listener.delete.adapter.shopCartView.checkStates.put(prevIndex, Boolean.valueOf(true));
                this.removeTask.request.listener.delete.adapter.items.get(prevIndex).checked = true;
            }
        } else {
            // This branch covers a deleted item that was the only item of a middle group. Example:
            // with [H1, a, H2, b], deleting a at position 1 leaves [H1, H2, b]. Rows 0 and 1 are
            // both headers, so H1 at row 0 is removed.
            this.removeTask.request.listener.delete.adapter.items.remove(this.removeTask.request.listener.delete.position - 1);
        }

        // The deleted item's price times quantity comes off the total only if it was selected. For
        // example, price "12.00" with quantity 3 removes 36.0.
        if(this.removeTask.request.listener.delete.item.checked) {
            WeShopCartView.setTotalPrice(this.removeTask.request.listener.delete.adapter.shopCartView, Double.valueOf(WeShopCartView.getTotalPrice(this.removeTask.request.listener.delete.adapter.shopCartView).doubleValue() - Double.parseDouble(this.removeTask.request.listener.delete.item.goods.price) * (double)this.removeTask.request.listener.delete.item.quantity));
            WeShopCartView.getTotalView(this.removeTask.request.listener.delete.adapter.shopCartView).setText("" + DisplayUtil.formatMoney(Math.abs(WeShopCartView.getTotalPrice(this.removeTask.request.listener.delete.adapter.shopCartView).doubleValue())));
        }

        WeShopCartView.setCartItems(this.removeTask.request.listener.delete.adapter.shopCartView, this.removeTask.request.listener.delete.adapter.items);
        // The map is keyed by row index, so it is cleared and refilled from each row's checked
        // flag now that rows have shifted.
        this.removeTask.request.listener.delete.adapter.shopCartView.checkStates.clear();

        for(int index = 0; index < this.removeTask.request.listener.delete.adapter.items.size(); ++index) {
            if(this.removeTask.request.listener.delete.adapter.items.get(index).checked) {
                this.removeTask.request.listener.delete.adapter.shopCartView.checkStates.put(index, Boolean.valueOf(true));
            } else {
                this.removeTask.request.listener.delete.adapter.shopCartView.checkStates.put(index, Boolean.valueOf(false));
            }
        }

        // With nothing left, show the empty view and hide the header, footer and list.
        if(this.removeTask.request.listener.delete.adapter.items.size() == 0) {
            this.removeTask.request.listener.delete.adapter.shopCartView.findViewById(yxad.com.client2779769.R.id.isEmpty).setVisibility(View.VISIBLE);
            this.removeTask.request.listener.delete.adapter.shopCartView.findViewById(yxad.com.client2779769.R.id.headerLayout).setVisibility(View.GONE);
            this.removeTask.request.listener.delete.adapter.shopCartView.findViewById(yxad.com.client2779769.R.id.footerLayout).setVisibility(View.GONE);
            this.removeTask.request.listener.delete.adapter.shopCartView.findViewById(yxad.com.client2779769.R.id.lvGoods).setVisibility(View.GONE);
        } else if(WeShopCartView.isAllChecked(this.removeTask.request.listener.delete.adapter.shopCartView)) {
            WeShopCartView.getCheckAllIcon(this.removeTask.request.listener.delete.adapter.shopCartView).setImageDrawable(this.removeTask.request.listener.delete.adapter.activity.getResources().getDrawable(yxad.com.client2779769.R.drawable.icon_checked));
        }

        WeShopCartView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
