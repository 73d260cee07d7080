package unnamed;

import java.io.Serializable;

/**
 * A goods item that messages of a conversation are about (ChatMessage.productId), shown in the
 * chat's goods panel. JSON: {"ID":5,"Name":"...","Image":"...","Price":"12.5"}.
 */
public class ProductItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public String name = "";
	public String image = "";
	public PriceValue price;

	public ProductItem(JsonObject json) {
		id = json.getLong("ID");
		name = json.getString("Name");
		image = json.getString("Image");
		price = new PriceValue(json.getString("Price"));
	}
}
