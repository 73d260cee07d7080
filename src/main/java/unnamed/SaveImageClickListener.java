package unnamed;

import android.view.View;

/** The menu's "save picture" entry: downloads the picture that the screen shows (its SourceID). */
final class SaveImageClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	SaveImageClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.hide();
		String imageId = this.adapter.activity.getIntent().getStringExtra("SourceID");
		if (imageId == null) {
			ActionItem item = (ActionItem) this.adapter.activity.getIntent().getSerializableExtra("ActionItem");
			if (item == null)
				return;
			imageId = item.sourceId;
		}
		new ImageDownloadTask(this.adapter.activity, imageId).execute();
	}
}
