package unnamed;

/**
 * Told of the keys BaseActivity did not consume itself (BaseActivity.setKeyDownListener).
 */
public interface ActivityStateListener {
	void onKeyDown(int keyCode);
}
