package unnamed;

/**
 * The last row of a comment or forward list when the server has more: tapping it loads the next
 * page.
 */
public final class SeeMoreItem extends CommentItem {
	private static final long serialVersionUID = 1L;

	public SeeMoreItem(String text) {
		this.text = text;
	}
}
