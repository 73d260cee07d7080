package yxad.com.client2779769.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BackToMainClickListener;
import unnamed.FilterClickListener2;
import unnamed.FinishOnCallbackListener;
import unnamed.FinishOnResultListener;
import unnamed.SendMessageClickListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 下单完成：says whether the order is paid, and leads back to the home screen, to the order list or
 * to a message to the seller. Leaving it answers result 1, which closes the order screens below.
 */
public class WeShopFinishView extends LinearLayout {

	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		inflate(context, R.layout.shop_finish, this);
	}

	/** toUID: the seller to write to, -1 for none; buyok: the order is paid or needs no payment. */
	public final void init(BaseActivity activity, long toUID, boolean buyok) {
		this.activity = activity;
		activity.titleView.setText(R.string.op_finish_title);
		((TextView) findViewById(R.id.statusname)).setText(buyok ? R.string.op_finish_ok : R.string.op_finish_unpaid);
		findViewById(R.id.btnBackHome).setOnClickListener(new BackToMainClickListener(this));
		findViewById(R.id.btnOrders).setOnClickListener(new FilterClickListener2(this));
		View message = findViewById(R.id.btnMessage);
		if (toUID > 0) {
			message.setOnClickListener(new SendMessageClickListener(this, toUID));
		} else {
			message.setVisibility(GONE);
		}
		activity.setKeyDownListener(new FinishOnResultListener(this));
		activity.setFinishListener(new FinishOnCallbackListener(this));
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
