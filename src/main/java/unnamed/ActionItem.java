package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * One tap target handed out by the server: a menu button, a tab, a list action, a module link.
 * ActionDispatcher and BaseActivity open a screen by its actionType and showType.
 */
public class ActionItem implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	/** What the tap does: 1 list, 2 page, 3 form, 4 server call, 10 web page, 100 call, ... */
	public int actionType;

	/** How the target screen shows it, e.g. the list kind of a type 1 action. */
	public int showType;

	public int zid;
	public int actionId;
	/** Source of the action; for calls and web sites the number or address itself. */
	public String sourceId = "";
	/** Extra query text, e.g. "&PackageID=a.b". */
	public String actionParam = "";
	/** Category filter of a list request; "" for all. */
	public String categoryId = "";
	/** Link filter of a list request (a gallery cell's link); "" for none. */
	public String link = "";

	public String title = "";

	/** A positive id opens a module page whatever the type. */
	public int modulePageId;

	/** The result code an alert dialog hands back to its caller. */
	public int uiControl;
	public int menuId;
	public int arrowType;
	/** 1 removes the list entry once the action has run. */
	public int flag;
	/** Cache age of the request in seconds; negative means no cache. */
	public int cacheTime;

	public boolean selected;
	public boolean isDefault;
	public boolean hidden;
	public boolean enabled = true;
	/** false opens the target screen without keeping it in the back stack. */
	public boolean keepHistory;
	public boolean keepOpen;
	public boolean refreshInPlace;
	public boolean viaApi;
	/** Set by the screens themselves, never by the server. */
	public boolean confirmed;
	public boolean fromOptions;

	/** Server address to use instead of the configured one; "" means the configured one. */
	public String server = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public String description = "";

	/** An empty item; the caller fills in the fields it needs. */
	public ActionItem() {
	}

	/** An inner web page action (10) that opens link's url. */
	public ActionItem(UrlLink link) {
		actionType = 10;
		sourceId = link.url;
	}

	public ActionItem(JsonObject json) {
		actionType = json.getInt("ActionType");
		showType = json.getInt("ShowType");
		zid = json.getInt("ZID");
		actionId = json.getInt("ActionID");
		sourceId = json.getString("SourceID");
		actionParam = json.getString("ActionParam");
		title = json.getString("Title");
		modulePageId = json.getInt("ModuleID");
		uiControl = json.getInt("UIControl");
		menuId = json.getInt("MenuID");
		arrowType = json.getInt("ArrowType");
		flag = json.getInt("Flag");
		cacheTime = json.getInt("CacheTime");
		selected = json.getBoolean("Selected");
		isDefault = json.getBoolean("IsDefault");
		hidden = json.getBoolean("Hidden");
		enabled = !json.has("Enabled") || json.getBoolean("Enabled");
		keepHistory = json.getBoolean("KeepHistory");
		keepOpen = json.getBoolean("KeepOpen");
		refreshInPlace = json.getBoolean("RefreshInPlace");
		viaApi = json.getBoolean("ViaApi");
		server = json.getString("Server");
		iconUrl = json.getString("IconUrl");
		imageUrl = json.getString("ImageUrl");
		description = json.getString("Description");
		categoryId = json.getString("CategoryID");
		link = json.getString("Link");
	}

	/** A field-by-field copy, so the copy's fields can change without touching this item. */
	public ActionItem copy() {
		try {
			return (ActionItem) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * The item as compact JSON text with the keys above, e.g. for passing it on in a URL:
	 * {"ActionType":2,"ShowType":0,"ZID":1,"ActionID":5,"SourceID":"9","ActionParam":"","Title":"a"}.
	 */
	public String getValue() {
		LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("ActionType", Long.valueOf(actionType));
		values.put("ShowType", Long.valueOf(showType));
		values.put("ZID", Long.valueOf(zid));
		values.put("ActionID", Long.valueOf(actionId));
		values.put("SourceID", sourceId);
		values.put("ActionParam", actionParam);
		values.put("Title", title);
		return new JsonObject(values).toString();
	}
}
