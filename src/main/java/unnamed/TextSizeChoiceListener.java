package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stores the chosen text size (0 small, 1 middle, 2 big) as a TextAppearance style id in the
 * htmlshow preferences, closes the dialog and redraws the content from page 1.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private TextSizeMenuListener owner;

	TextSizeChoiceListener(TextSizeMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int style;
		if (which == 0) {
			style = android.R.style.TextAppearance_Small;
		} else if (which == 1) {
			style = android.R.style.TextAppearance_Medium;
		} else {
			style = android.R.style.TextAppearance_Large;
		}
		owner.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", style).commit();
		dialog.dismiss();
		owner.contentView.CurrentPage = 1;
		new Thread(owner.contentView.loadContent).start();
	}
}
