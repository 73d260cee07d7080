/*
 * Hands the options menu to the wrapped ContentShowView and rebuilds it, passing true when the
 * view's OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import yxad.com.client2779769.view.ContentShowView;

public class ContentShowMenuHelper {
	public final ContentShowView contentView;
    
    public ContentShowMenuHelper(ContentShowView sView) {
        contentView = sView;
    }

    public void onCreateOptionsMenu(Menu menu) {
        contentView.mMenu = menu;
        contentView.reloadMenu(!contentView.OrgURL.equals(""));
    }
}
