package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form as the server hands it out, shown by ActionView: its status, title, entries, buttons and
 * the action to run when the screen comes back.
 * JSON: {"StatusInfo":{...},"Title":"...","LayoutType":0,"Attachments":[AttachEntry...],
 * "Actions":[ActionItem...],"NextAction":{ActionItem}}.
 */
public class ActionData implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult result;
	/** 0 is the standard layout: entries, then a row of buttons. */
	public int layoutType;
	/** Page title. */
	public String page = "";
	public ArrayList attachments = new ArrayList();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/** Run when the form screen resumes; null when there is none. */
	public ActionItem value;

	public ActionData(JsonObject json) {
		result = new AddressApiResult(json.getJsonObject("StatusInfo"));
		layoutType = json.getInt("LayoutType");
		page = json.getString("Title");
		attachments = json.getList("Attachments", AttachEntry::new);
		actions = json.getList("Actions", ActionItem::new);
		JsonObject next = json.getJsonObject("NextAction");
		if (next != null) {
			value = new ActionItem(next);
		}
	}
}
