package unnamed;

/**
 * Callback a screen runs once an action it started has finished, to show its content again.
 */
public interface ActionCallback {
	void invoke();
}
