package unnamed;

import android.widget.TextView;

/**
 * Holds a city row's text view.
 */
final class CityViewHolder {
	TextView cityText;

	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
