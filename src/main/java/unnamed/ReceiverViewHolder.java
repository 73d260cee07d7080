package unnamed;

import android.widget.TextView;

/**
 * Caches the receiver and order info row of the order detail.
 */
final class ReceiverViewHolder {
	TextView nameView;
	TextView telView;
	TextView addressView;
	TextView createTimeView;
	TextView orderNumberView;

	/** The adapter argument is not stored. */
	ReceiverViewHolder(OrderDetailAdapter adapter) {
	}
}
