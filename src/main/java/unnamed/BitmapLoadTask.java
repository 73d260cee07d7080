/*
 * Loads one bitmap on a background thread and hands it to an ImageView on the UI thread. The
 * bitmap comes from a MediaStore thumbnail, a local file, or a download saved in app-private
 * storage. doInBackground unpacks the execute arguments (context, url, media key, target width,
 * target height, load type), and decodeBitmap picks the source from the load type. onPostExecute
 * stores the result in the shared ImageLoader cache and starts queued pending loads. On failure it
 * substitutes a failure drawable, and it draws only if the view still points at this task.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

import yxad.com.client2779769.R;

final class BitmapLoadTask extends AsyncTask {

    public BitmapLoadTask(ImageLoader imageloader, ImageView imageview) {
        super();
        loader = imageloader;
        // Held weakly so a queued task does not keep a discarded view reachable; onPostExecute
        // reads it back and may get null.
        imageViewRef = new WeakReference(imageview);
    }

    private final WeakReference imageViewRef;

    /**
     * Returns the bitmap, or null for an empty URL, an out-of-memory error or any exception caught
     * below; every decode asks for RGB_565 without dithering, two bytes per pixel instead of four.
     */
    private Bitmap decodeBitmap(Object aobj[]) {
    	BitmapFactory.Options options = new BitmapFactory.Options();
        
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
    	
        Context context = (Context)aobj[0];
        imageUrl = (String)aobj[1];
        String MediaKey = (String)aobj[2];
        // A target of 0 means that side is not limited; the sample-size step below then uses the
        // image's own size for it.
        int v1=0,v2=0;
        
        if (aobj.length > 2) {
        	v1 = (Integer)aobj[3];
        }
        if (aobj.length > 3) {
        	v2 = (Integer)aobj[4];
        }
        
        // Types 4 and 5 read a MediaStore thumbnail by numeric id, 6 decodes imageUrl as a file
        // path, 2 downloads and decodes at full size, and other values download and then decode
        // scaled toward the target size.
        loadType = (Integer)aobj[5];
        // images from other hosts are always downloaded and decoded in full
        if ((imageUrl.indexOf("img.appcdn.example")<0)&&loadType<4)
        	loadType = 2;
        
        Bitmap bitmap;
        if(imageUrl.equals("")) {
        	bitmap = null;
         }
        else{
        	// Type 1 only reaches this point for URLs on the CDN host, since other hosts became
        	// type 2 above; the resolved URL replaces imageUrl and so becomes the cache key in
        	// onPostExecute.
        	if (loadType == 1)
        		imageUrl=ApiClient.resolveUrl(context, imageUrl, MediaKey);
	        	        
	        try {
		        switch (loadType){
		        	case 4:
		        		// imageUrl must hold a numeric image id here; a non-numeric value makes
		        		// parseLong throw, the catch below logs it, and the result is null.
		        		return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(imageUrl), MediaStore.Images.Thumbnails.MINI_KIND, options);
		        	case 5:
		        		return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(imageUrl), MediaStore.Images.Thumbnails.MINI_KIND, options);
		        	case 6:
		        		return BitmapFactory.decodeFile(imageUrl);
		        	default:
		        		boolean needRetry = false;
		        				        		
		                // Each URL maps to one cache file name, so every download of the same URL
		                // writes to the same file.
		                String UrlMD5FileName = "ZHUI_ICONCACHE_" + CacheKeyUtil.toKey(imageUrl);
		            	if (context == null)
		            	{
		            		ApiClient.logError("ImageDownload ERROR",  "UrlMD5FileName = " + UrlMD5FileName);
		            		ApiClient.logError("ImageDownload ERROR",  "context = null");
		            	}
		            		
		                // openFileOutput in private mode truncates any earlier copy, so the file
		                // is downloaded again on every load rather than reused.
		                FileOutputStream os = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
		                
		                try{
		                	// needRetry ends up true once any attempt succeeds. A failed first try
		                	// is followed by up to three more attempts, each rewriting the file
		                	// from the start.
		                	HttpHelper.downloadImageToStream(context, imageUrl, os);
		                	needRetry = true;
		                }
		                catch (Exception ex)
		                {
		                	for (int i=0;i<3;i++)
		                	{
		                		try
		                		{
		                			ApiClient.logError("ImageDownload ERROR",  "retry");
		        	                ApiClient.logError("ImageDownload ERROR",  "retry imageUrl = " + imageUrl);
		        	                os.close();
		        	                os = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
		        	                HttpHelper.downloadImageToStream(context, imageUrl, os);
		        	                needRetry = true;
		        	                break;
		                		}
		                		catch (Exception exRetry)
		                		{
		                		}
		                	}
		                }
		                // When every attempt failed, the partial file is deleted, leaving the
		                // decodes below nothing to read.
		                if (!needRetry)
		                {
		                	context.deleteFile(UrlMD5FileName);
		                	os.close();
		                }
		                switch(loadType){
			        		case 2:
			        			return BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(),options);
			        		default:
			        			// read only the bounds to compute the sample size
			        			options.inJustDecodeBounds = true;
				                // With inJustDecodeBounds set, decodeFile allocates no pixels and
				                // only fills outWidth and outHeight, so bitmap is still null after
				                // this call.
				                bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(),options);
				                break;
		        		}
		            	
		                int width = options.outWidth;
		                int height = options.outHeight;
		                
			    		int heightRatio = 0;
		                int widthRatio = 0;
		                // Example: a 1200x800 image with target 300x400 gives widthRatio 4 and
		                // heightRatio 2, so inSampleSize is 4 and the result is about 300x200;
		                // with both targets 0 each ratio is 1 and the image decodes at full size.
		                int reqHeight = v2!=0?v2:height;
		                int reqWidth = v1!=0?v1:width;
		                widthRatio = width / reqWidth;
		                heightRatio = height / reqHeight;
		            
		                // The larger ratio wins so that neither side stays far above its target;
		                // an image smaller than the target gives 0, which decodes at full size.
		                options.inSampleSize = widthRatio > heightRatio ? widthRatio : heightRatio ;
		                options.inJustDecodeBounds = false;
			            return BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(),options);
		        }
	        }
	        catch(OutOfMemoryError e) {
	           return null;
	        }
	        catch (Exception ex)
	        {
	        	bitmap = null;
	        	ApiClient.logError("ImageDownload ERROR",  "imageUrl = " + imageUrl);
	        	ex.printStackTrace();
	        }
        }
        return bitmap;
    }

    @Override
    protected final Object doInBackground(Object[] aobj) {
        return decodeBitmap(aobj);
    }
    
    /**
     * Set in decodeBitmap after any type-1 resolution; onPostExecute uses it as the cache key and
     * in error logs.
     */
    String imageUrl;
    
    private int loadType;
	private ImageLoader loader;
    
    /**
     * Runs on the UI thread with decodeBitmap's result; a cancelled task is treated like a failed
     * one, so it never caches its bitmap.
     */
    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap)obj;
        if (isCancelled())
            bitmap = null;
        if (bitmap != null) {
        	// Type 4 thumbnails stay out of the shared cache while every other type is stored
        	// under imageUrl, with the cache locked because other tasks write to it too.
        	if (loadType != 4 ) {
        		synchronized (loader.cache) {
        			loader.cache.put(imageUrl, bitmap);
				}
        	}
        	
        	int i = 0;
        	// Only a successful load drains the queue. An entry not yet run is started and
        	// removed, so i stays put while the next entry shifts into its slot. Running or
        	// finished entries are skipped by advancing i. Any exception, such as a refused
        	// executor or a task already started, stops the drain and leaves the rest queued.
        	while (i < loader.pendingLoads.size())
        	{
        		PendingLoad pendingload = loader.pendingLoads.get(i);
        		try
        		{
	        		if (pendingload.task.getStatus() == AsyncTask.Status.RUNNING 
	        				|| pendingload.task.getStatus() == AsyncTask.Status.FINISHED)
	        		{
	        			i++;
	        			continue;
	        		}
	        		// Arguments follow the array layout decodeBitmap reads: context, url, media
	        		// key, width, height, load type.
	        		pendingload.task.execute(pendingload.context, pendingload.url, pendingload.mediaKey,
	        				pendingload.width,pendingload.height,pendingload.loadType);
	        		
	                loader.pendingLoads.remove(i);
        		}
        		catch(RejectedExecutionException e)
        		{
        			e.printStackTrace();
        			break;
        		}
        		catch(java.lang.IllegalStateException e)
        		{
        			e.printStackTrace();
        			break;
        		}
        		catch(Exception e)
        		{
        			e.printStackTrace();
        			break;
        		}
        	}
        }
        else
        {
        	ApiClient.logError("ImageDownload ERROR",  "bitmap = null");
        	ApiClient.logError("ImageDownload ERROR",  "bitmapURL =" + imageUrl);
        	try{
	        	// On failure the fail drawable's bitmap is shown; if that itself runs out of
	        	// memory, bitmap stays null and the view is cleared.
	        	bitmap = ((BitmapDrawable)loader.context.getResources().getDrawable(R.drawable.fail)).getBitmap();
        	}
        	catch(OutOfMemoryError e)
        	{
        		
        	}
        }
        if (imageViewRef != null) {
            ImageView imageview = (ImageView)imageViewRef.get();
            // A recycled view may already be bound to a newer task; drawing only when this task is
            // still its current one keeps a late result from overwriting a newer image.
            if(this == ImageLoader.getBitmapLoaderTask(imageview))
                imageview.setImageBitmap(bitmap);
        }
    }
   
}
