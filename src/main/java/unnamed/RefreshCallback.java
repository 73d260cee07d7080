package unnamed;

/**
 * Callback a screen runs to reload its page.
 */
public interface RefreshCallback {
	void invoke();
}
