/*
 * Builds the pieces of every server request address: getBaseUrl picks and normalizes the host, and
 * getCommonParams appends the shared query parameters, each URL-encoded as UTF-8. The static
 * loginStr and locationParam are shared app-wide and are read each time getCommonParams runs, so
 * writing them changes every later request.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import yxad.com.client2779769.R;

/**
 * 服务器接口地址的组成部分：服务器地址、页面扩展名、每个请求都带的公共参数，以及当前登录串和位置。
 * 接口地址形如 getBaseUrl(ctx, "") + "/passport/UserLogin." + extension + "?u=..." + getCommonParams(ctx)。
 */
public final class UrlConfig {

    /** 服务器页面的扩展名 */
    public static final String extension = "aspx";

    /**
     * 登录或注册成功后服务器返回的登录串，空串表示未登录。
     * 登录、注册、启动时由调用方写入，并由调用方保存在 "login" 偏好的 "loginstr" 中。
     */
    public static String loginStr = "";

    /** 最近一次定位，格式为 "纬度,经度"，未定位时为空串 */
    public static String locationParam = "";

    private UrlConfig() {
    }

    /**
     * 服务器地址（不以 "/" 结尾）。server 不为空时使用它（可不带 "http://"），否则使用 ServerUrl 设置。
     */
    public static String getBaseUrl(Context context, String server) {
        // A null server counts as blank, so the ServerUrl resource is used instead.
        String url = server == null ? null : server.trim();
        if (url == null || url.trim().equals("")) {
            url = context.getString(R.string.ServerUrl);
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        url = url.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * 每个请求都带的公共参数，以 "&" 开头，直接接在其他参数之后（或 "?" 之后）：
     * 软件编号、渠道编号、版本、登录串，以及已定位时的位置。
     */
    public static String getCommonParams(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("&SoftID=").append(encode(context.getString(R.string.SoftID)));
        sb.append("&SCID=").append(encode(context.getString(R.string.SCID)));
        sb.append("&Ver=").append(encode(context.getString(R.string.softversionshow)));
        sb.append("&LoginStr=").append(encode(loginStr));
        // With no fix the Location parameter is left out entirely rather than sent empty.
        if (locationParam != null && !locationParam.equals("")) {
            sb.append("&Location=").append(encode(locationParam));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // Null becomes empty; e.g. "31.2,121.4" encodes to "31.2%2C121.4".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this fallback to the raw value is not reached
            // in practice.
            return value;
        }
    }
}
