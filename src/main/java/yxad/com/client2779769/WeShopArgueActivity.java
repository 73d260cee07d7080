/*
 * Builds the screen in code: a header with a back icon (ArgueCloseListener) and the order title
 * rendered from HTML, a multi-line field for the reason, and a red submit button wired to
 * ArgueSubmitListener. Those listeners read the order, the edit field and the LoadingDialog
 * created in onCreate through the static getters, so onCreate must finish before any click is
 * handled.
 */
package yxad.com.client2779769;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ArgueCloseListener;
import unnamed.ArgueSubmitListener;
import unnamed.DisplayUtil;
import unnamed.LoadingDialog;

/**
 * Application about an order (refund or complaint, actions 244/245): the user writes the reason
 * and sends it with the order's query. Sent, it returns result 60235 so the order screens reload.
 */
public class WeShopArgueActivity extends Activity {

	/** The action that opened this screen; its params identify the order. */
	private ActionItem order;
	private EditText messageEdit;
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which happens at the end of onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (this.order == null) {
			// A missing extra falls back to an empty item, so the getters never return a null
			// order.
			this.order = new ActionItem();
		}
		// Created here but not shown; the getter gives it to the code that submits.
		this.progressDialog = LoadingDialog.create(this);
		// The same padding is used for the header, the edit field's margins and the submit button.
		int padding = DisplayUtil.dip2px(this, 10);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout header = new LinearLayout(this);
		header.setGravity(Gravity.CENTER_VERTICAL);
		header.setPadding(padding, padding, padding, padding);
		header.setBackgroundColor(getResources().getColor(R.color.TabBGColor));
		ImageView close = new ImageView(this);
		close.setImageResource(R.drawable.button_icon_back);
		close.setOnClickListener(new ArgueCloseListener(this));
		header.addView(close);
		TextView title = new TextView(this);
		// The title is parsed as HTML, so tags in it appear as styling rather than as text.
		title.setText(Html.fromHtml(this.order.title));
		title.setTextSize(18);
		title.setTextColor(Color.WHITE);
		title.setGravity(Gravity.CENTER);
		// Zero width with weight 1 gives the title all the space left beside the back icon, and
		// the text is centred within that space.
		header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		root.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		this.messageEdit = new EditText(this);
		this.messageEdit.setHint(R.string.shop_argue_hint);
		// Top-left gravity keeps the text and cursor at the top of the five-line box instead of
		// its middle.
		this.messageEdit.setGravity(Gravity.TOP | Gravity.LEFT);
		this.messageEdit.setMinLines(5);
		this.messageEdit.setBackgroundResource(R.drawable.bg_border_edittext);
		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		editParams.setMargins(padding, padding, padding, padding);
		root.addView(this.messageEdit, editParams);

		TextView submit = new TextView(this);
		submit.setText(R.string.shop_submit);
		submit.setTextSize(16);
		submit.setTextColor(Color.WHITE);
		submit.setGravity(Gravity.CENTER);
		submit.setPadding(padding, padding, padding, padding);
		submit.setBackgroundResource(R.drawable.bg_button_shopred);
		submit.setOnClickListener(new ArgueSubmitListener(this));
		LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The top margin is 0 because the edit field's bottom margin already separates the two.
		submitParams.setMargins(padding, 0, padding, padding);
		root.addView(submit, submitParams);

		setContentView(root);
	}

	public static ActionItem getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageEdit(WeShopArgueActivity activity) {
		return activity.messageEdit;
	}

	public static LoadingDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}
