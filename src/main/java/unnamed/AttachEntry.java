package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a form: a field to fill in (text, choice, check boxes), a picture to show, or a
 * picture or file to upload. key names the value sent with the form.
 */
public final class AttachEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final int TYPE_TEXT = 0;
	public static final int TYPE_MULTILINE = 1;
	public static final int TYPE_PASSWORD = 2;
	public static final int TYPE_SELECT = 3;
	public static final int TYPE_CHECK = 4;
	public static final int TYPE_IMAGE = 5;
	public static final int TYPE_UPLOAD_IMAGE = 6;
	public static final int TYPE_UPLOAD_FILE = 7;

	public String key;
	public String title;
	public int type;
	public String value;
	/** The picture a TYPE_IMAGE item shows (and opens full size). */
	public String sourceId;
	/** For a choice whose options depend on the choice before it: the catalogue to ask for. */
	public String catalogId;
	public ArrayList options = new ArrayList();

	public AttachEntry(JsonObject json) {
		key = json.getString("Key");
		title = json.getString("Title");
		type = json.getInt("Type");
		value = json.getString("Value");
		sourceId = json.getString("SourceID");
		catalogId = json.getString("CatalogID");
		options = json.getList("Options", CatalogOption::new);
	}
}
