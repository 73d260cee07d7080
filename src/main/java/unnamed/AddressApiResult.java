package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" object of an answer: whether the request worked, the message to show, follow-up
 * actions for the message dialog, and whether the dialog may offer a retry.
 * JSON: {"Status":"1","Message":"...","Actions":[ActionItem...],"NoRetry":false}; Status "1" is
 * success. A missing object (null) reads as a failure with an empty message.
 */
public class AddressApiResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	/** !success. */
	public boolean error;
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/** true: the dialog offers no retry entry. */
	public boolean finished;

	public AddressApiResult(JsonObject json) {
		if (json != null) {
			success = json.getString("Status").equals("1");
			message = json.getString("Message");
			actions = json.getList("Actions", ActionItem::new);
			finished = json.getBoolean("NoRetry");
		}
		error = !success;
	}
}
