package unnamed;

import java.io.Serializable;

/**
 * A price as the server sends it, e.g. "12.5". format() gives the text shown in lists, "¥12.50".
 */
public class PriceValue implements Serializable {
	private static final long serialVersionUID = 1L;

	public String value = "";

	public PriceValue(String value) {
		this.value = value == null ? "" : value;
	}

	/** Two decimals after the currency sign; a value that is not a number is shown as it is. */
	public String format() {
		try {
			return "¥" + String.format("%.2f", Double.parseDouble(value));
		} catch (NumberFormatException e) {
			return value;
		}
	}
}
