/*
 * Gets the popup ad bitmap in the background and shows it in the image view on the UI thread. A
 * file cached under a name built from the URL is used if present; otherwise the image is
 * downloaded, scaled and cached. A non-null bitmap marks the ad as shown and, with clickMode 0,
 * makes it clickable. The load latch is counted down whether or not a bitmap was produced.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.util.ArrayList;

import yxad.com.client2779769.PhoneGap;

public final class IconLoadTask2 extends AsyncTask {
	final PhoneGap phoneGap;
	private Context context;
	private ImageView imageView;
	ArrayList items;
	public IconLoadTask2(PhoneGap g, Context c, ImageView iv, ArrayList ai) {
		phoneGap = g;
		context = c;
		imageView = iv;
		items = ai;
	}
	@Override
	protected final Object doInBackground(Object... params) {
		return loadIcon((String[]) params);
	}
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bmp = (Bitmap) result;
		if (bmp!=null) {
			imageView.setImageBitmap(bmp);
			if (phoneGap.advConfig.clickMode==0) {
				imageView.setOnClickListener(new AdvClickListener(this));
			}
			PhoneGap.setAdShown(phoneGap, true);
		}
		PhoneGap.loadLatch().countDown();
	}
	private Bitmap loadIcon(String... params) {
		Bitmap bitmap = null;
		try {
			String url = params[0];		
			String cacheName = "ZHUI_ICONCACHE_" + CacheKeyUtil.toKey(url) + ".png";
			// A cached file is decoded as stored, since it was scaled before it was written.
			if (phoneGap.getFileStreamPath(cacheName).exists()) {
				bitmap = BitmapFactory.decodeFile(phoneGap.getFileStreamPath(cacheName).getAbsolutePath());
			} else {
				Bitmap downloaded = HttpHelper.downloadBitmap(context, url);
				int bmpHeight = downloaded.getHeight();
				int bmpWidth = downloaded.getWidth();
				// scale to 60% of the screen width, keeping the aspect ratio
				int newWidth = phoneGap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				// Example: on a 1080-pixel-wide display newWidth is 648, and a 400x300 download
				// becomes 648x486.
				bitmap = Bitmap.createScaledBitmap(downloaded, newWidth, 
						bmpHeight * newWidth / bmpWidth, true);
				if (bitmap != downloaded)
					downloaded.recycle();
				FileOutputStream out = phoneGap.openFileOutput(cacheName, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}		
		// Any failure leaves bitmap null, which onPostExecute treats as no ad.
		return bitmap;
	}

}
