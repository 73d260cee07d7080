/*
 * Menu handler that opens the content view's webUrl with an ACTION_VIEW intent, so another app can
 * show the page. It does nothing when webUrl is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import yxad.com.client2779769.view.ContentShowView;

public final class OpenWebUrlListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public OpenWebUrlListener(ContentShowView view){
        contentView = view;
     }

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if(contentView.webUrl !=null)
		{
		   Intent intent = new Intent(Intent.ACTION_VIEW); 
		   intent.setData(Uri.parse(contentView.webUrl)); 
		   contentView.context.startActivity(intent); 		
		}
		// Returning false lets normal menu handling carry on.
		return false;
	}
}
