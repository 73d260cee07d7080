/*
 * Background loader for the HTML-mode ad icon. Given a URL, it returns a bitmap from the app's
 * private file cache, or downloads, scales and caches one; on the UI thread it then shows the
 * bitmap. When the activity's clickMode is 0, the icon also gets a listener that runs the first
 * action item. Whatever the outcome, the activity's ready latch is counted down.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.util.ArrayList;

import yxad.com.client2779769.HtmlModeActivity;

public final class IconLoadTask extends AsyncTask
{
  final HtmlModeActivity activity;
  private Context context;
  private ImageView imageView;
  ArrayList items;
  
  // Loads the icon from the local file cache, or downloads it, scales it to 60% of the screen width and caches it
  private Bitmap loadIcon(String... urls)
  {
    Bitmap bitmap = null;
    try
    {
      String url = urls[0];
      // The cache name is a fixed prefix plus a key derived from the URL, so the same URL maps to
      // the same file across runs.
      String fileName = "ZHUI_ICONCACHE_" + CacheKeyUtil.toKey(url) + ".png";
      if (this.activity.getFileStreamPath(fileName).exists()) {
        bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
      } else {
        Bitmap downloaded = HttpHelper.downloadBitmap(this.context, url);
        int height = downloaded.getHeight();
        int width = downloaded.getWidth();
        // Scales to 60% of the display width and keeps the aspect ratio; for example, a 400x200
        // image on a 1080-wide display gives width 648 and height 200*648/400 = 324.
        int scaledWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, height * scaledWidth / width, true);
        // createScaledBitmap may return the source itself, so the original is recycled only when a
        // new bitmap was made.
        if (bitmap != downloaded)
          downloaded.recycle();
        FileOutputStream stream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
        stream.close();
      }
    }
    catch (Exception e)
    {
      // On any failure, the bitmap as set so far is returned, which may be null.
      e.printStackTrace();
    }
    return bitmap;
  }
  
  @Override
  protected final Object doInBackground(Object[] params) {
		
		// Only the first URL passed to execute is used.
		return loadIcon((String[]) params);
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap) result;
    if (bitmap != null)
    {
      this.imageView.setImageBitmap(bitmap);
      if (this.activity.advInfo.clickMode == 0) {
        this.imageView.setOnClickListener(new IconClickListener(this));
      }
      // The finished flag is set only when a bitmap was obtained.
      HtmlModeActivity.setFinished(this.activity, true);
    }
    HtmlModeActivity.getReadyLatch().countDown();
  }
  
  public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items)
  {
    super();
    this.activity = activity;
    this.context = context;
    this.imageView = imageView;
    this.items = items;
  }
}
