/*
 * Binds the order cart list, where each CartItem is drawn either as a shop header row or as a
 * goods row. A header row has the seller name, a shop total and a message box; a goods row has
 * title, quantity, SKU, price, an optional discount block and pay and shipping types. getView
 * inflates or recycles a row, replaces a recycled view whose layout is of the wrong kind, then
 * fills only the holder fields of that kind. Each header's message box gets a new
 * MessageTextWatcher built with that row's CartItem and a MessageTouchListener built with its
 * position. The currency symbol, discount groups and discount layout filling come from the shared
 * WeShopOrderCartView.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopOrderCartView;

public final class CartAdapter extends BaseAdapter
{
    final WeShopOrderCartView cartView;
    private BaseActivity activity;
    /**
     * Starts at -1, meaning no row; getView requests focus only for the header at this position.
     */
    int focusedPosition;
    /**
     * Replaced by the caller's list in the constructor, not copied, so notifyDataSetChanged shows
     * later changes made to that list.
     */
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public CartAdapter(WeShopOrderCartView cartView, ArrayList items, BaseActivity activity)
    {
        this.cartView = cartView;
        this.focusedPosition = -1;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Positions are used as ids, so an id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CartViewHolder holder;
        // Rows with a seller name are shop headers, the rest are cart items.
        if (convertView == null) {
            View itemView;
            // A fresh row gets the header layout when sellerName is set, otherwise the goods
            // layout; the holder is stored in the view tag for reuse.
            if ((((CartItem) this.items.get(position)).sellerName != null) && (!equals(((CartItem) this.items.get(position)).sellerName))) {
                holder = new CartViewHolder(this.cartView);
                itemView = this.inflater.inflate(R.layout.shop_order_cart_headeritem, null);
                holder.sellerName = ((TextView) itemView.findViewById(R.id.SellerNickName));
                holder.totalPrice = ((TextView) itemView.findViewById(R.id.SotalPrice));
                holder.messageEdit = ((EditText) itemView.findViewById(R.id.txtMessage));
            } else {
                holder = new CartViewHolder(this.cartView);
                itemView = this.inflater.inflate(R.layout.shop_order_cart_item, null);
                holder.titleView = ((TextView) itemView.findViewById(R.id.Title));
                holder.quantityView = ((TextView) itemView.findViewById(R.id.num));
                holder.skuView = ((TextView) itemView.findViewById(R.id.SkuFullName));
                holder.priceView = ((TextView) itemView.findViewById(R.id.Price));
                itemView.findViewById(R.id.ShippingName);
                itemView.findViewById(R.id.PayName);
                holder.shippingTypeView = ((TextView) itemView.findViewById(R.id.shippingType));
                holder.payTypeView = ((TextView) itemView.findViewById(R.id.payType));
                holder.discountLayout = ((LinearLayout) itemView.findViewById(R.id.discount_yufei_layout));
            }
            itemView.setTag(holder);
            convertView = itemView;
        } else {
            // A recycled view may hold the other layout: a header item whose holder has no
            // sellerName view, or a goods item whose holder has no titleView, gets a newly
            // inflated view and holder instead.
            holder = (CartViewHolder) convertView.getTag();
            if ((((CartItem) this.items.get(position)).sellerName != null) && (holder.sellerName == null)) {
                holder = new CartViewHolder(this.cartView);
                convertView = this.inflater.inflate(R.layout.shop_order_cart_headeritem, null);
                holder.sellerName = ((TextView) convertView.findViewById(R.id.SellerNickName));
                holder.totalPrice = ((TextView) convertView.findViewById(R.id.SotalPrice));
                holder.messageEdit = ((EditText) convertView.findViewById(R.id.txtMessage));
                convertView.setTag(holder);
            } else if ((((CartItem) this.items.get(position)).sellerName == null) && (holder.titleView == null)) {
                holder = new CartViewHolder(this.cartView);
                convertView = this.inflater.inflate(R.layout.shop_order_cart_item, null);
                holder.titleView = ((TextView) convertView.findViewById(R.id.Title));
                holder.quantityView = ((TextView) convertView.findViewById(R.id.num));
                holder.skuView = ((TextView) convertView.findViewById(R.id.SkuFullName));
                holder.priceView = ((TextView) convertView.findViewById(R.id.Price));
                convertView.findViewById(R.id.ShippingName);
                convertView.findViewById(R.id.PayName);
                holder.shippingTypeView = ((TextView) convertView.findViewById(R.id.shippingType));
                holder.payTypeView = ((TextView) convertView.findViewById(R.id.payType));
                holder.discountLayout = ((LinearLayout) convertView.findViewById(R.id.discount_yufei_layout));
                convertView.setTag(holder);
            }
        }
        CartItem item = (CartItem) this.items.get(position);
        if ((((CartItem) this.items.get(position)).sellerName != null) && (!equals(((CartItem) this.items.get(position)).sellerName))) {
            holder.sellerName.setText(item.sellerName);
            // Shown as the currency symbol followed by totalPrice at two decimals, e.g. 12.5
            // becomes the symbol then 12.50.
            holder.totalPrice.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", new Object[]{Double.valueOf(item.totalPrice)}));
            holder.messageEdit.setOnTouchListener(new MessageTouchListener(this, position));
            // The watcher from the last bind is kept under the txtMessage tag key; removing it
            // first stops a recycled box from still writing into the item it showed before.
            Object oldWatcher = holder.messageEdit.getTag(R.id.txtMessage);
            if (oldWatcher instanceof TextWatcher)
                holder.messageEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            TextWatcher watcher = new MessageTextWatcher(this, item);
            holder.messageEdit.addTextChangedListener(watcher);
            holder.messageEdit.setTag(R.id.txtMessage, watcher);
            // Focus is cleared on every bind and given back only at focusedPosition, so a recycled
            // box does not carry focus over from another row.
            holder.messageEdit.clearFocus();
            if ((this.focusedPosition != -1) && (this.focusedPosition == position))
                holder.messageEdit.requestFocus();
        } else {
            holder.titleView.setText(item.title);
            // Quantity, then the piece string, then two spaces, e.g. 3 becomes 3 followed by the
            // piece text.
            holder.quantityView.setText(item.quantity + this.activity.getResources().getString(R.string.piece) + "  ");
            holder.skuView.setText(item.sku);
            holder.priceView.setText(item.price.format());
            if (item.hasDiscount) {
                // The discount layout is filled from the
                // shop group at discountKey.
                holder.discountLayout.setVisibility(View.VISIBLE);
                this.cartView.fillDiscountLayout((List) this.cartView.shopGroups.get(Integer.valueOf(item.discountKey)), holder.discountLayout);
            } else {
                holder.discountLayout.setVisibility(View.GONE);
            }
            // An id of 0 hides the label and any other id shows the name; shipping below follows
            // the same rule. Both branches set visibility because recycled holders keep the last
            // row's state.
            if (item.payTypeId == 0) {
                holder.payTypeView.setVisibility(View.GONE);
            } else {
                holder.payTypeView.setVisibility(View.VISIBLE);
                holder.payTypeView.setText(item.payTypeName);
            }
            if (item.shippingTypeId == 0) {
                holder.shippingTypeView.setVisibility(View.GONE);
            } else {
                holder.shippingTypeView.setVisibility(View.VISIBLE);
                holder.shippingTypeView.setText(item.shippingTypeName);
            }
        }
        return convertView;
    }
}
