package unnamed;

import android.content.Intent;

/**
 * Gets every result that comes back to BaseActivity (BaseActivity.setActivityResultListener).
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
