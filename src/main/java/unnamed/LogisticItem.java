package unnamed;

import java.io.Serializable;

/** One delivery trace: its time ("yyyy-MM-dd HH:mm:ss") and text. */
public class LogisticItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String time = "";
	public String content = "";
	/** Date heading shown above the trace; "" shows none. Set by the logistic screen. */
	public String dateLabel = "";

	public LogisticItem(JsonObject json) {
		time = json.getString("Time");
		content = json.getString("Content");
	}
}
