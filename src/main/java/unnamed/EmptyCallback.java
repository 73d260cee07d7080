package unnamed;

/**
 * Told when a screen opened from BaseActivity returns with result 2 (BaseActivity.setReturnListener).
 */
public interface EmptyCallback {
	void onReturn();
}
