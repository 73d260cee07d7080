/*
 * Loads pictures into ImageView widgets off the UI thread, keeping recent bitmaps in an
 * access-ordered cache. loadImage shows a cache hit at once. Otherwise it cancels the task named
 * by the view's R.id.image_loader_task tag, starts a BitmapLoadTask or RoundBitmapLoadTask and
 * stores that task in the tag, so the two getters can tell which task currently owns a view. Loads
 * the thread pool rejects wait in pendingLoads, and release drops those and the cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.RoundImageView;

/**
 * 异步加载图片到 ImageView：先查内存缓存，否则由 BitmapLoadTask（圆形头像为 RoundBitmapLoadTask）
 * 在后台下载解码。视图上记录当前的加载任务，列表复用视图时旧任务被取消，结果只显示在仍属于它的视图上。
 */
public final class ImageLoader {

    /** 内存缓存保留的位图数 */
    private static final int CACHE_SIZE = 40;

    final Context context;

    /** 网址到位图的缓存，最近使用的在后；访问时须同步于它本身 */
    final Map<String, Bitmap> cache = new LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
        private static final long serialVersionUID = 1L;

        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
            // Evicts once an insertion pushes the count past 40: putting a 41st bitmap removes the
            // eldest, leaving 40.
            return size() > CACHE_SIZE;
        }
    };

    /** 等待执行的加载（PendingLoad） */
    final List<PendingLoad> pendingLoads = new ArrayList<PendingLoad>();

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * 加载图片。加载期间显示 defaultBitmap（为 null 时清空视图）。
     *
     * @param mediaKey 随网址一起交给加载任务的附加值（类型 1 时用于解析网址）
     * @param loadType 0/1/2 网络图片，4/5 媒体库缩略图（url 为编号），6 本地文件路径
     */
    public void loadImage(Context context, String url, ImageView imageView, Bitmap defaultBitmap,
                          int width, int height, String mediaKey, int loadType) {
        if (imageView == null) {
            return;
        }
        // A null url becomes the empty key, so the lookup and the task always receive a non-null
        // string.
        if (url == null) {
            url = "";
        }
        Bitmap cached;
        synchronized (cache) {
            cached = cache.get(url);
        }
        // A recycled bitmap can no longer be drawn, so it counts as a miss and is loaded again.
        if (cached != null && !cached.isRecycled()) {
            // A hit replaces any load still running for this view and clears the tag, so both
            // getters then return null for it.
            cancel(imageView);
            imageView.setTag(R.id.image_loader_task, null);
            imageView.setImageBitmap(cached);
            return;
        }
        cancel(imageView);

        AsyncTask task;
        if (imageView instanceof RoundImageView) {
            task = new RoundBitmapLoadTask(this, (RoundImageView) imageView);
        } else {
            task = new BitmapLoadTask(this, imageView);
        }
        // The tag is set before the task starts, so it already names the view's current task while
        // the load runs.
        imageView.setTag(R.id.image_loader_task, task);
        if (defaultBitmap != null) {
            imageView.setImageBitmap(defaultBitmap);
        } else {
            imageView.setImageDrawable(null);
        }
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    context, url, mediaKey, width, height, loadType);
        } catch (RejectedExecutionException e) {
            synchronized (pendingLoads) {
                pendingLoads.add(new PendingLoad(task, context, url, mediaKey, width, height, loadType));
            }
        }
    }

    /** 不显示占位图的加载 */
    public void loadImage(Context context, String url, ImageView imageView,
                          int width, int height, String mediaKey, int loadType) {
        loadImage(context, url, imageView, null, width, height, mediaKey, loadType);
    }

    /** 取消视图上尚未完成的加载 */
    private static void cancel(ImageView imageView) {
        Object task = imageView.getTag(R.id.image_loader_task);
        if (task instanceof AsyncTask) {
            ((AsyncTask) task).cancel(true);
        }
    }

    /** 视图当前对应的加载任务，没有时为 null */
    static BitmapLoadTask getBitmapLoaderTask(ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        Object task = imageView.getTag(R.id.image_loader_task);
        return task instanceof BitmapLoadTask ? (BitmapLoadTask) task : null;
    }

    /** 圆形头像视图当前对应的加载任务，没有时为 null */
    static RoundBitmapLoadTask getRoundBitmapLoaderTask(RoundImageView imageView) {
        if (imageView == null) {
            return null;
        }
        Object task = imageView.getTag(R.id.image_loader_task);
        return task instanceof RoundBitmapLoadTask ? (RoundBitmapLoadTask) task : null;
    }

    /** 界面关闭时调用：丢弃等待中的加载和缓存 */
    public void release() {
        synchronized (pendingLoads) {
            for (PendingLoad load : pendingLoads) {
                load.task.cancel(true);
            }
            pendingLoads.clear();
        }
        synchronized (cache) {
            cache.clear();
        }
    }
}
