package unnamed;

/**
 * Answer of adding goods to the cart or deleting a cart row: the status and the number of goods
 * now in the cart.
 * JSON: {"StatusInfo":{...},"Count":3}.
 */
public class DeleteResponse {
	public AddressApiResult status;
	public int count;

	public DeleteResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		count = json.getInt("Count");
	}
}
