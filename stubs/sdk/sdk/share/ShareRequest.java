// Stand-in for the share SDK's web page message request: what a share hands to the sharing app.
package sdk.share;

public class ShareRequest {
	public String title;
	public String description;
	public String webpageUrl;
	/** Thumbnail image bytes. */
	public byte[] thumbData;
	/** True to post to the friends' timeline, false to send to one chat. */
	public boolean timeline;
}
