package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list screens' adapters: keeps the screen's context, display mode and rows, and
 * builds each row through getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected final Context context;
	protected final DisplayMode displayMode;
	protected final List items;

	public BaseListAdapter(Context context, DisplayMode displayMode, List items) {
		this.context = context;
		this.displayMode = displayMode;
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	/** Builds or rebinds the row at position. */
	public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
