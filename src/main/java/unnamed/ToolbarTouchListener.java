/*
 * Lets the user drag the touched view vertically, moving innerWebView.goback with it, and treats a
 * touch without a drag as a tap. ACTION_DOWN records the raw Y and arms dragging. ACTION_MOVE
 * shifts both views once the move exceeds 5 pixels and clamps them between 0 and screenHeight.
 * ACTION_UP opens the toolbar only when nothing moved and showType is not 1. The state fields
 * webviewtool_y, canscroll and change sit on innerWebView and are also written by
 * WebViewTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.view.InnerWebView;

public final class ToolbarTouchListener implements View.OnTouchListener {
    private InnerWebView innerWebView;
    private ActionItem toolbarState;

    public ToolbarTouchListener(InnerWebView innerWebView, ActionItem item) {
        this.innerWebView = innerWebView;
        this.toolbarState = item;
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
                if ((!innerWebView.change) && (toolbarState.showType != 1)) {
                    innerWebView.goback.setVisibility(View.GONE);
                    innerWebView.menu.setVisibility(View.GONE);
                    innerWebView.toolbar.setVisibility(View.VISIBLE);
                }
                innerWebView.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) event.getRawY() - innerWebView.webviewtool_y;

                int left, top, right, bottom;
                left = innerWebView.goback.getLeft();
                // Each view keeps its own left and right edges, so only vertical positions change.
                int back_left = v.getLeft();
                top = v.getTop() + dy;

                right = innerWebView.goback.getRight();
                int back_right = v.getRight();

                bottom = dy + v.getBottom();
                if (innerWebView.canscroll) {
                    if ((Math.abs(top - v.getTop())) > 5 || (Math.abs(bottom - v.getBottom())) > 5) {
                        // Example: a 60-pixel view at top 10 dragged by -30 gives a top of -20,
                        // which is clamped to top 0 and bottom 60.
                        if (top < 0) {
                            top = 0;
                            bottom = v.getHeight() + top;
                        }
                        if (bottom > innerWebView.screenHeight) {
                            bottom = innerWebView.screenHeight;
                            top = bottom - v.getHeight();
                        }
                        v.layout(back_left, top, back_right, bottom);
                        innerWebView.goback.layout(left, top, right, bottom);
                        // Resetting the anchor makes the next move measure from the new spot
                        // rather than from the touch-down point.
                        innerWebView.webviewtool_y = (int) event.getRawY();
                        innerWebView.change = true;
                    }
                }
                break;
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
