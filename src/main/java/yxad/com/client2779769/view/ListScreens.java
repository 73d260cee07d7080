package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressApiResult;
import unnamed.OnPageScrollListener;

import yxad.com.client2779769.R;

/** Parts that the list screens build and use the same way. */
final class ListScreens {

	private ListScreens() {
	}

	/** Adds a hidden, sideways scrolling strip for the filter labels to the screen. */
	static HorizontalScrollView addLabelStrip(LinearLayout screen) {
		HorizontalScrollView scroll = new HorizontalScrollView(screen.getContext());
		scroll.setHorizontalScrollBarEnabled(false);
		LinearLayout strip = new LinearLayout(screen.getContext());
		strip.setOrientation(LinearLayout.HORIZONTAL);
		scroll.addView(strip);
		scroll.setVisibility(View.GONE);
		screen.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return scroll;
	}

	/** Rebuilds the label strip from the label adapter, e.g. after the selection changed. */
	static void fillLabels(HorizontalScrollView labelScroll, Adapter labelAdapter) {
		LinearLayout strip = (LinearLayout) labelScroll.getChildAt(0);
		strip.removeAllViews();
		for (int i = 0; i < labelAdapter.getCount(); i++) {
			strip.addView(labelAdapter.getView(i, null, strip));
		}
	}

	/** The label marked selected, else the first. */
	static int selectedLabel(ArrayList labels) {
		for (int i = 0; i < labels.size(); i++) {
			if (((ActionItem) labels.get(i)).selected) {
				return i;
			}
		}
		return 0;
	}

	/** Adds a hidden loading row (a small spinner) to the screen. */
	static View addLoadingFooter(LinearLayout screen) {
		LinearLayout footer = new LinearLayout(screen.getContext());
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, 10, 0, 10);
		footer.addView(new ProgressBar(screen.getContext(), null, android.R.attr.progressBarStyleSmall));
		footer.setVisibility(View.GONE);
		screen.addView(footer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return footer;
	}

	/** Adds the hidden "no content" hint, filling the screen, to the screen. */
	static TextView addEmptyHint(LinearLayout screen) {
		TextView hint = new TextView(screen.getContext());
		hint.setGravity(Gravity.CENTER);
		hint.setTextColor(screen.getResources().getColor(R.color.listsummarycolor));
		hint.setTextSize(16);
		hint.setText(R.string.warnstring23);
		hint.setVisibility(View.GONE);
		screen.addView(hint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		return hint;
	}

	/** Tells the page listener of a list's scroll position. */
	static AbsListView.OnScrollListener onScroll(final OnPageScrollListener listener) {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
			}
		};
	}

	/** The entries of a failed load's dialog: the result's actions and, unless it is finished, a retry. */
	static CharSequence[] resultEntries(Context context, AddressApiResult result) {
		int count = result.actions.size() + (result.finished ? 0 : 1);
		CharSequence[] entries = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			entries[i] = result.actions.get(i).title;
		}
		if (!result.finished) {
			entries[count - 1] = context.getString(R.string.retry);
		}
		return entries;
	}

	/** Shows the server message of a failed load with the entries; false when it could not be shown. */
	static boolean showResultDialog(Context context, AddressApiResult result, CharSequence[] entries,
			DialogInterface.OnClickListener entryListener, DialogInterface.OnClickListener closeListener) {
		try {
			new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(result.message)
					.setItems(entries, entryListener).setNegativeButton(R.string.close, closeListener).show();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
