/*
 * Reads one post from a JSON object into plain fields; the nested Retweet and Action objects
 * become a RetweetStatus and an ActionItem only when present.
 */
package unnamed;

import java.io.Serializable;

/**
 * One post in a person's list; retweet is null when it forwards nothing.
 */
public final class WeiboStatus implements Serializable {
	private static final long serialVersionUID = 1L;

	public String avatarUrl;
	public String name;
	public String content;
	public String pictureUrl;
	public String createTime;
	public RetweetStatus retweet;
	/** Opens the post. */
	public ActionItem action;

	public WeiboStatus(JsonObject json) {
		avatarUrl = json.getString("AvatarUrl");
		name = json.getString("Name");
		content = json.getString("Content");
		pictureUrl = json.getString("PictureUrl");
		createTime = json.getString("CreateTime");
		// Checked for null so a post without this object leaves the field null instead of building
		// from nothing.
		JsonObject r = json.getJsonObject("Retweet");
		retweet = r == null ? null : new RetweetStatus(r);
		JsonObject a = json.getJsonObject("Action");
		action = a == null ? null : new ActionItem(a);
	}
}
