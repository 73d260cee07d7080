package unnamed;

/**
 * Told when BaseActivity is destroyed (BaseActivity.setDestroyListener).
 */
public interface DestroyListener {
	void onDestroy();
}
