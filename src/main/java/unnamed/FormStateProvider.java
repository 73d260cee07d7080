package unnamed;

import android.os.Bundle;

/**
 * Writes a screen's state into BaseActivity's saved-state bundle (BaseActivity.setSaveStateListener).
 */
public interface FormStateProvider {
	void onSaveState(Bundle outState);
}
