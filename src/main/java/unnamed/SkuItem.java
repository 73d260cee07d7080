package unnamed;

import java.io.Serializable;

/**
 * One sku of a goods: a value of the first attribute (attrName), optionally combined with a value
 * of the second one (subAttrName), with its own id, stock and unit price.
 * JSON: {"SkuID":12,"AttrName":"颜色","SubAttrName":"尺码","Stock":5,"Price":"12.50","Index":0}.
 */
public class SkuItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public String attrName = "";
	public String subAttrName = "";
	public int stock;
	/** The unit price as a number text, e.g. "12.50". */
	public String price = "";

	public SkuItem(JsonObject json) {
		id = json.getLong("SkuID");
		attrName = json.getString("AttrName");
		subAttrName = json.getString("SubAttrName");
		stock = json.getInt("Stock");
		price = json.getString("Price");
	}
}
