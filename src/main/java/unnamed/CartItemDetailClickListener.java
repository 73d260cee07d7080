package unnamed;

import android.view.View;

/**
 * A tap on a cart row's info area opens that goods' detail page.
 */
final class CartItemDetailClickListener implements View.OnClickListener {
    private ShopCartAdapter adapter;
    private CartItem2 item;

    CartItemDetailClickListener(ShopCartAdapter adapter, CartItem2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.loadItemById(this.adapter.activity, this.item.itemId);
    }
}
