/*
 * Click listener that URL-encodes the search box text, substitutes it for every {zhuiword}
 * placeholder in the module's url, and runs the result as a link action through ActionDispatcher.
 */
package unnamed;

import android.view.View;

import java.net.URLEncoder;

import yxad.com.client2779769.component.ModulePageLayout;

public final class SearchClickListener implements View.OnClickListener {

	private ModulePageLayout layout;
	private SearchBarView input;
	private ModuleConfig module;

	public SearchClickListener(ModulePageLayout layout, SearchBarView input, ModuleConfig module) {
		this.layout = layout;
		this.input = input;
		this.module = module;
	}

	@Override
	public final void onClick(View v) {

		// Any exception, for example from a null module url, is printed and the click does nothing
		// further.
		try {
			String encodedRequest = URLEncoder.encode(input.searchInput.getText().toString());
			String url = module.url.replace("{zhuiword}", encodedRequest);
			UrlLink link = new UrlLink(url);
			ActionItem action = new ActionItem(link);
			ActionDispatcher.runAction(ModulePageLayout.getOwnerContext(layout), action, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
