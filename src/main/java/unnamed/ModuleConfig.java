package unnamed;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Look of one module of a module page: columns ("Columns"), iconSize ("IconSize": 1, 2, 3
 * for 32, 64, 96 dp; 4 is a list without margins), itemStyle ("ItemStyle": 8 and 9 stripe
 * the rows with their own colour pairs), dividerMode ("DividerMode": 0 none, 1 light, else dark),
 * hideText ("HideText").
 * Colours are "#RRGGBB" or "#AARRGGBB" texts.
 */
public class ModuleConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	public int columns;
	public int iconSize;
	public int itemStyle;
	public int dividerMode;
	public boolean hideText;
	/** Height ratio of gallery cells and the roller's flip animation. */
	public int style;
	/** 1 centre, 2 left, 3 right. */
	public int textAlign;
	/** Above 1 the text is sized to its column; 3 keeps it on one line. */
	public int textMode;
	public int textColor;
	public int selectedTextColor;
	public int titleColor;
	public int hotColor;
	/** Search address; "{zhuiword}" stands for the typed words. */
	public String url = "";

	public ModuleConfig(JsonObject json) {
		columns = json.getInt("Columns");
		iconSize = json.getInt("IconSize");
		itemStyle = json.getInt("ItemStyle");
		dividerMode = json.getInt("DividerMode");
		hideText = json.getBoolean("HideText");
		style = json.getInt("Style");
		textAlign = json.getInt("TextAlign");
		textMode = json.getInt("TextMode");
		textColor = color(json, "TextColor", Color.BLACK);
		selectedTextColor = color(json, "SelectedTextColor", Color.BLACK);
		titleColor = color(json, "TitleColor", Color.BLACK);
		hotColor = color(json, "HotColor", Color.RED);
		url = json.getString("Url");
	}

	/** The colour under key, or def when the key is missing or not a colour. */
	private static int color(JsonObject json, String key, int def) {
		try {
			return Color.parseColor(json.getString(key));
		} catch (IllegalArgumentException | StringIndexOutOfBoundsException ex) {
			return def;
		}
	}
}
