/*
 * Reads one page of comments: the status, the paging and the list, each from its own key.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of comments. JSON: {"StatusInfo":{...},"Paging":{"PageIndex":1,"PageCount":3},
 * "Comments":[Comment...]}.
 */
public class CommentInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public PagingInfo page;
	public ArrayList<Comment> comments = new ArrayList<Comment>();

	public CommentInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		page = new PagingInfo(json.getJsonObject("Paging"));
		// Each Comments element becomes a Comment; this replaces the empty list set above.
		comments = json.getList("Comments", Comment::new);
	}
}
