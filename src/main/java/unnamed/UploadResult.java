package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of a picture upload: the stored pictures. A missing answer (null) gives no pictures.
 */
public class UploadResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList<PicEntry> entries = new ArrayList<PicEntry>();

	public UploadResult(JsonObject json) {
		if (json != null) {
			entries = json.getList("Pics", PicEntry::new);
		}
	}
}
