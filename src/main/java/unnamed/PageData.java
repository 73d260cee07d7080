package unnamed;

import java.util.ArrayList;

/**
 * A goods page: the page (status, title, menu) with the goods itself, its shop, promotion, seller
 * and related goods. Each part reads "" for missing text.
 */
public final class PageData extends HtmlPageInfo {
	private static final long serialVersionUID = 1L;

	public Detail detail;
	public Shop shop;
	public Promo promo;
	public Seller seller;
	public Goods goods = new Goods();
	public HeadInfo headInfo;

	/** The goods: pictures, name, prices, notes and the buy button. */
	public static final class Detail implements java.io.Serializable {
		private static final long serialVersionUID = 1L;

		/** The page's status; false when the goods could not be loaded. */
		public boolean success;
		public String[] picList;
		public String name;
		public String subtitle;
		public String price;
		public String oldPrice;
		public String tag;
		public String note;
		public String extra;
		public ActionButton buyButton;

		Detail(JsonObject json, boolean success) {
			this.success = success;
			json = JsonObject.orEmpty(json);
			ArrayList<String> pics = json.getList("PicList", p -> p.getString("Url"));
			if (pics.isEmpty()) {
				pics.add("");
			}
			picList = pics.toArray(new String[0]);
			name = json.getString("Name");
			subtitle = json.getString("Subtitle");
			price = json.getString("Price");
			oldPrice = json.getString("OldPrice");
			tag = json.getString("Tag");
			note = json.getString("Note");
			extra = json.getString("Extra");
			buyButton = ActionButton.from(json, "BuyButton");
		}
	}

	/** The shop block: its name and an info line that opens the shop. */
	public static final class Shop implements java.io.Serializable {
		private static final long serialVersionUID = 1L;

		public String shopName;
		public String infoTitle;
		public String infoText;
		public String infoSubtext;
		public ActionItem infoAction;

		Shop(JsonObject json) {
			json = JsonObject.orEmpty(json);
			shopName = json.getString("ShopName");
			infoTitle = json.getString("InfoTitle");
			infoText = json.getString("InfoText");
			infoSubtext = json.getString("InfoSubtext");
			JsonObject a = json.getJsonObject("InfoAction");
			infoAction = a == null ? null : new ActionItem(a);
		}
	}

	/** The promotion block and its button. */
	public static final class Promo implements java.io.Serializable {
		private static final long serialVersionUID = 1L;

		public String promoText;
		public ActionButton buyButton;

		Promo(JsonObject json) {
			json = JsonObject.orEmpty(json);
			promoText = json.getString("PromoText");
			buyButton = ActionButton.from(json, "BuyButton");
		}
	}

	/** The seller block: caption, pictures, a price line and a link. */
	public static final class Seller implements java.io.Serializable {
		private static final long serialVersionUID = 1L;

		public String caption;
		public String imageUrl;
		public String thumbUrl;
		public String priceText;
		public ActionItem link;

		Seller(JsonObject json) {
			json = JsonObject.orEmpty(json);
			caption = json.getString("Caption");
			imageUrl = json.getString("ImageUrl");
			thumbUrl = json.getString("ThumbUrl");
			priceText = json.getString("PriceText");
			JsonObject a = json.getJsonObject("Link");
			link = a == null ? null : new ActionItem(a);
		}
	}

	/** The related goods, with the title and pictures that a share of the page uses. */
	public static final class Goods extends ArrayList<GoodsItem> {
		private static final long serialVersionUID = 1L;

		public String title = "";
		public String[] imageUrls = new String[0];
	}

	public static final class HeadInfo implements java.io.Serializable {
		private static final long serialVersionUID = 1L;

		public String note;

		HeadInfo(JsonObject json) {
			note = json == null ? "" : json.getString("Note");
		}
	}

	public PageData(JsonObject json) {
		super(json);
		detail = new Detail(json.getJsonObject("Detail"), status != null && status.success);
		shop = new Shop(json.getJsonObject("Shop"));
		promo = new Promo(json.getJsonObject("Promo"));
		seller = new Seller(json.getJsonObject("Seller"));
		headInfo = new HeadInfo(json.getJsonObject("HeadInfo"));
		for (JsonObject o : json.getJsonArray("Goods")) {
			goods.add(new GoodsItem(o));
		}
		goods.title = detail.name;
		goods.imageUrls = detail.picList[0].equals("") ? new String[0] : detail.picList;
	}
}
