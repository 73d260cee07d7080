package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import yxad.com.client2779769.PhoneGap;

final class AdvLayoutRunnable implements Runnable {
	final AdvPopupTask2 advTask;
	AdvLayoutRunnable(AdvPopupTask2 t) {
		advTask = t;
	}
	public final void run() {
		advTask.phoneGap.setContentView(PhoneGap.getRootView(advTask.phoneGap));
		PhoneGap.setRootLayout(advTask.phoneGap, new LinearLayout(advTask.phoneGap));
		PhoneGap.getPageView(advTask.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		PhoneGap.getTitleView(advTask.phoneGap).setGravity(Gravity.CENTER);
		PhoneGap.getBodyView(advTask.phoneGap).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.getBackgroundView(advTask.phoneGap).setBackgroundColor(
				advTask.phoneGap.advConfig.backgroundColor);
		if (advTask.phoneGap.advConfig.touchToDismiss) {
			PhoneGap.getTouchView(advTask.phoneGap).setOnTouchListener(new AdvTouchListener2(this));
		}
		switch (advTask.phoneGap.advConfig.mode) {
		case 0:
		case 1:
			PhoneGap.setIconView(advTask.phoneGap, new ImageView(advTask.phoneGap));
			PhoneGap.getIconView(advTask.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			PhoneGap.getButtonBar(advTask.phoneGap).addView(PhoneGap.getCloseView(advTask.phoneGap));
			PhoneGap.getContentBar(advTask.phoneGap).addView(PhoneGap.getTextView(advTask.phoneGap));
			new IconLoadTask2(advTask.phoneGap, 
					advTask.phoneGap, PhoneGap.getIconTarget(advTask.phoneGap), 
					advTask.phoneGap.advConfig.imageItems).execute(new String[]{advTask.phoneGap.advConfig.imageUrl});
			break;
		default:
			break;
		}
	}
}
