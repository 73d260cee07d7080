package unnamed;

import java.io.Serializable;

/**
 * A seller of a confirmed order: the user id that takes the payment and the shop owner's user id.
 * JSON: {"PayUID":8,"ShopUID":8}.
 */
public class OrderSeller implements Serializable {
	private static final long serialVersionUID = 1L;

	public long payUid;
	public long shopUid;

	public OrderSeller(JsonObject json) {
		payUid = json.getLong("PayUID");
		shopUid = json.getLong("ShopUID");
	}
}
