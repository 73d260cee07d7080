/*
 * Uploads one photo from the evaluation view's grid, chosen by index, as a JPEG multipart post on
 * a background thread. The constructor resets that photo's failed flag and progress and redraws
 * the grid. The post helper receives the view's handler, the adapter and the photo item along with
 * the request. A completed upload is added to the view's uploaded list and the photo is set to
 * progress 100. An exception posts UploadFailureRunnable instead.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopEvaluationView;

public final class PhotoUploadTask extends AsyncTask
{
	private UploadResult result;

	final WeShopEvaluationView view;

	int index;

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return uploadPhoto();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		UploadResult newresult = (UploadResult) result;
		// Null means the upload threw and UploadFailureRunnable has already been posted to mark
		// the photo failed, so nothing is added.
		if (newresult == null)
		{
			return;
		}
		WeShopEvaluationView.getUploadedPics(view).add(newresult);
		WeShopEvaluationView.getPhotoAdapter(view).getPhoto(index).progress = 100;
		WeShopEvaluationView.getPhotoAdapter(view).notifyDataSetChanged();
	}

	public PhotoUploadTask(WeShopEvaluationView view , int index)
	{
		this.view = view;
		this.index = index;
		// Construction redraws the grid, so the task must be created on the UI thread.
		WeShopEvaluationView.getPhotoAdapter(view).getPhoto(this.index).failed = 0;
		WeShopEvaluationView.getPhotoAdapter(view).getPhoto(this.index).progress = 0;

		WeShopEvaluationView.getPhotoAdapter(view).notifyDataSetChanged();
	}

	private UploadResult uploadPhoto()
	{
		try
		{
			byte[] data = null;
			// Only photos with source 1 are decoded from their file and encoded. For any other
			// source, data stays null and is passed to UploadFile as it is.
			if (WeShopEvaluationView.getPhotoAdapter(view).getPhoto(index).source == 1)
			{
				data = DisplayUtil.bitmapToBytes(BitmapFactory
						.decodeFile(WeShopEvaluationView.getPhotoPath(view,WeShopEvaluationView.getPhotoAdapter(view).getPhoto(index).fileName)), false);
			}
			UploadFile argument = new UploadFile("Camera.jpg", data,
					"" + WeShopEvaluationView.getPhotoAdapter(view).getPhoto(index).fileName, "image/jpeg");
			BaseActivity activity = WeShopEvaluationView.getActivity(view);
			UploadFile[] arguments =
			{ argument };
			Handler handler = WeShopEvaluationView.getHandler(view);
			PhotoGridAdapter adapter = WeShopEvaluationView.getPhotoAdapter(view);
			PhotoItem photo = WeShopEvaluationView.getPhotoAdapter(view).getPhoto(index);

			String url = "http://www.photo-upload.example/api/PicUpload." + UrlConfig.extension;
			String data2 = "itemId=" + 0 + "&picType=" + 2 + UrlConfig.getCommonParams(activity);
			result = new UploadResult(HttpHelper.postMultipartWithProgress(activity, url,
					data2, arguments, handler, adapter, photo));
		} catch (Exception e)
		{
			e.printStackTrace();
			WeShopEvaluationView.getHandler(view).post(
					new UploadFailureRunnable(this));
		}
		// This returns the field, so after an exception it holds whatever was assigned last, which
		// is null on a task's first run.
		return result;
	}
}
