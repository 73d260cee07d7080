/*
 * Builds a web-page message in the background and hands it to the share service. It returns false
 * when no service API is set, and otherwise returns sendReq's result. The thumbnail is optional:
 * an empty or null imageUrl, a null download or any exception leaves the message without one, and
 * it is still sent.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import yxad.com.client2779769.MyApplication;

/**
 * Shares a web page through the share service (MyApplication.wxApi): its title, description and
 * a thumbnail of its picture, to one chat or, with timeline, to the friends' timeline.
 */
public final class ShareTask extends AsyncTask {
	private String imageUrl;
	private String url;
	private String description;
	private String title;
	private boolean timeline;

	public ShareTask(String imageUrl, String url, String description, String title, boolean timeline) {
		this.imageUrl = imageUrl;
		this.url = url;
		this.description = description;
		this.title = title;
		this.timeline = timeline;
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (MyApplication.wxApi == null)
			return false;
		WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
		message.title = title;
		message.description = description;
		if (imageUrl != null && !imageUrl.equals("")) {
			try {
				Bitmap image = HttpHelper.downloadBitmap(MyApplication.instance, imageUrl);
				if (image != null) {
					// The service takes small thumbnails only.
					Bitmap thumb = Bitmap.createScaledBitmap(image, 100, 100, true);
					// createScaledBitmap can return the source itself when no scaling is needed,
					// so only a distinct copy allows recycling the original.
					if (thumb != image)
						image.recycle();
					message.thumbData = DisplayUtil.bitmapToBytes(thumb, true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		SendMessageToWX.Req request = new SendMessageToWX.Req();
		// The current time makes each request's transaction tag differ from earlier ones.
		request.transaction = "webpage" + System.currentTimeMillis();
		request.message = message;
		request.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		return MyApplication.wxApi.sendReq(request);
	}
}
