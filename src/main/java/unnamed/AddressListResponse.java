package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Answer of the receiver address list request; status is its "StatusInfo", receivers its "Receivers". */
public class AddressListResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

	public AddressListResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		receivers = json.getList("Receivers", ReceiverInfo::new);
	}
}
