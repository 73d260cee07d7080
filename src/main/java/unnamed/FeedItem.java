/*
 * Parses one list-page entry from JSON. The entry reads its plain fields and actions, then always
 * builds a Detail, and that Detail always builds all seven blocks (goods, weibo, forum, info,
 * location, user, guess). A block whose JSON object is missing keeps "" strings, zero numbers and
 * false, so a reader can use detail.shop or detail.user without a null check. Within these blocks,
 * only Weibo.retweet stays unset. The Detail's type tells which block the row shows.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list page ("FeedItems" of a ListInfo): title, texts, images, its actions and a
 * typed detail block.
 */
public class FeedItem implements Serializable {
	/**
	 * Every class here fixes serialVersionUID at 1, so serialized copies are matched by this value
	 * rather than one Java computes from the members.
	 */
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String summary = "";
	public String addDate = "";
	public String icon = "";
	public String image = "";
	public String comment = "";
	/** Ids used when the entry is removed from the favourites. */
	public long itemId;
	public long gid;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/** Typed detail block. */
	public Detail detail;

	/** An empty entry, e.g. for the marker rows that the list views append. */
	public FeedItem() {
		// Passing null gives an entry with default fields and a Detail whose blocks are all empty;
		// FeedHeader, which declares no constructor, is built through this.
		this(null);
	}

	public FeedItem(JsonObject json) {
		if (json != null) {
			title = json.getString("Title");
			summary = json.getString("Summary");
			addDate = json.getString("AddDate");
			icon = json.getString("Icon");
			image = json.getString("Image");
			comment = json.getString("Comment");
			itemId = json.getLong("ItemID");
			gid = json.getLong("Gid");
			actions = json.getList("Actions", ActionItem::new);
		}
		// The null check avoids calling getJsonObject on a missing object; Detail itself copes
		// with null, so detail is never null.
		detail = new Detail(json == null ? null : json.getJsonObject("Detail"));
	}

	/**
	 * Type 1 shop goods, 2 weibo post, 3 forum post, 4 info article, 10 map place; 0 is a plain
	 * row. The shake screen reads goods, user and guess.
	 */
	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;

		public int type;
		/** Goods block. */
		public Goods shop;
		public Weibo weibo;
		public Forum forum;
		public Info info;
		public Location location;
		public User user;
		public Guess guess;

		public Detail(JsonObject json) {
			if (json != null) {
				// Without a detail object the type stays 0, a plain row.
				type = json.getInt("Type");
			}
			// Each block gets null when the detail or its key is missing and then keeps its
			// defaults, so all seven fields are always set.
			shop = new Goods(json == null ? null : json.getJsonObject("Shop"));
			weibo = new Weibo(json == null ? null : json.getJsonObject("Weibo"));
			forum = new Forum(json == null ? null : json.getJsonObject("Forum"));
			info = new Info(json == null ? null : json.getJsonObject("Info"));
			location = new Location(json == null ? null : json.getJsonObject("Location"));
			user = new User(json == null ? null : json.getJsonObject("User"));
			guess = new Guess(json == null ? null : json.getJsonObject("Guess"));
		}
	}

	public static class Goods implements Serializable {
		private static final long serialVersionUID = 1L;

		public String image = "";
		public String title = "";
		public String price = "";
		public String promotionPrice = "";
		public String originalPrice = "";
		public int dealCount;
		/** 1-4 pick the colour of the status label. */
		public int statusType;
		public String status = "";
		/** Drawable name or image url of the source badge. */
		public String source = "";
		/** Number of the tab_N background of a grid cell, 0 for none. */
		public int tab;

		/**
		 * Keys are read only when the object exists; otherwise prices stay "" and tab stays 0,
		 * meaning no tab background.
		 */
		public Goods(JsonObject json) {
			if (json != null) {
				image = json.getString("Image");
				title = json.getString("Title");
				price = json.getString("Price");
				promotionPrice = json.getString("PromotionPrice");
				originalPrice = json.getString("OriginalPrice");
				dealCount = json.getInt("DealCount");
				statusType = json.getInt("StatusType");
				status = json.getString("Status");
				source = json.getString("Source");
				tab = json.getInt("Tab");
			}
		}
	}

	public static class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String createTime = "";
		public String content = "";
		public String avatar = "";
		public String picture = "";
		public int commentCount;
		public int forwardCount;
		/** The quoted post, null when there is none. */
		public Weibo retweet;

		public Weibo(JsonObject json) {
			if (json != null) {
				name = json.getString("Name");
				createTime = json.getString("CreateTime");
				content = json.getString("Content");
				avatar = json.getString("Avatar");
				picture = json.getString("Picture");
				commentCount = json.getInt("CommentCount");
				forwardCount = json.getInt("ForwardCount");
				// A retweet is built only when a "Retweet" object exists, and it may carry its own
				// retweet, nesting as deep as the JSON goes.
				JsonObject rt = json.getJsonObject("Retweet");
				if (rt != null) {
					retweet = new Weibo(rt);
				}
			}
		}
	}

	public static class Forum implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title = "";
		public String creator = "";
		public String createTime = "";
		public int pageViews;
		public int replies;

		public Forum(JsonObject json) {
			if (json != null) {
				title = json.getString("Title");
				creator = json.getString("Creator");
				createTime = json.getString("CreateTime");
				pageViews = json.getInt("PageViews");
				replies = json.getInt("Replies");
			}
		}
	}

	public static class Info implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title = "";
		public String summary = "";
		public String createTime = "";

		public Info(JsonObject json) {
			if (json != null) {
				title = json.getString("Title");
				summary = json.getString("Summary");
				createTime = json.getString("CreateTime");
			}
		}
	}

	/** A map place; the map card screen gets it as "mapitem". Coordinates are degree strings. */
	public static class Location implements Serializable {
		private static final long serialVersionUID = 1L;

		public String latitude = "";
		public String longitude = "";
		public String title = "";
		public String imagePath = "";
		public String vehicle = "";
		public String address = "";
		public String phone = "";

		/**
		 * An empty block leaves both coordinates as "", not "0".
		 */
		public Location(JsonObject json) {
			if (json != null) {
				latitude = json.getString("Latitude");
				longitude = json.getString("Longitude");
				title = json.getString("Title");
				imagePath = json.getString("ImagePath");
				vehicle = json.getString("Vehicle");
				address = json.getString("Address");
				phone = json.getString("Phone");
			}
		}
	}

	public static class User implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String avatarUrl = "";
		public boolean isMale;
		public String subtitle = "";
		public String description = "";

		public User(JsonObject json) {
			if (json != null) {
				name = json.getString("Name");
				avatarUrl = json.getString("AvatarUrl");
				// A missing user block leaves isMale false, so such a user reads as not male.
				isMale = json.getBoolean("IsMale");
				subtitle = json.getString("Subtitle");
				description = json.getString("Description");
			}
		}
	}

	public static class Guess implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String content = "";
		public String iconUrl = "";
		public String imageUrl = "";

		public Guess(JsonObject json) {
			// As with the other blocks, the guess text and images stay "" when the block is
			// absent.
			if (json != null) {
				name = json.getString("Name");
				content = json.getString("Content");
				iconUrl = json.getString("IconUrl");
				imageUrl = json.getString("ImageUrl");
			}
		}
	}
}
