package unnamed;

import java.io.Serializable;

/** An address that an action opens as a web page (the search module's result page). */
public class UrlLink implements Serializable {
	private static final long serialVersionUID = 1L;

	public String url = "";

	public UrlLink(String url) {
		this.url = url;
	}
}
