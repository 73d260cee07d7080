package unnamed;

import java.io.Serializable;

/**
 * One picture with its address and size; sourceId is what the image viewer is opened with.
 */
public class ImageItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String url = "";
	public int width;
	public int height;
	public String sourceId = "";

	/** Callers set the fields themselves. */
	public ImageItem() {
	}

	public ImageItem(JsonObject json) {
		url = json.getString("Url");
		width = json.getInt("Width");
		height = json.getInt("Height");
		sourceId = json.getString("SourceID");
	}
}
