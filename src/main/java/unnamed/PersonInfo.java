package unnamed;

import java.io.Serializable;

/**
 * The header of a person page: avatar, name, gender, location, introduction and three counts
 * (e.g. posts, follows, fans) that each open a list.
 */
public final class PersonInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String avatarUrl;
	public String name;
	public boolean male;
	public String location;
	public String intro;
	public Stat firstStat;
	public Stat secondStat;
	public Stat thirdStat;

	/** One count with its label and the list it opens. */
	public static final class Stat implements Serializable {
		private static final long serialVersionUID = 1L;

		public int value;
		public String label;
		public ActionItem action;

		Stat(JsonObject json) {
			if (json == null) {
				label = "";
				return;
			}
			value = json.getInt("Value");
			label = json.getString("Label");
			JsonObject a = json.getJsonObject("Action");
			action = a == null ? null : new ActionItem(a);
		}
	}

	public PersonInfo(JsonObject json) {
		avatarUrl = json.getString("AvatarUrl");
		name = json.getString("Name");
		male = json.getBoolean("Male");
		location = json.getString("Location");
		intro = json.getString("Intro");
		firstStat = new Stat(json.getJsonObject("FirstStat"));
		secondStat = new Stat(json.getJsonObject("SecondStat"));
		thirdStat = new Stat(json.getJsonObject("ThirdStat"));
	}
}
