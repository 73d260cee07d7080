package yxad.com.client2779769.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PriceListener;

/**
 * A quantity picker: "-", the count and "+". The buttons keep the count between 1 and the maximum;
 * when editable, a typed count is taken as it is (callers warn when it passes the stock). Each
 * change of the count is told to the PriceListener set by setOnChange.
 */
public class MyRange extends LinearLayout implements View.OnClickListener, TextWatcher {

	private int count = 1;
	private int max = 99999;
	private PriceListener onChange;
	private boolean updating;
	private TextView minusView;
	private TextView plusView;
	private EditText countView;

	public MyRange(Context context) {
		super(context);
		build(context);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		build(context);
	}

	private void build(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int size = (int) (36 * context.getResources().getDisplayMetrics().density);
		minusView = button(context, "-");
		countView = new EditText(context);
		countView.setInputType(InputType.TYPE_CLASS_NUMBER);
		countView.setSingleLine(true);
		countView.setGravity(Gravity.CENTER);
		countView.setTextColor(Color.BLACK);
		countView.setText(String.valueOf(count));
		countView.addTextChangedListener(this);
		plusView = button(context, "+");
		addView(minusView, new LayoutParams(size, size));
		addView(countView, new LayoutParams(size * 2, LayoutParams.WRAP_CONTENT));
		addView(plusView, new LayoutParams(size, size));
	}

	private TextView button(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextSize(20f);
		view.setTextColor(Color.DKGRAY);
		view.setGravity(Gravity.CENTER);
		view.setOnClickListener(this);
		return view;
	}

	/** false: the count can only change through the buttons. */
	public void setEditable(boolean editable) {
		countView.setFocusable(editable);
		countView.setFocusableInTouchMode(editable);
		countView.setCursorVisible(editable);
	}

	public void setMax(int max) {
		this.max = max;
	}

	/** Sets the count without telling the listener. */
	public void setCount(int count) {
		this.count = count;
		showCount();
	}

	public int getQuantity() {
		return count;
	}

	public void setOnChange(PriceListener listener) {
		this.onChange = listener;
	}

	@Override
	public void onClick(View v) {
		if (v == plusView && count < max) {
			changeTo(count + 1);
		} else if (v == minusView && count > 1) {
			changeTo(count - 1);
		}
	}

	private void changeTo(int value) {
		count = value;
		showCount();
		if (onChange != null) {
			onChange.onChange(count);
		}
	}

	private void showCount() {
		updating = true;
		countView.setText(String.valueOf(count));
		countView.setSelection(countView.getText().length());
		updating = false;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (updating) {
			return;
		}
		try {
			int value = Integer.parseInt(s.toString().trim());
			if (value >= 1 && value != count) {
				count = value;
				if (onChange != null) {
					onChange.onChange(count);
				}
			}
		} catch (NumberFormatException e) {
			// an empty or partial entry keeps the last count
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
