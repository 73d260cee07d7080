package unnamed;

import java.io.Serializable;

/**
 * A discount tag of the goods page, shown as a small label under the price.
 * JSON: {"Title":"满100减10"}.
 */
public class DiscountItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";

	public DiscountItem(JsonObject json) {
		title = json.getString("Title");
	}
}
