package unnamed;

/**
 * Run when a screen stops, to stop what it started (the shake view's sensor listening).
 */
public interface StopCallback {
	void invoke();
}
