package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The pictures of a goods page, shown one under another on the picture wall. */
public class PictureInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList<ImageItem> images = new ArrayList<ImageItem>();

	public PictureInfo(JsonObject json) {
		images = json.getList("Images", ImageItem::new);
	}
}
