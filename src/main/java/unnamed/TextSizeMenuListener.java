/*
 * Menu handler that opens a single-choice dialog of small, middle and big text sizes. The size
 * stored under txtSize in the htmlshow preferences is checked first, and the choice is handled by
 * TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
    final ContentShowView contentView;

    public TextSizeMenuListener(ContentShowView view){
        contentView = view;
     }
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// txtSize holds a text-appearance style id and defaults to Small. Small maps to index 0
		// and Medium to 1, while any other stored value maps to 2, which is big.
		int value = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
		int index = 0;
		if(value == android.R.style.TextAppearance_Small)
			index = 0;
		else if(value == android.R.style.TextAppearance_Medium)
			index = 1;
		else
			index = 2;
	   contentView.dialog = 
		  new AlertDialog.Builder(contentView.context)
		  .setIcon(R.drawable.icon32x32)
		  .setTitle(R.string.seltextsize)
		  .setSingleChoiceItems(new CharSequence[]{contentView.context.getString(R.string.small),
				    contentView.context.getString(R.string.middle),contentView.context.getString(R.string.big)}, index, new TextSizeChoiceListener(this))
		  .show();
		// Returning false lets normal menu handling carry on after the dialog opens.
		return false;
	}
}
