/*
 * Gives a community-style list row a pressed colour while a finger is down, and restores the row's
 * normal background when the touch ends. It reads the item style and page layout from the adapter
 * it was built with. It uses the row position it was given to pick the stripe colour.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.ModulePageLayout;

/**
 * 处理社区风格的模块系列列表项的触摸事件
 */
final class ItemTouchListener3 implements View.OnTouchListener {
    private ModuleItemAdapter adapter;
    private int position;

    ItemTouchListener3(ModuleItemAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    /**
     * Any action other than down or move, such as up or cancel, takes the restore path, so moving
     * keeps the pressed colour.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.navitempressColor));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            if (adapter.info.itemStyle != 0) {
                v.setBackgroundColor(v.getResources().getColor(
                        R.color.navitemunpressColor));
            }
            // Stripes are written after the style is applied, so for styles 8 and 9 the parity
            // colour is the final background: position 4 gets the even colour and position 5 the
            // odd one.
            ModulePageLayout.applyItemStyle(adapter.pageLayout, v, adapter.info.itemStyle);
            if (adapter.info.itemStyle > 7) {
                if (adapter.info.itemStyle == 8) {
                    if (position % 2 == 0) {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).evenRowColor);
                    } else {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).oddRowColor);
                    }
                } else if (adapter.info.itemStyle == 9) {
                    if (position % 2 == 0) {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).altEvenRowColor);
                    } else {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).altOddRowColor);
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs and
        // the row's click listener can still fire.
        return false;
    }
}
