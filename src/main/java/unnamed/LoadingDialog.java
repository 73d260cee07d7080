/*
 * Builds a loading dialog entirely in code: a white, 16 dp padded horizontal row holding a spinner
 * and a grey prompt text. Callers get it through create, because the constructor is private.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import yxad.com.client2779769.R;

/**
 * 加载中的对话框：转圈和一行提示文字
 */
public final class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
        // This must run before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtil.dip2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);

        layout.addView(new ProgressBar(context));

        TextView text = new TextView(context);
        text.setText(R.string.loadingstring3);
        text.setTextColor(Color.DKGRAY);
        text.setTextSize(16);
        // The left padding only separates the text from the spinner.
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);

        setContentView(layout);
        if (getWindow() != null) {
            // With a transparent window background, only the white layout shows, not the default
            // dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside do not close it; the back key still can.
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
