package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A person's posts (WeiboStatus), one page of them; nextPage is null on the last page.
 */
public final class PersonList implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList items = new ArrayList();
	/** Parameters that ask for the next page, null when there is none. */
	public String nextPage;

	public PersonList(JsonObject json) {
		items = json.getList("Items", WeiboStatus::new);
		String next = json.getString("NextPage");
		nextPage = next.equals("") ? null : next;
	}
}
