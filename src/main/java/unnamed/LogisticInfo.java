package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The delivery traces of an order, newest first. */
public class LogisticInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public Data data;

	public LogisticInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		data = new Data(json.getJsonObject("Data"));
	}

	public static class Data implements Serializable {
		private static final long serialVersionUID = 1L;

		/** LogisticItem list; each trace has a "yyyy-MM-dd HH:mm:ss" time. */
		public ArrayList<LogisticItem> traces = new ArrayList<LogisticItem>();

		public Data(JsonObject json) {
			if (json != null) {
				traces = json.getList("Traces", LogisticItem::new);
			}
		}
	}
}
