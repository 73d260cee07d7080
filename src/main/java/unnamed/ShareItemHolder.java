/*
 * Caches a grid cell's icon and name views so ShareGridAdapter can rebind them without lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import yxad.com.client2779769.ShareActivity;

public final class ShareItemHolder {

    ShareItemHolder(ShareActivity parent) {
    }

    ImageView iconView;

    TextView nameView;

}
