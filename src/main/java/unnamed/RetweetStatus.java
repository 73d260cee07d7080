/*
 * Built from one JSON object. Each field comes from the capitalized key of the same name, e.g.
 * commentNumber from "CommentNumber" and forwardNumber from "ForwardNumber".
 */
package unnamed;

import java.io.Serializable;

/**
 * The post that a post forwards.
 */
public final class RetweetStatus implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String content;
	public String picture;
	public int commentNumber;
	public int forwardNumber;

	public RetweetStatus(JsonObject json) {
		name = json.getString("Name");
		content = json.getString("Content");
		picture = json.getString("Picture");
		commentNumber = json.getInt("CommentNumber");
		forwardNumber = json.getInt("ForwardNumber");
	}
}
