package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the shop user pages: a dynamic of the feeds (type 1 new goods, 2 like, 3 comment,
 * 4 order shown, 5 share), a fans entry, a product group, or a block of the user's own page.
 * Only the blocks that the entry's JSON holds carry data; the others are empty, never null.
 *
 * JSON keys: "Type", "Time", "LikeUrl", "User" {Person}, "Comment", "Order", "Share", "Like",
 * "NewProduct" {Post}, "Products" [CategoryItem...], "AvatarInfo", "ExtraInfo", "WebsiteInfo",
 * "Section", "Shortcut" {Block}, "Content" {"Items":[ActionItem...]}.
 * detail.data is the order too, null when the entry has no "Order".
 */
public class DynamicItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String time = "";
	/** Page opened from a comment's picture. */
	public String likeUrl = "";
	public Person user;
	public Post comment;
	public Post order;
	public Post shareInfo;
	public Post like;
	public Post newProduct;
	public Detail detail;
	public ProductInfo productInfo;
	public Block avatarInfo;
	public Block extraInfo;
	public Block websiteInfo;
	public Block sectionBlock;
	public Block shortcutBlock;
	public Links content;

	public DynamicItem(JsonObject json) {
		type = json.getInt("Type");
		time = json.getString("Time");
		likeUrl = json.getString("LikeUrl");
		user = new Person(json.getJsonObject("User"));
		comment = new Post(json.getJsonObject("Comment"));
		order = new Post(json.getJsonObject("Order"));
		shareInfo = new Post(json.getJsonObject("Share"));
		like = new Post(json.getJsonObject("Like"));
		newProduct = new Post(json.getJsonObject("NewProduct"));
		detail = new Detail(json.has("Order") ? order : null);
		productInfo = new ProductInfo(json);
		avatarInfo = new Block(json.getJsonObject("AvatarInfo"));
		extraInfo = new Block(json.getJsonObject("ExtraInfo"));
		websiteInfo = new Block(json.getJsonObject("WebsiteInfo"));
		sectionBlock = new Block(json.getJsonObject("Section"));
		shortcutBlock = new Block(json.getJsonObject("Shortcut"));
		content = new Links(json.getJsonObject("Content"));
	}

	/** Reads a list of {"Url": ...} objects; null when there is none, as the adapters expect. */
	static ArrayList urls(JsonObject json, String key) {
		ArrayList list = null;
		for (JsonObject o : json.getJsonArray(key)) {
			if (list == null) {
				list = new ArrayList();
			}
			list.add(o.getString("Url"));
		}
		return list;
	}

	/**
	 * A person: avatar, name (null when the JSON has no "Name"), userId, shopId and relationId. JSON: {"Avatar","Name","UserID","ShopID","RelationID"}.
	 */
	public static class Person implements Serializable {
		private static final long serialVersionUID = 1L;

		public String avatar = "";
		public String name;
		public long userId;
		public long shopId;
		public long relationId;

		public Person(JsonObject json) {
			if (json != null) {
				avatar = json.getString("Avatar");
				if (json.has("Name")) {
					name = json.getString("Name");
				}
				userId = json.getLong("UserID");
				shopId = json.getLong("ShopID");
				relationId = json.getLong("RelationID");
			}
		}
	}

	/**
	 * What a dynamic shows: its text (message), pictures (images; null when none), action, whether the user bought (order), the secret and profile page of an order
	 * or share, the count and goods of a like or new goods entry, and the shop.
	 * JSON: {"Content","Images":[{"Url"}...],"Action":{ActionItem},"IsBuyer","Secret",
	 * "ProfileUrl","Count","Goods":[DynamicGoods...],"ShopID"}.
	 */
	public static class Post implements Serializable {
		private static final long serialVersionUID = 1L;

		public String message = "";
		public ArrayList images;
		/** An empty item (type 0, does nothing) when the JSON has no "Action". */
		public ActionItem action = new ActionItem();
		public boolean isBuyer;
		public String orderSecret = "";
		public String profileUrl = "";
		public int count;
		public ArrayList categories = new ArrayList();
		public long shopId;

		public Post(JsonObject json) {
			if (json != null) {
				message = json.getString("Content");
				images = urls(json, "Images");
				JsonObject a = json.getJsonObject("Action");
				if (a != null) {
					action = new ActionItem(a);
				}
				isBuyer = json.getBoolean("IsBuyer");
				orderSecret = json.getString("Secret");
				profileUrl = json.getString("ProfileUrl");
				count = json.getInt("Count");
				categories = json.getList("Goods", DynamicGoods::new);
				shopId = json.getLong("ShopID");
			}
		}
	}

	/** data is the order of an order entry, null when there is none. */
	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;

		public Object data;

		public Detail(Object data) {
			this.data = data;
		}
	}

	/** The products of a product group (CategoryItem), from the entry's "Products". */
	public static class ProductInfo implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList products = new ArrayList();

		public ProductInfo(JsonObject json) {
			products = json.getList("Products", CategoryItem::new);
		}
	}

	/**
	 * A block of the user's page: its action (an empty item when none) and its tiles
	 * (CategoryItem).
	 * JSON: {"Action":{ActionItem},"Items":[CategoryItem...]}.
	 */
	public static class Block implements Serializable {
		private static final long serialVersionUID = 1L;

		public ActionItem action = new ActionItem();
		public ArrayList items = new ArrayList();

		public Block(JsonObject json) {
			if (json != null) {
				JsonObject a = json.getJsonObject("Action");
				if (a != null) {
					action = new ActionItem(a);
				}
				items = json.getList("Items", CategoryItem::new);
			}
		}
	}

	/** Links of the user's page whose url is shared as text. JSON: {"Items":[ActionItem...]}. */
	public static class Links implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

		public Links(JsonObject json) {
			if (json != null) {
				items = json.getList("Items", ActionItem::new);
			}
		}
	}
}
