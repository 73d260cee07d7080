package unnamed;

/**
 * Told just before BaseActivity closes itself after the side panel was dragged fully open.
 */
public interface FinishListener {
	void onFinish();
}
