package unnamed;

import java.io.Serializable;

/**
 * How the app opens when its config says "web mode": the page to load and how the browser frame
 * around it looks.
 */
public final class WebModeInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String url;
	/** Shows the back/forward/refresh toolbar and the floating buttons. */
	public boolean showControls;
	/** Touching the page swaps the toolbar for the floating buttons. */
	public boolean extended;
	/** Keeps the app's title instead of the page title. */
	public boolean fixedTitle;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;

	public WebModeInfo(JsonObject json) {
		url = json.getString("Url");
		showControls = json.getBoolean("ShowControls");
		extended = json.getBoolean("Extended");
		fixedTitle = json.getBoolean("FixedTitle");
		fullScreen = json.getBoolean("FullScreen");
		landscape = json.getBoolean("Landscape");
		portrait = json.getBoolean("Portrait");
	}
}
