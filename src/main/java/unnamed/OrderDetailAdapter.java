/*
 * Binds an order's goods list on the detail page, drawing each OrderGoods entry in one of two
 * layouts. Entries with extra data become goods rows with image, status, description, SKU, price,
 * count and up to two action buttons. Entries without it become the receiver row, whose text comes
 * from the order's receiver and order info rather than from the entry. A view with a tag keeps its
 * holder; otherwise the layout is inflated and its views looked up. Clicks go to
 * GoodsClickListener, FirstActionClickListener and SecondActionClickListener, each built with this
 * adapter and the row's goods.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter
{
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Supplies both the rows, through its goods list, and the receiver and order info for the
     * receiver row.
     */
    private OrderDetail orderDetail;

    public OrderDetailAdapter(WeShopOrderDetailPage detailPage, BaseActivity baseActivity, OrderDetail detail)
    {
        this.activity = baseActivity;
        this.inflater = ((LayoutInflater) baseActivity.getSystemService("layout_inflater"));
        this.orderDetail = detail;
    }

    @Override
    public final int getCount()
    {
        // Counts every goods entry, including one without extra data that is drawn as the receiver
        // row.
        return this.orderDetail.goods.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.orderDetail.goods.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        OrderGoods goods = this.orderDetail.goods.get(position);
        // A null entry binds nothing and returns convertView exactly as it was passed in.
        if (goods != null) {
            // Goods rows carry extra data; the other row shows receiver and order info.
            if (goods.extra != null) {
                GoodsViewHolder holder;
                if ((convertView != null) && (convertView.getTag() != null)) {
                    holder = (GoodsViewHolder) convertView.getTag();
                } else {
                    holder = new GoodsViewHolder(this);
                    convertView = this.inflater.inflate(R.layout.shop_orderdetail_goodsitem, null);
                    holder.goodsImage = ((ImageView) convertView.findViewById(R.id.imgGood));
                    holder.statusView = ((TextView) convertView.findViewById(R.id.statusname));
                    holder.descView = ((TextView) convertView.findViewById(R.id.desc));
                    holder.skuView = ((TextView) convertView.findViewById(R.id.skuname));
                    holder.priceView = ((TextView) convertView.findViewById(R.id.price));
                    holder.countView = ((TextView) convertView.findViewById(R.id.num));
                    holder.firstButton = ((TextView) convertView.findViewById(R.id.btn1));
                    holder.secondButton = ((TextView) convertView.findViewById(R.id.btn2));
                }
                // The image URL comes from ApiClient.getImageUrl applied to the goods imageUrl,
                // and the activity's resource loader loads it into the row's image view.
                this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, goods.imageUrl, 0), holder.goodsImage, 0, 0, null, 0);
                // A null or empty status name hides the status label.
                if ((goods.statusName != null) && (!goods.statusName.equals(""))) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText(goods.statusName);
                } else {
                    holder.statusView.setVisibility(View.GONE);
                }
                holder.descView.setText(goods.description);
                holder.skuView.setText(goods.skuName);
                holder.priceView.setText(goods.price.format());
                // The count text is the shopcount string followed directly by the quantity, with
                // no separator added here.
                holder.countView.setText(this.activity.getString(R.string.shopcount) + goods.quantity);
                // Index 0 of actions drives the first button and index 1 the second; a missing or
                // null action hides its button, and a null list hides both.
                if (goods.actions != null) {
                    if ((goods.actions.size() > 0) && (goods.actions.get(0) != null)) {
                        holder.firstButton.setVisibility(View.VISIBLE);
                        holder.firstButton.setText(goods.actions.get(0).title);
                        // Action types 244 and 245 get the base-colour background and summary text
                        // colour. Every other type gets the red background with white text, since
                        // -1 is opaque white as a colour int.
                        if ((goods.actions.get(0).actionType != 244) && (goods.actions.get(0).actionType != 245)) {
                            holder.firstButton.setBackgroundResource(R.drawable.bg_button_shopred);
                            holder.firstButton.setTextColor(-1);
                        } else {
                            holder.firstButton.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
                            holder.firstButton.setTextColor(this.activity.getResources().getColor(R.color.listsummarycolor));
                        }
                        // Listeners are set again on each bind, so a recycled button acts on this
                        // row's goods.
                        holder.firstButton.setOnClickListener(new FirstActionClickListener(this, goods));
                    } else {
                        holder.firstButton.setVisibility(View.GONE);
                    }
                    if ((goods.actions.size() > 1) && (goods.actions.get(1) != null)) {
                        holder.secondButton.setVisibility(View.VISIBLE);
                        holder.secondButton.setText(goods.actions.get(1).title);
                        if ((goods.actions.get(1).actionType != 244) && (goods.actions.get(1).actionType != 245)) {
                            holder.secondButton.setBackgroundResource(R.drawable.bg_button_shopred);
                            holder.secondButton.setTextColor(-1);
                        } else {
                            holder.secondButton.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
                            holder.secondButton.setTextColor(this.activity.getResources().getColor(R.color.listsummarycolor));
                        }
                        holder.secondButton.setOnClickListener(new SecondActionClickListener(this, goods));
                    } else {
                        holder.secondButton.setVisibility(View.GONE);
                    }
                } else {
                    holder.firstButton.setVisibility(View.GONE);
                    holder.secondButton.setVisibility(View.GONE);
                }
                // The whole row also responds to clicks, through a listener holding this row's
                // goods.
                convertView.setOnClickListener(new GoodsClickListener(this, goods));
            } else {
                ReceiverViewHolder holder;
                // The receiver row uses its own holder type, and its views are looked up only when
                // a fresh layout is inflated.
                if ((convertView != null) && (convertView.getTag() != null)) {
                    holder = (ReceiverViewHolder) convertView.getTag();
                } else {
                    holder = new ReceiverViewHolder(this);
                    convertView = this.inflater.inflate(R.layout.shop_orderdetail_receiveritem, null);
                    holder.nameView = ((TextView) convertView.findViewById(R.id.receivername));
                    holder.telView = ((TextView) convertView.findViewById(R.id.receivertel));
                    holder.addressView = ((TextView) convertView.findViewById(R.id.receivernaddress));
                    holder.createTimeView = ((TextView) convertView.findViewById(R.id.ordercreatetime));
                    holder.orderNumberView = ((TextView) convertView.findViewById(R.id.ordernumber));
                }
                // This text is the same for every receiver row, since it comes from orderDetail
                // and not from the entry.
                holder.nameView.setText(this.orderDetail.receiver.name);
                holder.telView.setText(this.orderDetail.receiver.tel);
                holder.addressView.setText(this.orderDetail.receiver.address);
                holder.createTimeView.setText(this.orderDetail.orderInfo.createTime);
                holder.orderNumberView.setText(this.orderDetail.orderInfo.orderNumber);
            }
        }
        return convertView;
    }
}
