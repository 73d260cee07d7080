package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The popup advert shown over the web mode: an image, how long it stays, how often it may appear
 * and the actions a tap on it runs.
 */
public final class AdvInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl;
	/** 0 and 1 show the image; other values show nothing. */
	public int mode;
	/** 0 makes the image clickable, running the first of imageItems. */
	public int clickMode;
	public boolean touchToDismiss;
	public int backgroundColor;
	/** Minutes that must pass before the advert pops up again. */
	public long intervalMinutes;
	/** How long the advert stays before fading out. */
	public long showDelayMillis;
	public ArrayList imageItems = new ArrayList();

	public AdvInfo(JsonObject json) {
		imageUrl = json.getString("ImageUrl");
		mode = json.getInt("Mode");
		clickMode = json.getInt("ClickMode");
		touchToDismiss = json.getBoolean("TouchToDismiss");
		backgroundColor = json.getInt("BackgroundColor");
		intervalMinutes = json.getLong("Interval");
		showDelayMillis = json.getLong("ShowDelay");
		imageItems = json.getList("Items", ActionItem::new);
	}
}
