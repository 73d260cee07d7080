package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page: custom HTML, or a column of modules (galleries, grids, lists, pictures, texts,
 * a search bar) over a background colour or picture, with a title and menu for BaseActivity.
 * JSON: {"StatusInfo":{...},"Title":"","Html":"","BgColor":"#RRGGBB","BgImage":"",
 * "MenuList":[ActionItem...],"Modules":[Module...]}.
 */
public class ModulePage implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult result;
	public String title = "";
	public String html = "";
	/** 0 keeps the layout's own background. */
	public int bgColor;
	public String bgImageUrl = "";
	public ArrayList menuList = new ArrayList();
	public ArrayList<Module> modules = new ArrayList<Module>();

	public ModulePage(JsonObject json) {
		result = new AddressApiResult(json.getJsonObject("StatusInfo"));
		title = json.getString("Title");
		html = json.getString("Html");
		try {
			bgColor = Color.parseColor(json.getString("BgColor"));
		} catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
			bgColor = 0;
		}
		bgImageUrl = json.getString("BgImage");
		menuList = json.getList("MenuList", ActionItem::new);
		modules = json.getList("Modules", Module::new);
	}

	/**
	 * One module: its kind, its look (the other keys of the same object, see ModuleConfig) and its
	 * entries. Kinds, as ModulePageLayout draws them: 1 gallery, 2 gallery with page points,
	 * 3 roller, 4 picture grid, 5 picture list, 6 news list, 7 post wall, 8 picture, 9 text,
	 * 10 search bar, 11 a layout of the app named by "Layout".
	 * JSON: {"Type":1,"Layout":"","Items":[ModuleData...], ...ModuleConfig keys}.
	 */
	public static class Module implements Serializable {
		private static final long serialVersionUID = 1L;

		public int type;
		public String layout = "";
		public ModuleConfig config;
		public ArrayList<ModuleData> items = new ArrayList<ModuleData>();

		public Module(JsonObject json) {
			type = json.getInt("Type");
			layout = json.getString("Layout");
			config = new ModuleConfig(json);
			items = json.getList("Items", ModuleData::new);
		}
	}
}
