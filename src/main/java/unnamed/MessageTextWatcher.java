/*
 * Copies each edit of a shop's message box into the cart view's OrderMessage for that shop. The
 * message is found by comparing its type with the cart item's seller id.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a shop header's message box in the order message of that shop, which the submit sends as
 * "sellerComment_<shop>".
 */
final class MessageTextWatcher implements TextWatcher {
    private CartAdapter adapter;
    private CartItem item;

    MessageTextWatcher(CartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this callback acts, storing the whole text as it stands after the edit.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        for (int i = 0; i < this.adapter.cartView.orderMessages.size(); i++) {
            OrderMessage message = this.adapter.cartView.orderMessages.get(i);
            // Only the first match is updated. If no message has this seller id, the text is not
            // kept.
            if (message.type == this.item.sellerId) {
                message.message = s.toString();
                break;
            }
        }
    }
}
