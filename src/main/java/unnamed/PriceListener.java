package unnamed;

/**
 * Told by a quantity range (MyRange.setOnChange) each time its count changes.
 */
public interface PriceListener {
	void onChange(int count);
}
