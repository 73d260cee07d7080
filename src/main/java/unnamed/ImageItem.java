package unnamed;

import java.io.Serializable;

/**
 * One picture with its size. url and imageUrl are the same address; sourceId is what the image
 * viewer is opened with.
 */
public class ImageItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String url = "";
	public String imageUrl = "";
	public int width;
	public int height;
	public String sourceId = "";

	/** Callers set the fields themselves. */
	public ImageItem() {
	}

	public ImageItem(JsonObject json) {
		url = json.getString("Url");
		imageUrl = url;
		width = json.getInt("Width");
		height = json.getInt("Height");
		sourceId = json.getString("SourceID");
	}
}
