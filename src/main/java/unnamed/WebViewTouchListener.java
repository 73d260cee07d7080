/*
 * Makes the touched view draggable vertically, with innerWebView.menu following it, while a plain
 * tap acts as a back action. ACTION_DOWN records the raw Y and arms dragging. ACTION_MOVE shifts
 * both views once the move exceeds 5 pixels, clamped to the screen height. ACTION_UP without a
 * drag goes back in page history, or finishes the activity when there is no history, as
 * BackButtonListener does. The drag state is kept in innerWebView fields that ToolbarTouchListener
 * also uses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.InnerWebView;

public final class WebViewTouchListener implements View.OnTouchListener {
    private InnerWebView innerWebView;

    public WebViewTouchListener(InnerWebView innerWebView) {
        this.innerWebView = innerWebView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                innerWebView.webviewtool_y = (int) event.getRawY();
                innerWebView.canscroll = true;
                innerWebView.change = false;
                break;
            case MotionEvent.ACTION_UP:
                // A tap is recognised by change still being false, since only a move beyond the
                // threshold sets it.
                if (!innerWebView.change) {
                    if (innerWebView.webView.canGoBack() == true) {
                        innerWebView.webView.goBack();
                        // The forward icon is unlocked when the stored forward list has more than
                        // one entry or the WebView can go forward.
                        if ((innerWebView.historyforward.size() > 1) || innerWebView.webView.canGoForward()) {
                            innerWebView.forward.setImageResource(R.drawable.button_icon_browserforward);
                        } else {
                            innerWebView.forward.setImageResource(R.drawable.button_icon_browserforward_lock);
                        }
                    } else {
                        innerWebView.context.finish();
                    }
                }
                innerWebView.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) event.getRawY() - innerWebView.webviewtool_y;

                int left, top, right, bottom;
                left = v.getLeft();

                int menu_left = innerWebView.menu.getLeft();
                top = v.getTop() + dy;
                right = v.getRight();
                int menu_right = innerWebView.menu.getRight();
                bottom = dy + v.getBottom();

                if (innerWebView.canscroll) {
                    // Moves of 5 pixels or less are ignored; for example, a dy of 3 leaves the
                    // view in place and change false, so the release still counts as a tap.
                    if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
                        if (top < 0) {
                            top = 0;
                            bottom = v.getHeight() + top;
                        }
                        // Example: with screenHeight 800, a 60-pixel view moved to bottom 830 is
                        // set to bottom 800 and top 740.
                        if (bottom > innerWebView.screenHeight) {
                            bottom = innerWebView.screenHeight;
                            top = bottom - v.getHeight();
                        }
                        v.layout(left, top, right, bottom);
                        innerWebView.menu.layout(menu_left, top, menu_right, bottom);
                        innerWebView.webviewtool_y = (int) event.getRawY();
                        innerWebView.change = true;
                    }
                }
                break;
        }
        return false;
    }
}
