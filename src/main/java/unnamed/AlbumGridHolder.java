package unnamed;

import android.widget.ImageView;

/**
 * Caches an album grid tile's picture and check mark.
 */
final class AlbumGridHolder {
	ImageView image;
	ImageView selectedIcon;

	/** The adapter argument is not stored. */
	AlbumGridHolder(AlbumGridAdapter adapter) {
	}
}
