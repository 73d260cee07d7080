/*
 * Saves an image, given its id, into the Downloads folder on external storage. The constructor
 * chooses the target path and shows a toast saying whether saving can start. doInBackground
 * fetches the image from the viewer's show URL plus the common parameters into that path.
 * onPostExecute then shows either the result message or an error.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import yxad.com.client2779769.ImageViewerActivity;
import yxad.com.client2779769.R;

public final class ImageDownloadTask
  extends AsyncTask
{
  private Context context;
  private String filePath;
  private String imageId;
  private String resultMessage;
  private boolean succeeded = false;
  
  public ImageDownloadTask(Context context, String imageId)
  {
    this.context = context;
    this.imageId = imageId;
    // "mounted" is Environment.MEDIA_MOUNTED; otherwise filePath stays null, which both later
    // steps check.
    if (Environment.getExternalStorageState().equals("mounted"))
    {
      File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
      dir.mkdirs();
      // The file name is the key CacheKeyUtil derives from the image id.
      this.filePath = new File(dir, CacheKeyUtil.toKey(imageId)).getPath();
      Toast.makeText(context, context.getString(R.string.ready2save), Toast.LENGTH_LONG).show();
      return;
    }
    Toast.makeText(context, context.getString(R.string.errorstring8), Toast.LENGTH_LONG).show();
  }
  
	@Override
	protected final Object doInBackground(Object[] params) {

		// No storage card: nowhere to save to.
		if (this.filePath == null)
			return Boolean.FALSE;
		try {
			this.resultMessage = HttpHelper.downloadImage(this.context, ImageViewerActivity.IMAGE_SHOW_URL + this.imageId + UrlConfig.getCommonParams(this.context), this.filePath);
			// Set only after downloadImage returns without throwing.
			this.succeeded = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Boolean.valueOf(this.succeeded);
	}
  
	@Override
	protected final void onPostExecute(Object result) {

		// When storage was missing, no second toast appears, since the constructor already
		// reported it.
		if (this.succeeded)
			Toast.makeText(this.context,
					this.context.getString(R.string.messagestring3) + "\uff1a" + this.resultMessage, Toast.LENGTH_LONG).show();
		else if (this.filePath != null)
			Toast.makeText(this.context, this.context.getString(R.string.errorstring6), Toast.LENGTH_LONG).show();
		super.onPostExecute(result);
	}
}
