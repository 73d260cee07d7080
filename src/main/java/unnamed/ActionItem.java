package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * One tap target handed out by the server: a menu button, a tab, a list action, a module link.
 * ActionDispatcher and BaseActivity open a screen by its actionType and showType.
 *
 * The screens reach several values under more than one name. Each name is its own field, and the
 * names of one group are filled from the same JSON key:
 * actionType/type/code/actionCode/kind/subType/moduleType/openType ("ActionType"),
 * showType/pageType/mode/displayMode/targetType ("ShowType"), zid/zoneId/body ("ZID"),
 * actionId/itemId ("ActionID"), sourceId/url ("SourceID"),
 * actionParam/params/extraParams/options/extra ("ActionParam"),
 * title/name/label ("Title"), moduleId/modulePageId ("ModuleID"),
 * singleTask/keepHistory/keepInHistory ("KeepHistory"), primary/isDefault ("IsDefault"),
 * server/serverUrl ("Server"), imageUrl/shareIcon ("ImageUrl"),
 * description/shareDesc ("Description"), arrowType/state ("ArrowType").
 * Setting one name later does not change the others of its group.
 */
public class ActionItem implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	/** What the tap does: 1 list, 2 page, 3 form, 4 server call, 10 web page, 100 call, ... */
	public int actionType;
	public int type;
	public int code;
	public int actionCode;
	public int kind;
	public int subType;
	public int moduleType;
	public int openType;

	/** How the target screen shows it, e.g. the list kind of a type 1 action. */
	public int showType;
	public int pageType;
	public int mode;
	public int displayMode;
	public int targetType;

	public int zid;
	public int zoneId;
	public int body;
	public int actionId;
	public int itemId;
	/** Source of the action; for calls and web sites the number or address itself. */
	public String sourceId = "";
	public String url = "";
	/** Extra query text, e.g. "&PackageID=a.b". */
	public String actionParam = "";
	public String params = "";
	public String extraParams = "";
	public String options = "";
	public String extra = "";
	/** Category filter of a list request; "" for all. */
	public String categoryId = "";
	/** Link filter of a list request (a gallery cell's link); "" for none. */
	public String link = "";

	public String title = "";
	public String name = "";
	public String label = "";

	/** A positive id opens a module page whatever the type. */
	public int moduleId;
	public int modulePageId;

	/** The result code an alert dialog hands back to its caller. */
	public int uiControl;
	public int menuId;
	public int arrowType;
	public int state;
	/** 1 removes the list entry once the action has run. */
	public int flag;
	/** Cache age of the request in seconds; negative means no cache. */
	public int cacheTime;

	public boolean selected;
	public boolean primary;
	public boolean isDefault;
	public boolean hidden;
	public boolean enabled = true;
	/** false opens the target screen without keeping it in the back stack. */
	public boolean singleTask;
	public boolean keepHistory;
	public boolean keepInHistory;
	public boolean keepOpen;
	public boolean refreshInPlace;
	public boolean viaApi;
	/** Set by the screens themselves, never by the server. */
	public boolean confirmed;
	public boolean fromOptions;

	/** Server address to use instead of the configured one; "" means the configured one. */
	public String server = "";
	public String serverUrl = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public String shareIcon = "";
	public String description = "";
	public String shareDesc = "";

	/** An empty item; the caller fills in the fields it needs. */
	public ActionItem() {
	}

	/** An inner web page action (10) that opens link's url. */
	public ActionItem(UrlLink link) {
		actionType = 10;
		sourceId = link.url;
		fillNames();
	}

	public ActionItem(JsonObject json) {
		actionType = json.getInt("ActionType");
		showType = json.getInt("ShowType");
		zid = json.getInt("ZID");
		actionId = json.getInt("ActionID");
		sourceId = json.getString("SourceID");
		actionParam = json.getString("ActionParam");
		title = json.getString("Title");
		moduleId = json.getInt("ModuleID");
		uiControl = json.getInt("UIControl");
		menuId = json.getInt("MenuID");
		arrowType = json.getInt("ArrowType");
		flag = json.getInt("Flag");
		cacheTime = json.getInt("CacheTime");
		selected = json.getBoolean("Selected");
		isDefault = json.getBoolean("IsDefault");
		hidden = json.getBoolean("Hidden");
		enabled = !json.has("Enabled") || json.getBoolean("Enabled");
		singleTask = json.getBoolean("KeepHistory");
		keepOpen = json.getBoolean("KeepOpen");
		refreshInPlace = json.getBoolean("RefreshInPlace");
		viaApi = json.getBoolean("ViaApi");
		server = json.getString("Server");
		iconUrl = json.getString("IconUrl");
		imageUrl = json.getString("ImageUrl");
		description = json.getString("Description");
		categoryId = json.getString("CategoryID");
		link = json.getString("Link");
		fillNames();
	}

	/** Copies the canonical values into the other names of each group. */
	private void fillNames() {
		type = actionType;
		code = actionType;
		actionCode = actionType;
		kind = actionType;
		subType = actionType;
		moduleType = actionType;
		openType = actionType;
		pageType = showType;
		mode = showType;
		displayMode = showType;
		targetType = showType;
		zoneId = zid;
		body = zid;
		itemId = actionId;
		url = sourceId;
		params = actionParam;
		extraParams = actionParam;
		options = actionParam;
		extra = actionParam;
		name = title;
		label = title;
		modulePageId = moduleId;
		state = arrowType;
		primary = isDefault;
		keepHistory = singleTask;
		keepInHistory = singleTask;
		serverUrl = server;
		shareIcon = imageUrl;
		shareDesc = description;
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
