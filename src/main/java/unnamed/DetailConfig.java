package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Everything the goods page shows: the goods with its skus and likes, the shop, the buyer's
 * purchase record, discounts, description, parameters, recommended goods and the first comments.
 *
 * JSON: {"StatusInfo":{...},"Title":"...","Action":{ActionItem},"Goods":{Goods},"Shop":{Shop},
 * "Purchase":{"HasRecord","Bought"},"Discounts":[DiscountItem...],
 * "Description":{"Content","Images":[ImageItem...]},"Params":[ParamItem...],
 * "Recommends":[HotItem...],"Comments":{"List":[Comment...],"More":{ActionItem}}}.
 * detail is the goods, commentData the comments; pictureUrls holds the description's pictures for
 * the picture wall.
 */
public class DetailConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	/** Header title of the page. */
	public String headerData = "";
	public ActionItem action = new ActionItem();
	public Goods detail;
	public Shop shop;
	/** null when the answer has no purchase record. */
	public Purchase purchase;
	public ArrayList<DiscountItem> discounts = new ArrayList<DiscountItem>();
	/** null when the answer has no description. */
	public Description description;
	public PictureInfo pictureUrls;
	public ArrayList params = new ArrayList();
	public ArrayList recommends = new ArrayList();
	public CommentBlock commentData;

	public DetailConfig(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		headerData = json.getString("Title");
		JsonObject a = json.getJsonObject("Action");
		if (a != null) {
			action = new ActionItem(a);
		}
		detail = new Goods(JsonObject.orEmpty(json.getJsonObject("Goods")));
		shop = new Shop(JsonObject.orEmpty(json.getJsonObject("Shop")));
		JsonObject p = json.getJsonObject("Purchase");
		if (p != null) {
			purchase = new Purchase(p);
		}
		discounts = json.getList("Discounts", DiscountItem::new);
		JsonObject d = json.getJsonObject("Description");
		if (d != null) {
			description = new Description(d);
		}
		pictureUrls = new PictureInfo(JsonObject.orEmpty(d));
		params = json.getList("Params", ParamItem::new);
		recommends = json.getList("Recommends", HotItem::new);
		commentData = new CommentBlock(JsonObject.orEmpty(json.getJsonObject("Comments")));
	}

	/**
	 * The goods; likers are FavoriteItems. Whether the user follows the shop is Shop.followed.
	 * skus is row-major: the sku of value i and sub value j sits at i * subSkuValues.size() + j
	 * (j is 0 without sub skus); each sku names its place with "Index", holes stay null.
	 * JSON: {"ItemID","Gid","Title","Notice","Source","Pictures":[{"Url"}...],"Liked","LikeCount",
	 * "LikeUsers":[FavoriteItem...],"HasSku","HasSubSku","SkuValues":[{"Name"}...],
	 * "SubSkuValues":[{"Name"}...],"Skus":[SkuItem...],"Storage","Price":{Money},
	 * "OriginalPrice":{Money},"Freight":{Freight},"ShopID","SellerUID",
	 * "FollowRecord":{"FollowID"},"Link":{ActionItem},"Action":{ActionItem}}.
	 */
	public static class Goods implements Serializable {
		private static final long serialVersionUID = 1L;

		public long itemId;
		public long gid;
		public String title = "";
		public String notice = "";
		public String source = "";
		/** Picture addresses (String). */
		public ArrayList pictures = new ArrayList();
		public boolean liked;
		public int likeCount;
		public ArrayList likers = new ArrayList();
		public boolean hasSku;
		public boolean hasSubSku;
		public ArrayList<String> skuValues;
		public ArrayList<String> subSkuValues;
		public SkuItem[] skus;
		public int storage;
		public Money price;
		/** null when the goods has no original price. */
		public Money originalPrice;
		/** null when the answer says nothing about shipping. */
		public Freight freight;
		public long shopId;
		public long sellerUid;
		/** null while the user does not follow the shop. */
		public UnfollowResponse.FollowRecord followRecord;
		public ActionItem link = new ActionItem();
		public ActionItem actionItem = new ActionItem();

		public Goods(JsonObject json) {
			itemId = json.getLong("ItemID");
			gid = json.getLong("Gid");
			title = json.getString("Title");
			notice = json.getString("Notice");
			source = json.getString("Source");
			pictures = json.getList("Pictures", o -> o.getString("Url"));
			liked = json.getBoolean("Liked");
			likeCount = json.getInt("LikeCount");
			likers = json.getList("LikeUsers", FavoriteItem::new);
			hasSku = json.getBoolean("HasSku");
			hasSubSku = json.getBoolean("HasSubSku");
			skuValues = json.getList("SkuValues", o -> o.getString("Name"));
			subSkuValues = json.getList("SubSkuValues", o -> o.getString("Name"));
			List<JsonObject> skuJson = json.getJsonArray("Skus");
			int size = Math.max(skuJson.size(), skuValues.size() * (hasSubSku ? subSkuValues.size() : 1));
			skus = new SkuItem[size];
			for (int i = 0; i < skuJson.size(); i++) {
				JsonObject o = skuJson.get(i);
				int index = o.has("Index") ? o.getInt("Index") : i;
				if (index >= 0 && index < size) {
					skus[index] = new SkuItem(o);
				}
			}
			storage = json.getInt("Storage");
			price = new Money(JsonObject.orEmpty(json.getJsonObject("Price")));
			JsonObject op = json.getJsonObject("OriginalPrice");
			if (op != null) {
				originalPrice = new Money(op);
			}
			JsonObject f = json.getJsonObject("Freight");
			if (f != null) {
				freight = new Freight(f);
			}
			shopId = json.getLong("ShopID");
			sellerUid = json.getLong("SellerUID");
			JsonObject r = json.getJsonObject("FollowRecord");
			if (r != null) {
				followRecord = new UnfollowResponse.FollowRecord(r);
			}
			JsonObject l = json.getJsonObject("Link");
			if (l != null) {
				link = new ActionItem(l);
			}
			JsonObject a = json.getJsonObject("Action");
			if (a != null) {
				actionItem = new ActionItem(a);
			}
		}
	}

	/**
	 * A price: its currency sign, the amount as a number text and the text to show (getText(),
	 * e.g. "¥10.00-¥20.00").
	 * JSON: {"Currency":"¥","Amount":"10.00","Text":"¥10.00"}.
	 */
	public static class Money implements Serializable {
		private static final long serialVersionUID = 1L;

		public String currency = "";
		public String amount = "";
		private String text = "";

		public Money(JsonObject json) {
			currency = json.getString("Currency");
			amount = json.getString("Amount");
			text = json.getString("Text");
		}

		public String getText() {
			return text;
		}
	}

	/**
	 * Shipping: a fixed price, or a template (templateId above 0) described by its text.
	 * JSON: {"Price":"10","TemplateID":0,"Template":{"Text":"..."}}.
	 */
	public static class Freight implements Serializable {
		private static final long serialVersionUID = 1L;

		public String price = "";
		public int templateId;
		public Template template;

		public Freight(JsonObject json) {
			price = json.getString("Price");
			templateId = json.getInt("TemplateID");
			template = new Template(JsonObject.orEmpty(json.getJsonObject("Template")));
		}
	}

	public static class Template implements Serializable {
		private static final long serialVersionUID = 1L;

		private String text = "";

		public Template(JsonObject json) {
			text = json.getString("Text");
		}

		public String getText() {
			return text;
		}
	}

	/**
	 * The shop; useShopCart: whether the shop sells through the cart; followed: whether the user
	 * follows it. JSON: {"ShopID","Name","Avatar","Signature","FromName","JoinedInSale","Followed",
	 * "UseShopCart"}.
	 */
	public static class Shop implements Serializable {
		private static final long serialVersionUID = 1L;

		public long shopId;
		public String name = "";
		public String avatar = "";
		public String signature = "";
		public String fromName = "";
		public boolean joinedInSale;
		public boolean followed;
		public boolean useShopCart;

		public Shop(JsonObject json) {
			shopId = json.getLong("ShopID");
			name = json.getString("Name");
			avatar = json.getString("Avatar");
			signature = json.getString("Signature");
			fromName = json.getString("FromName");
			joinedInSale = json.getBoolean("JoinedInSale");
			followed = json.getBoolean("Followed");
			useShopCart = json.getBoolean("UseShopCart");
		}
	}

	/** Whether the user has a purchase record of this goods, and whether it was bought. */
	public static class Purchase implements Serializable {
		private static final long serialVersionUID = 1L;

		public boolean hasRecord;
		public boolean bought;

		public Purchase(JsonObject json) {
			hasRecord = json.getBoolean("HasRecord");
			bought = json.getBoolean("Bought");
		}
	}

	/** The goods description: an HTML text and pictures (ImageItem, with their size). */
	public static class Description implements Serializable {
		private static final long serialVersionUID = 1L;

		public String content = "";
		public ArrayList images = new ArrayList();

		public Description(JsonObject json) {
			content = json.getString("Content");
			images = json.getList("Images", ImageItem::new);
		}
	}

	/**
	 * The first comments and the action that opens all of them (null when there are no more).
	 */
	public static class CommentBlock implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList<Comment> comments = new ArrayList<Comment>();
		public ActionItem next;

		public CommentBlock(JsonObject json) {
			comments = json.getList("List", Comment::new);
			JsonObject more = json.getJsonObject("More");
			if (more != null) {
				next = new ActionItem(more);
			}
		}
	}
}
