package unnamed;

import java.io.Serializable;

/** One stored picture of an upload answer ("Pics": [{"PicID": ...}]). */
public class PicEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public long picId;

	public PicEntry(JsonObject json) {
		picId = json.getLong("PicID");
	}
}
