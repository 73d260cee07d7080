package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Downloads an image and sets it as a view's background. A failed download leaves the background
 * as it was.
 */
public final class BackgroundImageTask extends AsyncTask {
	private Context context;
	private View view;
	private String url;

	public BackgroundImageTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return HttpHelper.downloadBitmap(this.context, this.url);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result != null) {
			this.view.setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), (Bitmap) result));
		}
	}
}
