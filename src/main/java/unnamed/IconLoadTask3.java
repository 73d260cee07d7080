/*
 * Loads one image in the background for the main activity and shows it in the given image view.
 * The image comes from a private file cache, or is downloaded, scaled and cached. When an image
 * comes back, the splash is marked loaded, and with splash link type 0 a tap on the image opens
 * the first item. The main latch is counted down whether or not an image came back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.util.ArrayList;

import yxad.com.client2779769.main;

public final class IconLoadTask3 extends AsyncTask {
	final main activity;

	private Context context;
	private ImageView imageView;
	ArrayList items;

	protected final Object doInBackground(Object[] params) {
		return this.loadIcon((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			if (main.pageData(this.activity).splash.linkType == 0) {
				this.imageView.setOnClickListener(new IconClickListener2(this));
			}

			main.setSplashLoaded(this.activity, true);
		}

		// Runs after a null result too, so a waiter on the latch is released even when loading
		// failed.
		main.latch().countDown();
	}

	public IconLoadTask3(main activity, Context context, ImageView imageView,
			ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	// Loads the icon from the file cache, or downloads, scales and caches it.
	private Bitmap loadIcon(String... urls) {
		Bitmap bitmap = null;
		try {
			// Only the first URL in the parameters is used.
			String url = urls[0];
			// The cache file name is derived from the URL, so a URL downloaded once is read from
			// this file on later runs.
			String iconFile = "APP_ICONCACHE_" + CacheKeyUtil.toKey(url) + ".png";
			if (this.activity.getFileStreamPath(iconFile).exists()) {
				bitmap = BitmapFactory.decodeFile(this.activity
						.getFileStreamPath(iconFile).getAbsolutePath());
			} else {
				Bitmap settingBitmap = HttpHelper.downloadBitmap(context, url);
				int settingHeight = settingBitmap.getHeight();
				int settingWidth = settingBitmap.getWidth();

				// The width is 60% of the display width, and the height keeps the source's aspect
				// ratio. For example, a 400x200 source on a 720-pixel display gives 432 wide and
				// 432*200/400 = 216 high.
				int displayWidth = this.activity.getWindowManager()
						.getDefaultDisplay().getWidth() * 60 / 100;
				int displayHeight = displayWidth * settingHeight / settingWidth;
				bitmap = Bitmap.createScaledBitmap(settingBitmap,
						displayWidth, displayHeight, true);
				// The source is recycled once the scaled copy exists, unless scaling returned the
				// source itself; only the scaled bitmap is cached and returned.
				if (bitmap != settingBitmap)
					settingBitmap.recycle();
				FileOutputStream stream = this.activity.openFileOutput(iconFile,
						Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
				stream.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}
}
