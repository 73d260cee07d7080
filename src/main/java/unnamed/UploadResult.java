package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of a picture upload: the status and the stored pictures. A missing answer (null) gives a
 * failed status and no pictures.
 */
public class UploadResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public ArrayList<PicEntry> entries = new ArrayList<PicEntry>();

	public UploadResult(JsonObject json) {
		status = new AddressApiResult(json == null ? null : json.getJsonObject("StatusInfo"));
		if (json != null) {
			for (JsonObject o : json.getJsonArray("Pics")) {
				entries.add(new PicEntry(o));
			}
		}
	}
}
