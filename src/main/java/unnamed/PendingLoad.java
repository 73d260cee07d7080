/*
 * Holds one image load's task and arguments so it can be started later; final fields keep them
 * fixed, and the int sizes and load type are boxed into Integer.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 线程池已满、暂时无法开始的一次图片加载；某个加载完成后由加载任务取出执行
 */
final class PendingLoad {

    final AsyncTask task;
    final Context context;
    final String url;
    final String mediaKey;
    final Integer width;
    final Integer height;
    final Integer loadType;

    PendingLoad(AsyncTask task, Context context, String url, String mediaKey, int width, int height, int loadType) {
        this.task = task;
        this.context = context;
        this.url = url;
        this.mediaKey = mediaKey;
        this.width = width;
        this.height = height;
        this.loadType = loadType;
    }
}
