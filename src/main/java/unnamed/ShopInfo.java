package unnamed;

import java.io.Serializable;

/**
 * The shop at the top of the personal center: its owner, name, avatar, follow counts and whether
 * the current user follows it.
 * JSON: {"ShopID":7,"UserID":8,"Name":"...","Avatar":"...","FollowingCount":3,"FollowerCount":12,
 * "Followed":false,"FollowID":"..."}.
 * user is the owner as a person (user.userId is what a follow request sends); shop is this same
 * object (shop.shopId is what an unfollow request sends).
 */
public class ShopInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public long shopId;
	public long userId;
	public String nickName = "";
	public String avatarUrl = "";
	public int followingCount;
	public int followerCount;
	public boolean followed;
	/** Id of the follow relation; "" when there is none. */
	public String followId = "";
	/** The follow record of the last follow or unfollow answer; null before one. */
	public UnfollowResponse.FollowRecord followData;
	public DynamicItem.Person user;
	public ShopInfo shop;
	/** The query that WsSearchItems takes to search this shop's goods. */
	public String query = "";

	public ShopInfo(JsonObject json) {
		shopId = json.getLong("ShopID");
		userId = json.getLong("UserID");
		nickName = json.getString("Name");
		avatarUrl = json.getString("Avatar");
		followingCount = json.getInt("FollowingCount");
		followerCount = json.getInt("FollowerCount");
		followed = json.getBoolean("Followed");
		followId = json.getString("FollowID");
		query = json.getString("Query");
		user = new DynamicItem.Person(json);
		shop = this;
	}
}
