package unnamed;

/**
 * Answer of adding goods to the cart or deleting a cart row: the status and the number of goods
 * now in the cart. status and result are the same "StatusInfo".
 * JSON: {"StatusInfo":{...},"Count":3}.
 */
public class DeleteResponse {
	public AddressApiResult status;
	public AddressApiResult result;
	public int count;

	public DeleteResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		result = status;
		count = json.getInt("Count");
	}
}
