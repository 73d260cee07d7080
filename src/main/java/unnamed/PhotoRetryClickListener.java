package unnamed;

import android.view.View;

/**
 * Retry icon of a photo tile whose upload failed: uploads that photo again.
 */
final class PhotoRetryClickListener implements View.OnClickListener {
	private PhotoGridAdapter adapter;
	private int position;

	PhotoRetryClickListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// The task resets the photo's failed mark and progress when it is built.
		new PhotoUploadTask(this.adapter.evaluationView, this.position).execute();
	}
}
