package unnamed;

import java.util.ArrayList;

/**
 * The actions of a content page; an "action:N" link in the page runs items.get(N).
 */
public final class ItemGroup {
	public ArrayList items = new ArrayList();
}
