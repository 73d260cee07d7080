package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The page config that the server hands out for the home screen (main): custom HTML, or a module
 * page, or else menu categories shown as a grid (listStyle 0) or a list; the footer tabs; the
 * splash picture; and settings other screens read.
 * JSON: {"StatusInfo":{...},"Html":"","ModulePage":{...},"ListStyle":0,"Items":[ActionItem...],
 * "Categories":[Category...],"FooterItems":[ActionItem...],"Splash":{...},"HideAccount":false,
 * "TemplateID":0,"FirstUrl":"","SecondUrl":"","FollowEnabled":false}; for an app in web mode also
 * "WebMode":{WebModeInfo} or "PhoneGapUrl":"", and "Adv":{AdvInfo}, the popup advert over it.
 */
public class AppSetting implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public String html = "";
	/** Null when the home screen is no module page. */
	public ModulePage modulePage;
	public int listStyle;
	/** Actions that the custom HTML opens by index ("action:N" links). */
	public ArrayList items = new ArrayList();
	public ArrayList categories = new ArrayList();
	public ArrayList footerItems = new ArrayList();
	/** Null when there is no splash picture. */
	public SplashInfo splash;
	public boolean hideAccount;
	public int templateId;
	public String firstUrl = "";
	public String secondUrl = "";
	/** Whether the personal center offers its follow button. */
	public boolean followEnabled;
	/** Null unless the app opens its page in HtmlModeActivity. */
	public WebModeInfo webMode;
	/** The plugin page that PhoneGap opens; "" for none. */
	public String phoneGapUrl = "";
	/** Null when the web mode has no popup advert. */
	public AdvInfo adv;

	public AppSetting(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		html = json.getString("Html");
		if (json.getJsonObject("ModulePage") != null) {
			modulePage = new ModulePage(json.getJsonObject("ModulePage"));
		}
		listStyle = json.getInt("ListStyle");
		items = json.getList("Items", ActionItem::new);
		categories = json.getList("Categories", Category::new);
		footerItems = json.getList("FooterItems", ActionItem::new);
		if (json.getJsonObject("Splash") != null) {
			splash = new SplashInfo(json.getJsonObject("Splash"));
		}
		hideAccount = json.getBoolean("HideAccount");
		templateId = json.getInt("TemplateID");
		firstUrl = json.getString("FirstUrl");
		secondUrl = json.getString("SecondUrl");
		followEnabled = json.getBoolean("FollowEnabled");
		if (json.getJsonObject("WebMode") != null) {
			webMode = new WebModeInfo(json.getJsonObject("WebMode"));
		}
		phoneGapUrl = json.getString("PhoneGapUrl");
		if (json.getJsonObject("Adv") != null) {
			adv = new AdvInfo(json.getJsonObject("Adv"));
		}
	}
}
