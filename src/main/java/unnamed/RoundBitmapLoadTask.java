/*
 * Loads one bitmap off the UI thread for a RoundImageView, taking it from a MediaStore thumbnail,
 * a file path or an app-private download. decodeBitmap reads the execute arguments in the same
 * order as the pending-load restart below: context, url, media key, width, height, load type.
 * Downloaded images of the sampled type are scaled toward a fixed 200x200 box. onPostExecute
 * caches the result in the shared ImageLoader cache and starts queued loads. It then draws the
 * bitmap, or a failure drawable, only when the view is still bound to this task.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.RoundImageView;

final class RoundBitmapLoadTask extends AsyncTask {

    public RoundBitmapLoadTask(ImageLoader imageloader, RoundImageView imageview) {
        super();
        loader = imageloader;
        // A weak reference, so the task does not keep a discarded view reachable while it runs.
        imageViewRef = new WeakReference(imageview);
    }

    private final WeakReference imageViewRef;

    /**
     * Returns null for an empty URL, an out-of-memory error or any caught exception; decoding uses
     * RGB_565 without dithering to halve pixel memory.
     */
    private Bitmap decodeBitmap(Object aobj[]) {
    	BitmapFactory.Options options = new BitmapFactory.Options();
        
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
    	
        Context context = (Context)aobj[0];
        imageUrl = (String)aobj[1];
        String MediaKey = (String)aobj[2];
        
        if (aobj.length > 2) {
        	int v1 = (Integer)aobj[3];
        }
        if (aobj.length > 3) {
        	int v2 = (Integer)aobj[4];
        }
        
        // Types 4 and 5 read a thumbnail by id, 6 decodes a file path, 2 decodes the download at
        // full size, and other types decode it scaled down.
        loadType = (Integer)aobj[5];
        // images from other hosts are always downloaded and decoded in full
        if ((imageUrl.indexOf("img.appcdn.example")<0)&&loadType<4)
        	loadType = 2;
        
        Bitmap bitmap;
        if(imageUrl.equals("")) {
        	bitmap = null;
         }
        else{
        	// Only CDN URLs can still be type 1 here; the resolved address replaces imageUrl and
        	// becomes the cache key.
        	if (loadType == 1)
        		imageUrl=ApiClient.resolveUrl(context, imageUrl, MediaKey);
	        	        
	        try {
		        switch (loadType){
		        	case 4:
		        		// A non-numeric imageUrl makes parseLong throw; the catch below logs it
		        		// and null is returned.
		        		return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(imageUrl), MediaStore.Images.Thumbnails.MINI_KIND, options);
		        	case 5:
		        		return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(imageUrl), MediaStore.Images.Thumbnails.MINI_KIND, options);
		        	case 6:
		        		return BitmapFactory.decodeFile(imageUrl);
		        	default:
		        		boolean needRetry = false;
		        				        		
		                // One file name per URL, so repeated loads of a URL overwrite the same
		                // file.
		                String UrlMD5FileName = "ZHUI_ICONCACHE_" + CacheKeyUtil.toKey(imageUrl);
		            	if (context == null)
		            	{
		            		ApiClient.logError("ImageDownload ERROR",  "UrlMD5FileName = " + UrlMD5FileName);
		            		ApiClient.logError("ImageDownload ERROR",  "context = null");	
		            	}
		            	
		                // Private-mode openFileOutput truncates an existing file, so each load
		                // downloads the image again.
		                FileOutputStream os = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
		                
		                try{
		                	// needRetry turns true when an attempt succeeds. After a failed first
		                	// try, up to three more attempts rewrite the file from the start.
		                	HttpHelper.downloadImageToStream(context, imageUrl, os);
		                	needRetry = true;
		                }
		                catch (Exception ex)
		                {
		                	for (int i=0;i<3;i++)
		                	{
		                		try
		                		{
		                			// Each retry closes and reopens the stream before writing,
		                			// which truncates whatever the failed attempt left in the
		                			// file.
		                			os.close();
		                			os = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
		                			ApiClient.logError("ImageDownload ERROR",  "retry");
		        	                ApiClient.logError("ImageDownload ERROR",  "retry imageUrl = " + imageUrl);
		        	                HttpHelper.downloadImageToStream(context, imageUrl, os);
		        	                needRetry = true;
		        	                break;
		                		}
		                		catch (Exception exRetry)
		                		{
		                		}
		                	}
		                }
		                // With no successful attempt the file is removed, so the decodes below
		                // find nothing to read.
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
				                // Bounds-only decode: outWidth and outHeight are filled but no
				                // pixels are allocated, so bitmap is null here.
				                bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(),options);
				                break;
		        		}
		            	
		                int width = options.outWidth;
		                int height = options.outHeight;
		                
			    		int heightRatio = 0;
		                int widthRatio = 0;
		                // Example: a 1000x600 image gives widthRatio 5 and heightRatio 3, so
		                // inSampleSize is 5 and the decode is about 200x120; an image under 200 on
		                // both sides gives 0 and decodes at full size.
		                int reqHeight = 200;
		                int reqWidth = 200;
		                widthRatio = width / reqWidth;
		                heightRatio = height / reqHeight;
		            
		                // Taking the larger ratio keeps both sides near or below 200.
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
     * Written in decodeBitmap, possibly after type-1 resolution; used as the cache key and in the
     * failure log.
     */
    String imageUrl;
    
    private int loadType;
	private ImageLoader loader;
    
    /**
     * Runs on the UI thread; a cancelled task discards its bitmap, so it neither caches nor draws
     * it.
     */
    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap)obj;
        if (isCancelled())
            bitmap = null;
        if (bitmap != null) {
        	// Type 4 results are not cached; other types go into the shared cache under imageUrl
        	// while holding its lock.
        	if (loadType != 4) {
        		synchronized (loader.cache) {
        			loader.cache.put(imageUrl, bitmap);
				}
        	}
        	
        	int i = 0;
        	// Runs only after a successful load. Starting an entry removes it, so i is not
        	// advanced, while running or finished entries are stepped over. The first exception,
        	// such as a refused executor or an already-started task, stops the loop and leaves the
        	// remaining entries queued.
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
	        		// Same argument order that decodeBitmap unpacks.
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
	        	// If even the fail drawable runs out of memory, bitmap stays null and the view is
	        	// cleared.
	        	bitmap = ((BitmapDrawable)loader.context.getResources().getDrawable(R.drawable.fail)).getBitmap();
        	}
        	catch(OutOfMemoryError e)
        	{
        		
        	}
        }
        if (imageViewRef != null) {
            RoundImageView imageview = (RoundImageView)imageViewRef.get();
            // Draws only when the view's current task is this one, so a late result cannot replace
            // an image from a newer load on a recycled view.
            if(this == ImageLoader.getRoundBitmapLoaderTask(imageview))
                imageview.setImageBitmap(bitmap);
        }
    }
   
}
