package unnamed;

/**
 * The row colours of a module page (ModulePageLayout.getColorScheme): two stripe pairs for item
 * styles 8 and 9, and the light and dark divider colours.
 */
public class ColorScheme {
	public int evenRowColor;
	public int oddRowColor;
	public int altEvenRowColor;
	public int altOddRowColor;
	public int lightDividerColor;
	public int darkDividerColor;
}
