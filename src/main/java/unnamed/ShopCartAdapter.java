/*
 * List adapter for the shopping cart that renders one flat list of shop header rows and goods
 * rows. A row whose price is null is a shop header, and any other row is a goods entry. getView
 * inflates a different layout and fills a different subset of CartItemViewHolder fields for each
 * kind. Goods rows wire the quantity field to ShopCartNumTouchListener and
 * ShopCartNumClickListener, which share edit state through WeShopCartView, and they attach check,
 * delete and detail listeners; header rows attach a group check listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopCartView;

public final class ShopCartAdapter extends BaseAdapter {
    /**
     * ShopCartNumTouchListener and ShopCartNumClickListener reach the cart view's edit state
     * through this field.
     */
    final WeShopCartView shopCartView;
    /**
     * Flat row list built by ShopCartRefreshTask, in which each shop header is followed by that
     * shop's items; adapter positions index straight into it.
     */
    ArrayList<CartItem2> items = new ArrayList<CartItem2>();
    BaseActivity activity;
    private LayoutInflater inflater;

    public ShopCartAdapter(WeShopCartView shopCartView, BaseActivity activity,
                           ArrayList<CartItem2> items) {
        this.shopCartView = shopCartView;

        this.activity = activity;
        this.items = items;

        this.inflater = LayoutInflater.from(this.activity);
        // A fresh checked map replaces the cart view's old one and holds false for each position
        // from 0 to items.size()-1, so any earlier selection is dropped when a new adapter is
        // built.
        shopCartView.checkedMap = new HashMap<Integer, Boolean>();
        for (int i = 0; i < items.size(); i++) {
            shopCartView.checkedMap.put(Integer.valueOf(i), Boolean.valueOf(false));
        }
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        CartItemViewHolder holder;
        View view = null;

        // A new row picks its layout from the item kind: shop_cart_item for goods and
        // shop_cart_headeritem for headers.
        if (convertView == null) {
            holder = new CartItemViewHolder(this.shopCartView);
            if (items.get(position).price != null) {
                view = this.inflater
                        .inflate(R.layout.shop_cart_item, null);

                holder.totalText = ((TextView) view
                        .findViewById(R.id.num_tv));
                holder.checkIcon = ((ImageView) view
                        .findViewById(R.id.isCheck_iv));
                holder.itemLayout = ((LinearLayout) view
                        .findViewById(R.id.isCheck_layout));
                holder.rowLayout = ((LinearLayout) view
                        .findViewById(R.id.info_layout));
                holder.thumbnail = ((ImageView) view
                        .findViewById(R.id.imgGood));
                holder.titleText = ((TextView) view
                        .findViewById(R.id.title));
                // The priceText holder field is bound to the SkuFullName view and countText to the
                // price view; the fill step below depends on this mapping.
                holder.priceText = ((TextView) view
                        .findViewById(R.id.SkuFullName));
                holder.countText = ((TextView) view
                        .findViewById(R.id.price));
                holder.subtotalText = ((TextView) view
                        .findViewById(R.id.freight));
                holder.countText = ((TextView) view
                        .findViewById(R.id.price));
                holder.statusText = ((TextView) view
                        .findViewById(R.id.delete));
            } else {
                view = this.inflater
                        .inflate(R.layout.shop_cart_headeritem, null);
                // Header rows reuse checkIcon for the shop check box and use hintText for the shop
                // name; the goods-only fields stay null.
                holder.checkIcon = (ImageView) view
                        .findViewById(R.id.chkShop);
                holder.hintText = ((TextView) view
                        .findViewById(R.id.txtShop));
            }
            // The holder is stored as the tag so that a recycled view can be recognised and
            // refilled.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CartItemViewHolder) view.getTag();

            // A recycled view may come from the other row kind, so the holder's null fields show
            // which layout it has: a goods row needs statusText and a header row needs hintText.
            // On a mismatch a new view is inflated, for example when a header view comes back at a
            // goods position.
            if ((items.get(position).price != null)
                    && (holder.statusText == null)) {
                holder = new CartItemViewHolder(this.shopCartView);
                view = this.inflater.inflate(R.layout.shop_cart_item, null);

                holder.totalText = ((TextView) view
                        .findViewById(R.id.num_tv));
                holder.checkIcon = ((ImageView) view
                        .findViewById(R.id.isCheck_iv));
                holder.itemLayout = ((LinearLayout) view
                        .findViewById(R.id.isCheck_layout));
                holder.rowLayout = ((LinearLayout) view
                        .findViewById(R.id.info_layout));
                holder.thumbnail = ((ImageView) view
                        .findViewById(R.id.imgGood));
                holder.titleText = ((TextView) view
                        .findViewById(R.id.title));
                holder.priceText = ((TextView) view
                        .findViewById(R.id.SkuFullName));
                holder.countText = ((TextView) view
                        .findViewById(R.id.price));
                holder.subtotalText = ((TextView) view
                        .findViewById(R.id.freight));
                holder.countText = ((TextView) view
                        .findViewById(R.id.price));
                holder.statusText = ((TextView) view
                        .findViewById(R.id.delete));
                view.setTag(holder);
            } else if ((items.get(position).price == null)
                    && (holder.hintText == null)) {
                holder = new CartItemViewHolder(this.shopCartView);
                view = this.inflater.inflate(R.layout.shop_cart_headeritem,
                        null);
                holder.checkIcon = (ImageView) view
                        .findViewById(R.id.chkShop);
                holder.hintText = ((TextView) view
                        .findViewById(R.id.txtShop));
                view.setTag(holder);
            }
        }
        // From here on, only holder fields that exist for this row kind are used.
        CartItem2 cartItem = items.get(position);
        if (items.get(position).price != null) {
            if (cartItem.checked)
                holder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_checked));
            else
                holder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_unchecked));

            holder.totalText.setText("" + cartItem.quantity);
            holder.titleText.setText(cartItem.title);
            // The SKU label is hidden when the name is null or empty and shown otherwise, which
            // resets any visibility a recycled view carries.
            if ((cartItem.skuFullName == null)
                    || "".equals(cartItem.skuFullName))
                holder.priceText.setVisibility(View.GONE);
            else {
                holder.priceText.setVisibility(View.VISIBLE);
                holder.priceText.setText(cartItem.skuFullName);
            }
            holder.countText.setText(items.get(position).price.format());
            // The thumbnail uses 96dp converted to pixels as the URL size and also as the target
            // width and height.
            this.activity.resourceLoader.loadImage(
                    this.activity,
                    ApiClient.getImageUrl(this.activity, cartItem.imageUrl,
                            DisplayUtil.dip2px(this.activity, 96.0F)),
                    holder.thumbnail,
                    DisplayUtil.dip2px(this.activity, 96.0F),
                    DisplayUtil.dip2px(this.activity, 96.0F), null, 0);
            holder.subtotalText.setVisibility(View.GONE);

            // Touch runs before click, so the touch listener records this position as the edit
            // position before the click listener opens the quantity dialog for it.
            holder.totalText.setOnTouchListener(new ShopCartNumTouchListener(this, position));
            holder.totalText.setOnClickListener(new ShopCartNumClickListener(this));
            holder.totalText.clearFocus();
            // Only the row at the current edit position gets focus again; an edit position of -1
            // is excluded.
            if ((WeShopCartView.getEditPosition(shopCartView) != -1)
                    && (WeShopCartView.getEditPosition(shopCartView) == position)) {
                holder.totalText.requestFocus();
            }
            // New listeners are created on each bind so that they capture this row's item and
            // position, not those of the view's previous row.
            holder.itemLayout.setOnClickListener(new CartItemCheckListener(this, cartItem, position));
            holder.statusText.setOnClickListener(new CartDeleteClickListener(this, cartItem, position));
            holder.rowLayout.setOnClickListener(new CartItemDetailClickListener(this, cartItem));
        } else {
            if (cartItem.checked)
                holder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_checked));
            else
                holder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_unchecked));

            holder.hintText.setText(cartItem.shopName);
            // Header rows attach the check listener to the icon itself, while goods rows attach
            // theirs to the surrounding itemLayout.
            holder.checkIcon.setOnClickListener(new CartGroupCheckListener(this, position));
        }
        return view;
    }
}
