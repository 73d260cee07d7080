package unnamed;

/**
 * Tag of a form check box: the value it adds to its item when checked.
 */
public final class CheckTag {
	public String value;

	public CheckTag(String value) {
		this.value = value;
	}
}
