/*
 * Timer task that toggles the soft keyboard; scheduled on a Timer, it runs on the timer's thread
 * after its delay.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

import yxad.com.client2779769.view.WeShopShopHomeView;

public final class ShowKeyboardTask extends TimerTask {
    private WeShopShopHomeView homeView;

    public ShowKeyboardTask(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    /**
     * No show flags are passed; toggling shows a hidden keyboard.
     */
    @Override
    public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getActivity(homeView).getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
