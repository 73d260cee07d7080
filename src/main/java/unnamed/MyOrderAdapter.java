/*
 * Adapts the order list for WeShopMyOrderView. Each row shows the shop, the first good's image and
 * description, the status, the price, the goods count and up to two action buttons. Rows reuse a
 * MyOrderHolder stored as the view's tag. The orders list is shared with the view, and
 * OrderListUpdateTask may replace it before calling notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopMyOrderView;

public final class MyOrderAdapter extends BaseListAdapter
{
  /**
   * Package-visible so that the order action listeners can build dialogs and run actions with this
   * activity.
   */
  BaseActivity activity;
  final WeShopMyOrderView orderView;
  private LayoutInflater inflater;
  /**
   * Replaced by the constructor's list; getCount and getItem read this field.
   */
  ArrayList orders = new ArrayList();

  public MyOrderAdapter(WeShopMyOrderView orderView, BaseActivity activity, DisplayMode displayMode, ArrayList orders)
  {
    super(activity, displayMode, orders);
    this.orderView = orderView;
    this.activity = activity;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
    this.orders = orders;
  }

  @Override
  public final int getCount()
  {
    return this.orders.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.orders.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    Order order = (Order)this.orders.get(position);
    // Only orders with a positive id and at least one good are bound; for any other order,
    // convertView is returned unchanged.
    if ((order != null) && (order.id > 0) && (order.goods != null) && (order.goods.size() > 0))
    {
      MyOrderHolder holder;
      // A recycled view without a tag is inflated again instead of being reused.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (MyOrderHolder)convertView.getTag();
      }
      else
      {
        holder = new MyOrderHolder(this.orderView);
        convertView = this.inflater.inflate(R.layout.shop_myorder_item, null);
        holder.shopName = ((TextView)convertView.findViewById(R.id.shopname));
        holder.goodImage = ((ImageView)convertView.findViewById(R.id.imgGood));
        holder.statusText = ((TextView)convertView.findViewById(R.id.txtOrderStatus));
        holder.descText = ((TextView)convertView.findViewById(R.id.desc));
        holder.priceText = ((TextView)convertView.findViewById(R.id.price));
        holder.numText = ((TextView)convertView.findViewById(R.id.num));
        holder.button1 = ((TextView)convertView.findViewById(R.id.btn1));
        holder.button2 = ((TextView)convertView.findViewById(R.id.btn2));
        convertView.setTag(holder);
      }
      holder.shopName.setText(order.shopName);
      this.activity.resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, order.goods.get(0).imageUrl, 0, 0), holder.goodImage, 0, 0, null, 0);
      holder.statusText.setText(order.statusText);
      holder.descText.setText(order.goods.get(0).description);
      holder.priceText.setText(order.price.format());
      // The "#" in the resource string is replaced by the number of goods; for example, three
      // goods puts "3" there.
      holder.numText.setText(this.activity.getString(R.string.shopgoodnumber).replace("#", String.valueOf(order.goods.size())));
      // Button 1 shows action 0 whenever any action exists. Button 2 shows action 1 only when
      // there are two or more. Both buttons are hidden when actions is null or empty.
      if ((order.actions != null) && (order.actions.size() > 0))
      {
        holder.button1.setVisibility(View.VISIBLE);
        holder.button1.setText(order.actions.get(0).title);
        // New listeners are attached on every bind, so a recycled row always acts on the order it
        // currently shows.
        holder.button1.setOnClickListener(new OrderFirstActionClickListener(this, order));
      }
      else
      {
        holder.button1.setVisibility(View.GONE);
      }
      if ((order.actions != null) && (order.actions.size() >= 2))
      {
        holder.button2.setVisibility(View.VISIBLE);
        holder.button2.setText(order.actions.get(1).title);
        holder.button2.setOnClickListener(new OrderActionClickListener(this, order));
      }
      else
      {
        holder.button2.setVisibility(View.GONE);
      }
      convertView.setOnClickListener(new OrderItemClickListener(this, order));
    }
    return convertView;
  }
}
