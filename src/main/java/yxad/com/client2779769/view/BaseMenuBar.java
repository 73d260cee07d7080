/*
 * A bottom menu panel: a hidden vertical bar with an optional title above a four-column grid
 * filled by MenuBarAdapter. setlistAdapter installs the items and hides the bar; toggle, show and
 * hide slide it in or out with a 200 ms TranslateAnimation whose listener classes finish the
 * change. While animating is set, show and hide do nothing, which stops overlapping slides; when
 * the bar is not in a window, the state changes at once without animation.
 */
package yxad.com.client2779769.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.MenuBarAdapter;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import yxad.com.client2779769.R;

/**
 * The menu that the header's menu button opens at the bottom of BaseActivity: a grid of the
 * page's menu items (MenuBarAdapter), sliding in and out.
 */
public class BaseMenuBar extends LinearLayout {

	/** What MenuBarClickListener2 runs. */
	public interface ClickHandler {
		void handleClick();
	}

	private TextView titleView;
	private GridView grid;
	private MenuBarAdapter adapter;
	private ImageLoader imageLoader;
	private ClickHandler clickHandler;
	/**
	 * Changed only by setMenuShown, which also sets visibility, so the flag and what is on screen
	 * stay in step.
	 */
	private boolean menuShown;
	/**
	 * Changed only through setAnimating; while true, show and hide return at once.
	 */
	private boolean animating;

	public BaseMenuBar(Context context) {
		super(context);
		init(context);
	}

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.TabBGColor));
		titleView = new TextView(context);
		titleView.setTextColor(getResources().getColor(R.color.white));
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(10, 10, 10, 10);
		titleView.setVisibility(GONE);
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		grid = new GridView(context);
		// Four columns; the grid's rows come from MenuBarAdapter.
		grid.setNumColumns(4);
		grid.setPadding(5, 10, 5, 10);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		imageLoader = new ImageLoader(context);
		// A tap on the bar outside the items closes it.
		setOnClickListener(new MenuBarClickListener(this));
		// The bar starts hidden and appears only through show.
		setVisibility(GONE);
	}

	public static ClickHandler getClickHandler(BaseMenuBar menuBar) {
		return menuBar.clickHandler;
	}

	public void setClickHandler(ClickHandler handler) {
		clickHandler = handler;
	}

	public static ImageLoader getImageLoader(BaseMenuBar menuBar) {
		return menuBar.imageLoader;
	}

	public static void setAnimating(BaseMenuBar menuBar, boolean value) {
		menuBar.animating = value;
	}

	/** The bar is on screen exactly while it counts as shown. */
	public static void setMenuShown(BaseMenuBar menuBar, boolean value) {
		menuBar.menuShown = value;
		menuBar.setVisibility(value ? VISIBLE : GONE);
	}

	/** Fills the menu with the page's items; a title, when given, heads the grid. */
	public void setlistAdapter(Activity activity, ArrayList items, String title) {
		// A null list is treated as empty.
		if (items == null)
			items = new ArrayList();
		adapter = new MenuBarAdapter(this, activity, items, title);
		grid.setAdapter(adapter);
		if (title != null && !title.equals("")) {
			titleView.setText(title);
			titleView.setVisibility(VISIBLE);
		} else {
			titleView.setVisibility(GONE);
		}
		// Installing new items also closes an open bar.
		hide();
	}

	public void toggle() {
		if (menuShown)
			hide();
		else
			show();
	}

	public void show() {
		// Nothing happens when the bar is already shown, is sliding, or has no adapter or no
		// items.
		if (menuShown || animating || adapter == null || adapter.getCount() == 0)
			return;
		// Made visible before the slide starts so the animation has something on screen; without a
		// window there is nothing to animate, so the shown state is set directly.
		setVisibility(VISIBLE);
		if (getWindowToken() == null) {
			setMenuShown(this, true);
			return;
		}
		// Slides up from a third of the screen height below its place, e.g. 640 pixels on a
		// 1920-pixel-high screen.
		Animation animation = new TranslateAnimation(0, 0, getResources().getDisplayMetrics().heightPixels / 3, 0);
		animation.setDuration(200);
		animation.setAnimationListener(new MenuBarShowAnimationListener(this));
		startAnimation(animation);
	}

	public void hide() {
		if (!menuShown || animating)
			return;
		// A bar that is detached or not yet laid out (height 0) is hidden at once; otherwise it
		// slides down by its own height.
		if (getWindowToken() == null || getHeight() == 0) {
			setMenuShown(this, false);
			return;
		}
		Animation animation = new TranslateAnimation(0, 0, 0, getHeight());
		animation.setDuration(200);
		animation.setAnimationListener(new MenuBarHideAnimationListener(this));
		startAnimation(animation);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The image loader is released when the bar leaves its window.
		imageLoader.release();
	}
}
