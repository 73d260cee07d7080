package unnamed;

/**
 * One entry of a web view's own back/forward history.
 */
public final class HistoryItem {
	public String url;
	/** True for fetched content shown from memory, false for a page the web view loaded itself. */
	public boolean isContent;
	/** True when the page is an original web page rather than the app's content. */
	public boolean isOrgUrl;

	public HistoryItem(String url, boolean isContent, boolean isOrgUrl) {
		this.url = url;
		this.isContent = isContent;
		this.isOrgUrl = isOrgUrl;
	}
}
