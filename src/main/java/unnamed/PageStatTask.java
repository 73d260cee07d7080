/*
 * Builds the stat URL from the base address, the encoded page URL, the stat type and the common
 * parameters, then requests it on the task's background thread. Any exception is only logged.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * 网页加载完成后，在后台向服务器报告一次页面访问；结果和错误都不影响界面
 */
public final class PageStatTask extends AsyncTask<Object, Void, Void> {

    private final Context context;
    private final String pageUrl;
    private final int statType;

    public PageStatTask(Context context, String pageUrl, int statType) {
        this.context = context;
        this.pageUrl = pageUrl;
        this.statType = statType;
    }

    @Override
    protected Void doInBackground(Object... params) {
        try {
            // A null page URL is sent as an empty Url value, and encoding keeps its own & and ?
            // from splitting this query.
            String url = UrlConfig.getBaseUrl(context, "") + "/utility/PageStat." + UrlConfig.extension
                    + "?Url=" + URLEncoder.encode(pageUrl == null ? "" : pageUrl, "UTF-8")
                    + "&Type=" + statType + UrlConfig.getCommonParams(context);
            HttpHelper.fetchJsonCached(context, url, 0, false, true);
        } catch (Exception e) {
            ApiClient.log("PageStat", "page stat failed: " + e.getMessage());
        }
        return null;
    }
}
