package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import yxad.com.client2779769.R;

/**
 * 提供常用的网络功能调用方法，如获取网络连接中的JSON对象方法,网络连接超时默认大小为10秒,
 * 该类支持HTTP连接设置Proxy代理服务器，当前默认代理服务器地址为proxyHost = "10.0.0.172"
 */
public final class HttpHelper {

    /**
     * 连接超时时间（毫秒）
     */
    private static int timeoutMillis = 10 * 1000;

    private static boolean proxyInUse = false; // 标记当前的Http连接是否使用了代理

    private static boolean proxyPreferred = false;// 标记成功使用代理后，设置为true将会优先考虑再次使用代理通道而不再尝试直连

    /**
     * Address of the HTTP proxy used by the HttpURLConnection-based methods, always with port 80;
     * it is public and not final, so other code can change it between calls, while
     * downloadImageToStream and downloadBitmap write the same address literally into their
     * HttpHost.
     */
    public static String proxyHost = "10.0.0.172";

    /**
     * multipart/form-data 请求使用的分隔符及换行
     */
    private static final String BOUNDARY = "7d4a6d158c9sf";

    /**
     * PREFIX + BOUNDARY + LINEND opens each multipart part and PREFIX + BOUNDARY + PREFIX + LINEND
     * closes the whole body; LINEND is the CRLF pair that multipart framing puts between headers
     * and content.
     */
    private static final String PREFIX = "--";

    private static final String LINEND = "\r\n";

    /**
     * 根据网络链接从网络中取得对应的Json对象
     *
     * @param url           获取JSON的网络链接,包含参数信息
     * @param cacheMaxAge   缓存的有效时间,默认的单位为秒。表示当请求JSON发生错误时是否从本地读取以前的Json记录,而缓存时间太久可能读到很久以前的状态
     * @param userCache     是否优先使用缓存，此设置在设置了缓存有效时间后才起作用
     * @param forceFreshata 是否强制刷新数据。true:强制刷新。表示此操作需要执行网络通讯，false：优先从当前有效的缓存中直接获取数据
     * @return 包含JSON数据的JsonObject对象
     * @throws IOException
     * @throws JsonParseException
     */
    public static JsonObject fetchJsonCached(Context context, String url, int cacheMaxAge,
                                             boolean userCache, boolean forceFreshata) throws IOException, JsonParseException {

        // Stays null until the cache read or requestJson fills it; every normal return path
        // assigns it first.
        JsonObject returnObj = null;

        // The cache is read up front only when all three conditions hold: a positive max age,
        // cache use allowed and no forced refresh; for example cacheMaxAge 0 or forceFreshata true
        // always goes to the network.
        if (cacheMaxAge > 0 && userCache && !forceFreshata) {
            // The key comes from the full URL, query included; requestJson rebuilds the same
            // string as url + "?" + parameter when it saves, so a long URL split below still maps
            // to the same file.
            String cacheKey = "ZHUI_JSONCACHE_" + CacheKeyUtil.toKey(url) + ".json";

            // Without mounted external storage there is no cache to read and the request goes
            // straight to the network.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String filePathStr = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separatorChar
                        + "Android/data/"
                        + context.getPackageName()
                        + "/files/"
                        + cacheKey;

                File cacheFile = new File(filePathStr);

                if (cacheFile.exists()) {
                    Date nowDate = new Date();
                    // Age in whole seconds since the file was last written; for a file saved 90
                    // seconds ago with cacheMaxAge 120 the check below passes and the network is
                    // skipped.
                    long diffTime = TimeUnit.MILLISECONDS.toSeconds(nowDate.getTime()
                            - cacheFile.lastModified());
                    if (diffTime < cacheMaxAge) {
                        // A read or parse error on the cached file propagates to the caller; the
                        // finally block only makes sure the stream is closed.
                        FileInputStream cacheInstream = new FileInputStream(cacheFile);
                        try {
                            JsonReader jsonReader = new JsonReader(new InputStreamReader(cacheInstream,
                                    "UTF-8"));
                            returnObj = new JsonObject(jsonReader);
                        } finally {
                            cacheInstream.close();
                        }
                        ApiClient.log("ZhuiDebug", "Load From Cache,CacheTime:" + diffTime);
                        return returnObj;
                    } else {
                        ApiClient.log("ZhuiDebug", "Outof CahceTime:" + diffTime);
                    }
                }
            } else {
                ApiClient.log("ZhuiDebug", "NoSDCard");
            }
        }

        if (url.indexOf("?") > 0 && url.length() > 1000) {
            String reUrl = url.substring(0, url.indexOf("?"));
            String reParam = url.substring(url.indexOf("?") + 1);
            returnObj = requestJson(context, reUrl, reParam, cacheMaxAge, userCache);
        } else {
            returnObj = requestJson(context, url, "", cacheMaxAge, userCache);
        }

        return returnObj;
    }

    /**
     * 请求返回为JSON数据的方法,参数不为空时以POST方式提交，格式为以"&"拼接的多对"key=value"参数。
     * 网络请求失败且允许使用缓存时，尝试读取仍在有效期内的本地缓存
     *
     * @param parameter POST提交的参数，为空时使用GET请求
     * @return 包含JSON数据的JsonObject对象
     */
    static JsonObject requestJson(Context context, String url, String parameter, int cacheMaxAge, boolean userCache)
            throws IOException, JsonParseException {
        JsonObject returnObj = null;
        String errorString = "";
        InputStream instream = null;
        // Each call starts on a direct connection unless an earlier success through the proxy left
        // proxyPreferred true, because the loop head checks both flags.
        proxyInUse = false; // 标记代理使用状态
        // These properties are JVM-wide, so they also affect every other HttpURLConnection in the
        // process; disabling keep-alive makes each attempt open a fresh connection.
        System.setProperty("http.keepAlive", "false");
        boolean goOn = true;
        int tryCount = 0; // 标记重试次数，尝试重试的机制
        while (goOn) {
            // Set again on every attempt, before the URL is resolved, to ask address lookup to
            // favour IPv4 results.
            System.setProperty("java.net.preferIPv6Addresses", "false"); // 不优先采用ipv6的地址连接
            ApiClient.log("ZhuiDebug", "proxy:" + proxyInUse + ":retryCount:" + tryCount
                    + ":GetJSONObject:" + url + ":param:" + parameter);
            try {
                URL serverUrl = new URL(url);
                HttpURLConnection urlcon = null;
                /* 根据前一次连接是否成功使用代理通道来决定第一次连接是否即使用代理 */
                if (proxyInUse || proxyPreferred) {
                	// Forcing the flag true lets the error handling below know this attempt went
                	// through the proxy, even when only proxyPreferred caused it.
                	proxyInUse = true;
                	Log.d("ZhuiDebug", "尝试使用代理连接");
                    urlcon = (HttpURLConnection) serverUrl.openConnection(new Proxy(Proxy.Type.HTTP,
                            new InetSocketAddress(proxyHost, 80)));
                } else {
                    urlcon = (HttpURLConnection) serverUrl.openConnection();
                }

                // The same 10-second limit applies separately to connecting and to each read; a
                // SocketTimeoutException from either ends the loop without retry.
                urlcon.setConnectTimeout(timeoutMillis);
                urlcon.setReadTimeout(timeoutMillis);

                // A non-empty parameter turns the request into a form-encoded POST, so the caller
                // must pass it already URL-encoded as key=value pairs joined by '&'.
                if (!parameter.equals("")) { /* 设置提交POST参数到网络URL的操作 */
                    urlcon.setDoOutput(true);
                    urlcon.setDoInput(true);
                    urlcon.setRequestMethod("POST");
                    urlcon.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                } else { /* 无提交参数时使用GET操作 */
                    urlcon.setRequestMethod("GET");
                }
                urlcon.setUseCaches(false);
                urlcon.setRequestProperty("Charset", "UTF-8");
                urlcon.setRequestProperty("Accept-Encoding", "gzip");

                if (!parameter.equals("")) {
                    // writeBytes keeps only the low eight bits of each char, so non-ASCII text
                    // must be percent-encoded beforehand; closing this output stream does not end
                    // the connection, whose response is read next.
                    DataOutputStream printout = new DataOutputStream(urlcon.getOutputStream());
                    // Now write the data
                    printout.writeBytes(parameter);
                    printout.flush();
                    printout.close();
                }

                ApiClient.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_EndLinkStart");
                // DNS, connection and HTTP errors surface here and at getResponseCode as the
                // IOExceptions handled below; the POST body has already been written by this
                // point.
                urlcon.connect();
                int responseCode = urlcon.getResponseCode();
                ApiClient.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_MiddleLinkEnd");

                // Any status other than 200, e.g. 404 or 500, ends the loop without retry and
                // falls through to the cache fallback with the code appended to the message.
                if (responseCode != 200) { // 连接服务器结果非正常
                    errorString += context.getString(R.string.errorstring1) + responseCode;
                    goOn = false;
                    urlcon.disconnect();
                } else { // 连接服务器正常返回
                    // Records whether this success went through the proxy, so the next request
                    // starts on the same route.
                    proxyPreferred = proxyInUse;
                    instream = urlcon.getInputStream();
                    String contentEncoding = urlcon.getContentEncoding();

                    // Gzip was offered in Accept-Encoding; the body is unwrapped only when the
                    // server reports that encoding, otherwise the raw stream is parsed.
                    if (contentEncoding != null
                            && contentEncoding.equalsIgnoreCase("gzip")) {// 判断是否支持GZIP压缩，取出适当的解压方式
                        instream = new GZIPInputStream(instream);
                    }

                    ApiClient.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_JSONStart");
                    JsonReader jsonReader = new JsonReader(new InputStreamReader(instream, "UTF-8"));
                    returnObj = readAnswer(jsonReader, instream, urlcon);
                    ApiClient.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_JSONEnd");

                    // Only answers with a StatusInfo object whose Status is the string "1" are
                    // saved, so an error answer leaves any earlier cache file untouched; with
                    // cacheMaxAge 0 nothing is written.
                    if (cacheMaxAge > 0 && returnObj.has("StatusInfo")) {
                        JsonObject statusInfo = returnObj.getJsonObject("StatusInfo");
                        if (statusInfo.getString("Status").equals("1")) { // json数据存在错误则不缓存，保留原缓存
                            String cacheKey = "ZHUI_JSONCACHE_" + CacheKeyUtil.toKey(parameter.equals("") ? url : url + "?" + parameter) + ".json";
                            String filePathStr = "";

                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                filePathStr = Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + File.separatorChar
                                        + "Android/data/"
                                        + context.getPackageName()
                                        + "/files/"
                                        + cacheKey;

                                try {
                                    File cacheFile = new File(filePathStr);
                                    File cacheDirFile = new File(filePathStr);
                                    // Creates the Android/data/<package>/files directories and the
                                    // empty file on the first save; later saves reuse the file.
                                    if (!cacheFile.exists()) {
                                        cacheDirFile.getParentFile().mkdirs();
                                        cacheFile.createNewFile();
                                    }
                                    // Opened without append, so each saved answer replaces the
                                    // whole previous content and renews the modification time that
                                    // the age check reads; the stored JSON is serialised again
                                    // from the parsed object, not copied from the response bytes.
                                    FileOutputStream cacheOutstream = new FileOutputStream(cacheFile, false);


                                    byte[] serverJSONStringResult =
                                            returnObj.toString().getBytes("UTF-8");
                                    cacheOutstream.write(serverJSONStringResult);
                                    cacheOutstream.close();
                                } catch (Exception ex) {
                                    // A failed cache write is only printed; the parsed answer is
                                    // still returned.
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                    // Stream and connection are released here on the success path; the non-200
                    // branch disconnects on its own.
                    instream.close();
                    urlcon.disconnect();
                    return returnObj;
                }
            } catch (MalformedURLException ex) {
                // A malformed URL cannot succeed on a retry, so the loop ends at once.
                errorString = context.getString(R.string.errorstring2) + url;
                goOn = false;
            } catch (SocketTimeoutException ex) {
                // SocketTimeoutException is a subclass of IOException and is caught first, so
                // timeouts end the loop instead of being retried.
                ApiClient.log("ZhuiNetworkError",
                        "SocketTimeoutException:" + ex.getMessage() + ",当前proxy：" + proxyInUse);
                errorString = context.getString(R.string.errorstring3);
                goOn = false;
            } catch (IOException ex) {
                ApiClient.log("ZhuiNetworkError", "IOException:" + ex.getMessage());

                // The check runs before tryCount is raised, so IOExceptions at counts 0, 1 and 2
                // retry and the fourth consecutive one ends the loop, giving at most four
                // attempts.
                if (tryCount < 3) {
                    goOn = true;
                } else {
                    goOn = false;
                    errorString = context.getString(R.string.errorstring4);
                }
                // After counting the attempt, the route for the next one comes from the error
                // text: String.valueOf turns a null message into "null", which matches neither
                // word; a direct attempt failing with "unreachable" or "unresolved" moves to the
                // proxy, and any IOException on a proxied attempt switches back, though while
                // proxyPreferred is true the loop head still forces the proxy.
                tryCount++;

                // 网络不可达或无法解析时切换到代理通道，否则关闭代理重试
                if ((String.valueOf(ex.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(ex.getMessage()).toLowerCase()
                        .indexOf("unresolved") >= 0) && proxyInUse == false) {
                	Log.d("ZhuiDebug", "尝试使用代理连接");
                    proxyInUse = true;
                } else if (proxyInUse) {
                    proxyInUse = false;
                }
            } catch (JsonParseException ex) {
                // readAnswer has already closed the stream and connection when a parse error
                // reaches here; malformed JSON is not retried.
                errorString = context.getString(R.string.errorstring5);
                ex.printStackTrace();
                goOn = false;
            } catch (Exception ex) {
                // Any other exception, such as a runtime error, ends the loop with a generic
                // message.
                errorString = context.getString(R.string.errorstring6);
                ex.printStackTrace();
                goOn = false;
            }
        }

        // The fallback runs after any failure that ends the loop when userCache is true, whatever
        // the flags that skipped the early read, so a forced refresh can still return stored data
        // after a network error.
        if (userCache) {
            ApiClient.log("ZhuiDebug", "NetWork Error:" + errorString);
            String cacheKey = "ZHUI_JSONCACHE_" + CacheKeyUtil.toKey(parameter.equals("") ? url : url + "?" + parameter) + ".json";

            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String filePathStr = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separatorChar
                        + "Android/data/"
                        + context.getPackageName()
                        + "/files/"
                        + cacheKey;

                File cacheFile = new File(filePathStr);

                if (cacheFile.exists()) {
                    Date nowDate = new Date();
                    long diffTime = TimeUnit.MILLISECONDS.toSeconds(nowDate.getTime()
                            - cacheFile.lastModified());
                    // Same age limit as the early read; with cacheMaxAge 0 or below, a file with a
                    // non-negative age never qualifies and the method throws.
                    if (diffTime < cacheMaxAge) {
                        FileInputStream cacheInstream = new FileInputStream(cacheFile);
                        try {
                            JsonReader jsonReader = new JsonReader(new InputStreamReader(cacheInstream,
                                    "UTF-8"));
                            returnObj = new JsonObject(jsonReader);
                        } finally {
                            cacheInstream.close();
                        }
                        ApiClient.log("ZhuiDebug", "Load From Cache,CacheTime:" + diffTime);
                        return returnObj;
                    } else {
                        ApiClient.log("ZhuiDebug", "Outof CahceTime:" + diffTime);
                    }
                }
            } else {
                ApiClient.log("ZhuiDebug", "NoSDCard");
            }
        }

        // Reached when the network failed and no fresh cache exists; the last collected message is
        // thrown as a checked Exception that the signature does not declare.
        throw sneakyThrow(new Exception(errorString));
    }

    /**
     * 下载图片到本地文件，按返回的Content-Type为文件名追加扩展名，返回图片的本地存储地址
     *
     * @param url       下载图片的网络链接
     * @param localPath 图片存储的本地地址（不含扩展名）
     * @return 图片存储的本地地址
     */
    public static String downloadImage(Context context, String url, String localPath) {
        boolean goOn = true;
        String errorString = "";
        // Resets the shared route flag like requestJson, so only proxyPreferred can put the first
        // attempt on the proxy.
        proxyInUse = false;
        System.setProperty("http.keepAlive", "false"); // 关闭连接复用（Keep-Alive）
        ApiClient.log("ZhuiDebug", "DownloadImageToFile url = " + url);
        int tryCount = 0;
        while (goOn) {
            try {
                URL serverUrl = new URL(url);
                HttpURLConnection urlcon = null;
                // Route choice mirrors requestJson: the proxy is used when the previous attempt
                // switched to it or an earlier call succeeded through it.
                if (proxyInUse || proxyPreferred) {
                	proxyInUse = true;
                	Log.d("ZhuiDebug", "尝试使用代理连接");
                    urlcon = (HttpURLConnection) serverUrl.openConnection(new Proxy(Proxy.Type.HTTP,
                           new InetSocketAddress(proxyHost, 80)));
                } else {
                    urlcon = (HttpURLConnection) serverUrl.openConnection();
                }

                urlcon.setConnectTimeout(timeoutMillis);
                urlcon.setReadTimeout(timeoutMillis);
                // Always a plain GET with gzip allowed; the same 10-second connect and read limits
                // apply.
                urlcon.setRequestMethod("GET");
                urlcon.setUseCaches(false);
                urlcon.setRequestProperty("Charset", "UTF-8");
                urlcon.setRequestProperty("Accept-Encoding", "gzip");
                urlcon.connect();

                int responseCode = urlcon.getResponseCode();
                // Read before the status check and used only on success to pick the file
                // extension.
                String contentType = urlcon.getContentType();

                // Non-200 ends the loop; with no cache to fall back on, the method throws.
                if (responseCode != 200) {// 连接服务器结果非正常
                    errorString += context.getString(R.string.errorstring1) + responseCode;
                    goOn = false;
                    urlcon.disconnect();
                } else {// 连接服务器正常返回
                    // As in requestJson, a success records the route for the next call.
                    proxyPreferred = proxyInUse;
                    InputStream instream = urlcon.getInputStream();
                    String contentEncoding = urlcon.getContentEncoding();

                    if (contentEncoding != null
                            && contentEncoding.equalsIgnoreCase("gzip")) {// 判断是否支持GZIP压缩，取出适当的解压方式
                        instream = new GZIPInputStream(instream);
                    }

                    // The extension comes from the Content-Type suffix: "image/png" gives ".png",
                    // and "image/jpeg" fails the jpg test and gives ".jpeg"; any other type leaves
                    // localPath without an extension, and a missing header makes contentType null
                    // so the call ends in the generic catch.
                    if (contentType.toLowerCase().endsWith("png")) {
                        localPath += ".png";
                    } else if (contentType.toLowerCase().endsWith("jpg")) {
                        localPath += ".jpg";
                    } else if (contentType.toLowerCase().endsWith("jpeg")) {
                        localPath += ".jpeg";
                    } else if (contentType.toLowerCase().endsWith("bmp")) {
                        localPath += ".bmp";
                    } else if (contentType.toLowerCase().endsWith("gif")) {
                        localPath += ".gif";
                    }

                    // An existing file at the path is overwritten; if the parent directory is
                    // missing, FileOutputStream throws a FileNotFoundException, which as an
                    // IOException takes the retry path.
                    File backupFile = new File(localPath);
                    FileOutputStream outstream = new FileOutputStream(backupFile);
                    try {
                        // Copies in 5000-byte chunks until read returns -1, so the whole body,
                        // decompressed if gzip, ends up in the file.
                        byte[] buffer = new byte[5000];
                        int len = -1;
                        while ((len = instream.read(buffer)) != -1) {
                            outstream.write(buffer, 0, len);
                        }

                        outstream.flush();
                    } finally {
                        outstream.close();
                    }
                    // The input is closed after the output file; the returned path includes any
                    // appended extension.
                    instream.close();

                    urlcon.disconnect();
                    return localPath;
                }
            } catch (MalformedURLException ex) {
                errorString = context.getString(R.string.errorstring2) + url;
                goOn = false;
            } catch (SocketTimeoutException ex) {
                ApiClient.log("ZhuiNetworkError", "SocketTimeoutException:" + ex.getMessage()
                        + ",当前proxy：" + proxyInUse);
                errorString = context.getString(R.string.errorstring3);
                goOn = false;
            } catch (IOException ex) {
                ApiClient.log("ZhuiNetworkError", "IOException:" + ex.getMessage());
                if (tryCount < 3) {
                    goOn = true;
                } else {
                    goOn = false;
                    errorString = context.getString(R.string.errorstring4);
                }
                tryCount++;

                if ((String.valueOf(ex.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(ex.getMessage()).toLowerCase()
                        .indexOf("unresolved") >= 0) && proxyInUse == false) {
                	Log.d("ZhuiDebug", "尝试使用代理连接");
                    proxyInUse = true;
                } else if (proxyInUse) {
                    proxyInUse = false;
                }
            } catch (Exception ex) {
                // Unlike the other messages, this one also appends the exception's own text.
                errorString = context.getString(R.string.errorstring6) + ex.getMessage();
                ex.printStackTrace();
                goOn = false;
            }
        }

        throw sneakyThrow(new Exception(errorString));
    }

    /**
     * 下载图片到输出流中的方法
     *
     * @param url     下载图片的url连接地址
     * @param outfile 输出流，下载成功后由本方法关闭
     */
    public static void downloadImageToStream(Context context, String url, FileOutputStream outfile) {
        boolean goOn = true;
        String errorString = "";
        // Same retry and route rules as downloadImage, but the request goes through the Apache
        // HttpClient with a new DefaultHttpClient on each attempt.
        proxyInUse = false;
        System.setProperty("http.keepAlive", "false"); // 关闭连接复用（Keep-Alive）
        ApiClient.log("ZhuiDebug", "ImageshowURL = " + url);
        int tryCount = 0;
        while (goOn) {
            try {
                HttpGet shine = new HttpGet(url);
                org.apache.http.client.HttpClient hc = new DefaultHttpClient();

                if (proxyInUse || proxyPreferred) {
                	proxyInUse = true;
                    // The proxy becomes the client's default route; the address is written here
                    // literally, so a change to proxyHost does not reach this method.
                    HttpHost proxy = new HttpHost("10.0.0.172", 80);
                    hc.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }

                HttpResponse hr = hc.execute(shine);
                HttpEntity he = hr.getEntity();
                // BufferedHttpEntity reads the body into memory before the status is checked, so
                // an error page is downloaded in full too.
                BufferedHttpEntity bufHe = new BufferedHttpEntity(he);
                InputStream input = bufHe.getContent();
                // A non-200 status ends the loop and throws; outfile is then left open for the
                // caller to close.
                if (hr.getStatusLine().getStatusCode() != 200) {
                    errorString += context.getString(R.string.errorstring1);
                    goOn = false;
                } else {
                    byte[] buffer = new byte[5000];
                    int len = -1;
                    // The loop stops on the first non-positive count from read.
                    while ((len = input.read(buffer)) > 0) {
                        outfile.write(buffer, 0, len);
                    }

                    // Only this success path flushes and closes outfile; it also leaves
                    // proxyPreferred unchanged.
                    outfile.flush();
                    outfile.close();
                    input.close();

                    return;
                }
            } catch (MalformedURLException ex) {
                errorString = context.getString(R.string.errorstring2) + url;
                goOn = false;
            } catch (SocketTimeoutException ex) {
                ApiClient.log("ZhuiNetworkError", "SocketTimeoutException:" + ex.getMessage()
                        + ",当前proxy：" + proxyInUse);
                errorString = context.getString(R.string.errorstring3);
                goOn = false;
            } catch (IOException ex) {
                ApiClient.log("ZhuiNetworkError", "IOException:" + ex.getMessage());
                if (tryCount < 3) {
                    goOn = true;
                } else {
                    goOn = false;
                    errorString = context.getString(R.string.errorstring4);
                }
                tryCount++;

                if ((String.valueOf(ex.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(ex.getMessage()).toLowerCase()
                        .indexOf("unresolved") >= 0) && proxyInUse == false) {
                	Log.d("ZhuiDebug", "尝试使用代理连接");
                    proxyInUse = true;
                } else if (proxyInUse) {
                    proxyInUse = false;
                }
            } catch (Exception ex) {
                errorString = context.getString(R.string.errorstring6) + ex.getMessage();
                ex.printStackTrace();
                goOn = false;
            }
        }
        throw sneakyThrow(new Exception(errorString));
    }

    /**
     * 下载图片为Bitmap对象，服务器返回非200时返回null，网络连接失败时此方法将会抛出异常
     *
     * @param url 下载图片的url连接地址
     * @return 下载得到的Bitmap对象
     */
    public static Bitmap downloadBitmap(Context context, String url) {
        boolean goOn = true;
        String errorString = "";
        // Same loop as downloadImageToStream, but a non-200 status returns null instead of
        // throwing; only errors that end the loop reach the throw.
        proxyInUse = false;
        System.setProperty("http.keepAlive", "false"); // 关闭连接复用（Keep-Alive）
        int tryCount = 0;
        while (goOn) {
            try {
                HttpGet shine = new HttpGet(url);
                org.apache.http.client.HttpClient hc = new DefaultHttpClient();
                if (proxyInUse || proxyPreferred) {
                	proxyInUse = true;
                    HttpHost proxy = new HttpHost("10.0.0.172", 80);
                    hc.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }

                HttpResponse hr = hc.execute(shine);
                HttpEntity he = hr.getEntity();
                BufferedHttpEntity bufHe = new BufferedHttpEntity(he);
                InputStream input = bufHe.getContent();
                Bitmap bitmap = null;
                // The body is already buffered, so input is closed below on both outcomes.
                if (hr.getStatusLine().getStatusCode() != 200) {
                    errorString += context.getString(R.string.errorstring1);
                } else {
                    // decodeStream returns null for bytes that are not a decodable image, so a
                    // null result does not always mean a non-200 status.
                    bitmap = BitmapFactory.decodeStream(input);
                }

                input.close();

                // Set on every response that arrives, 200 or not, so a proxied non-200 answer
                // still makes later calls start on the proxy.
                proxyPreferred = proxyInUse;
                return bitmap;
            } catch (MalformedURLException ex) {
                errorString = context.getString(R.string.errorstring2) + url;
                goOn = false;
            } catch (SocketTimeoutException ex) {
                ApiClient.log("ZhuiNetworkError", "SocketTimeoutException:" + ex.getMessage()
                        + ",当前proxy：" + proxyInUse);
                errorString = context.getString(R.string.errorstring3);
                goOn = false;
            } catch (IOException ex) {
                ApiClient.log("ZhuiNetworkError", "IOException:" + ex.getMessage());
                if (tryCount < 3) {
                    goOn = true;
                } else {
                    goOn = false;
                    errorString = context.getString(R.string.errorstring4);
                }
                tryCount++;

                if ((String.valueOf(ex.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(ex.getMessage()).toLowerCase()
                        .indexOf("unresolved") >= 0) && proxyInUse == false) {
                	Log.d("ZhuiDebug", "尝试使用代理连接");
                    proxyInUse = true;
                } else if (proxyInUse) {
                    proxyInUse = false;
                }
            } catch (Exception ex) {
                // This branch builds its message from the exception text alone rather than from a
                // resource string.
                ex.printStackTrace();
                errorString = "Exception ex：" + ex.getMessage();
                goOn = false;
            }
        }
        throw sneakyThrow(new Exception(errorString));
    }

    /**
     * 以multipart/form-data方式提交参数和文件，返回服务器传回的JSON数据
     *
     * @param url         提交的网络链接
     * @param param       以"&"拼接的多对"key=value"参数
     * @param uploadFiles 要提交的文件
     * @return 包含JSON数据的JsonObject对象
     */
    public static JsonObject postMultipart(Context context, String url, String param, UploadFile[] uploadFiles) {
        boolean goOn = true;
        String errorString = "";
        System.setProperty("http.keepAlive", "false");
        proxyInUse = false; // 标记是否使用了代理连接

        int tryCount = 0;
        while (goOn) {
            // Cleared on each pass so that only the IOException branch, which sets it again while
            // retries remain, can start another attempt.
            goOn = false;
            try {
                URL serverURL = new URL(url);
                HttpURLConnection urlcon = null;
                if (proxyInUse || proxyPreferred) {
                	proxyInUse = true;
                	Log.d("ZhuiDebug", "尝试使用代理连接");
                    ApiClient.log("CheckNewService", "ImageShow Proxy Mode");
                    urlcon = (HttpURLConnection) serverURL.openConnection(new Proxy(Proxy.Type.HTTP,
                            new InetSocketAddress(proxyHost, 80)));
                } else {
                    ApiClient.log("CheckNewService", "ImageShow No Proxy Mode");
                    urlcon = (HttpURLConnection) serverURL.openConnection();
                }

                // The connect timeout depends on the active network: 60 seconds on Wi-Fi, 120
                // seconds on any other type or when getActiveNetworkInfo returns null; no read
                // timeout is set, so timeoutMillis does not apply to uploads.
                ConnectivityManager connectivity =
                        (ConnectivityManager) context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                    urlcon.setConnectTimeout(60000);
                } else {
                    urlcon.setConnectTimeout(120000);
                }

                urlcon.setDoInput(true);
                urlcon.setDoOutput(true);
                urlcon.setUseCaches(false);

                urlcon.setRequestMethod("POST");
                // The body is framed by BOUNDARY, which must not occur inside any field value or
                // file data.
                urlcon.setRequestProperty("Connection", "Close");
                urlcon.setRequestProperty("Charset", "UTF-8");
                urlcon.setRequestProperty("Content-Type", "multipart/form-data" + "; boundary="
                        + BOUNDARY);
                // Connection errors from here on surface as IOExceptions and take the retry path,
                // which rebuilds and resends the whole body.
                urlcon.connect();

                StringBuilder sb = new StringBuilder();
                // Each '&'-separated item must split on '=' into exactly two parts: "a=1" is sent,
                // while "flag", "a=b=c" and "a=" (split drops the trailing empty string) are
                // skipped, and an empty param yields one empty item that is skipped too.
                String[] paramArray = param.split("&");
                for (String item : paramArray) {
                    String[] params = item.split("=");
                    if (params.length != 2) {
                        continue;
                    }

                    sb.append(PREFIX);
                    sb.append(BOUNDARY);
                    sb.append(LINEND);
                    sb.append("Content-Disposition: form-data; name=" + "\"" + params[0] + "\""
                            + LINEND + LINEND);
                    // Values arrive URL-encoded and are decoded before sending, e.g. "x%20y"
                    // becomes "x y"; field names are sent as given.
                    sb.append(URLDecoder.decode(params[1], "UTF-8"));
                    sb.append(LINEND);
                }

                DataOutputStream outStream = new DataOutputStream(urlcon.getOutputStream());
                // The text fields are converted with the platform default charset, while the file
                // headers below go through writeBytes, which keeps only the low byte of each char.
                outStream.write(sb.toString().getBytes());
                // 发送文件数据
                for (UploadFile uploadFile : uploadFiles) {
                    // Each file part is a boundary line, a Content-Disposition naming the field
                    // and the file name encoded by URLEncoder with the platform default charset, a
                    // Content-Type line, a blank line, the raw bytes and a trailing CRLF.
                    outStream.writeBytes(PREFIX + BOUNDARY + LINEND);
                    outStream.writeBytes("Content-Disposition: form-data;name=\""
                            + uploadFile.fieldName + "\";filename=\""
                            + URLEncoder.encode(uploadFile.fileName) + "\"" + LINEND);
                    outStream.writeBytes("Content-Type: " + uploadFile.contentType + LINEND + LINEND);
                    outStream.write(uploadFile.data, 0, uploadFile.data.length);
                    outStream.writeBytes(LINEND);
                }
                // 请求结束标志
                outStream.writeBytes(PREFIX + BOUNDARY + PREFIX + LINEND);
                // The closing boundary "--" + BOUNDARY + "--" has just been written and marks the
                // end of the multipart body before the flush.
                outStream.flush();
                outStream.close();

                // 得到响应码
                int responseCode = urlcon.getResponseCode();
                // Only status 200 is parsed; any other status ends the loop without retry and
                // throws with the code appended.
                if (responseCode == 200) {
                    proxyPreferred = proxyInUse;
                    InputStream instream = urlcon.getInputStream();
                    String contentEncoding = urlcon.getContentEncoding();

                    if (contentEncoding != null
                            && contentEncoding.equalsIgnoreCase("gzip")) {// 判断是否支持GZIP压缩，取出适当的解压方式
                        instream = new GZIPInputStream(instream);
                    }

                    JsonReader
                            jsonReader =
                            new JsonReader(new BufferedReader(new InputStreamReader(instream,
                                    "UTF-8")));
                    // A parse error closes the stream and connection inside readAnswer before the
                    // JsonParseException branch below records it.
                    JsonObject returnObj = readAnswer(jsonReader, instream, urlcon);

                    instream.close();
                    urlcon.disconnect();
                    return returnObj;
                } else {
                    errorString = context.getString(R.string.errorstring1) + responseCode;
                    urlcon.disconnect();
                    goOn = false;
                }
            } catch (MalformedURLException ex) {
                errorString = context.getString(R.string.errorstring2) + url;
                goOn = false;
            } catch (SocketTimeoutException ex) {
                errorString = context.getString(R.string.errorstring3);
                goOn = false;
            } catch (IOException ex) {
                // Same four-attempt budget and proxy switch as requestJson, but IOExceptions here
                // are not logged.
                if (tryCount < 3) {
                    goOn = true;
                } else {
                    goOn = false;
                    errorString = context.getString(R.string.errorstring4);
                }
                tryCount++;

                if ((String.valueOf(ex.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(ex.getMessage()).toLowerCase()
                        .indexOf("unresolved") >= 0) && proxyInUse == false) {
                	Log.d("ZhuiDebug", "尝试使用代理连接");
                    proxyInUse = true;
                } else if (proxyInUse) {
                    proxyInUse = false;
                }
            } catch (JsonParseException ex) {
                errorString = context.getString(R.string.errorstring5) + ex.getMessage();
                ex.printStackTrace();
                goOn = false;
            } catch (Exception ex) {
                errorString = context.getString(R.string.errorstring6) + ex.getMessage();
                ex.printStackTrace();
                goOn = false;
            }
        }

        throw sneakyThrow(new Exception(errorString));
    }

    /**
     * 以multipart/form-data方式提交参数和文件，并通过handler通知上传进度
     */
    public static JsonObject postMultipartWithProgress(Context context, final String url,
                                                       final String param, final UploadFile[] uploadFiles, final Handler handler,
                                                       final ProgressListener progressListener, final ProgressState progressState) {
        boolean goOn = true;
        String errorString = "";
        System.setProperty("http.keepAlive", "false");
        proxyInUse = false; // 标记是否使用了代理连接

        int tryCount = 0;
        while (goOn) {
            // Loop, timeouts and text fields match postMultipart; only the file writing differs,
            // reporting progress through handler.
            goOn = false;
            try {
                URL serverURL = new URL(url);
                HttpURLConnection urlcon = null;
                if (proxyInUse || proxyPreferred) {
                	proxyInUse = true;
                	Log.d("ZhuiDebug", "尝试使用代理连接");
                    ApiClient.log("CheckNewService", "ImageShow Proxy Mode");
                    urlcon = (HttpURLConnection) serverURL.openConnection(new Proxy(Proxy.Type.HTTP,
                            new InetSocketAddress(proxyHost, 80)));
                } else {
                    ApiClient.log("CheckNewService", "ImageShow No Proxy Mode");
                    urlcon = (HttpURLConnection) serverURL.openConnection();
                }

                ConnectivityManager connectivity =
                        (ConnectivityManager) context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                    urlcon.setConnectTimeout(60000);
                } else {
                    urlcon.setConnectTimeout(120000);
                }

                urlcon.setDoInput(true);
                urlcon.setDoOutput(true);
                urlcon.setUseCaches(false);
                urlcon.setRequestMethod("POST");
                urlcon.setRequestProperty("Connection", "Close");
                urlcon.setRequestProperty("Charset", "UTF-8");
                urlcon.setRequestProperty("Content-Type", "multipart/form-data" + "; boundary="
                        + BOUNDARY);
                urlcon.connect();

                StringBuilder sb = new StringBuilder();
                String[] paramArray = param.split("&");
                for (String item : paramArray) {
                    String[] params = item.split("=");
                    if (params.length != 2) {
                        continue;
                    }

                    sb.append(PREFIX);
                    sb.append(BOUNDARY);
                    sb.append(LINEND);
                    sb.append("Content-Disposition: form-data; name=" + "\"" + params[0] + "\""
                            + LINEND + LINEND);
                    sb.append(URLDecoder.decode(params[1], "UTF-8"));
                    sb.append(LINEND);
                }

                DataOutputStream outStream = new DataOutputStream(urlcon.getOutputStream());
                outStream.write(sb.toString().getBytes());

                // 发送文件数据
                if (uploadFiles.length > 0 && uploadFiles.length == 1) {
                    // The combined condition holds only for exactly one file, which is sent byte
                    // by byte with fine-grained progress; zero files or several files take the
                    // else branch.
                    final int fileLength = uploadFiles[0].data.length;
                    outStream.writeBytes(PREFIX + BOUNDARY + LINEND);
                    outStream.writeBytes("Content-Disposition: form-data;name=\""
                            + uploadFiles[0].fieldName + "\";filename=\""
                            + URLEncoder.encode(uploadFiles[0].fileName) + "\"" + LINEND);
                    outStream.writeBytes("Content-Type: " + uploadFiles[0].contentType + LINEND + LINEND);
                    // 逐字节写入，进度变化时通知界面
                    int lastProgress = -1;
                    byte[] data = uploadFiles[0].data;
                    // For an empty file data.length is 0, the loop body never runs and fileLength
                    // is never used as a divisor.
                    for (int i = 0; i < data.length; i++) {
                        outStream.writeByte(data[i]);
                        // The long cast keeps i * 100 from overflowing int for files above about
                        // 21 MB; with fileLength 200, bytes i = 0 and 1 give 0 and i = 2 gives 1.
                        progressState.progress = (int) ((long) i * 100 / fileLength);

                        // A Runnable is posted only when the whole-number percentage rises, so a
                        // 200-byte file posts 100 times rather than 200, each after
                        // progressState.progress has been updated.
                        if (progressState.progress > lastProgress) {
                            lastProgress = progressState.progress;
                            handler.post(new ProgressRunnable(progressListener));
                        }
                    }

                    outStream.writeBytes(LINEND);
                } else {
                    // With several files progress is set once per file after its bytes are
                    // written: for 3 files the values are 0, 33 and 66; with zero files nothing is
                    // posted and only the text fields and closing boundary are sent.
                    int fileTotalSize = uploadFiles.length;
                    for (int i = 0; i < fileTotalSize; i++) {
                        outStream.writeBytes(PREFIX + BOUNDARY + LINEND);
                        outStream.writeBytes("Content-Disposition: form-data;name=\""
                                + uploadFiles[i].fieldName + "\";filename=\""
                                + URLEncoder.encode(uploadFiles[i].fileName) + "\"" + LINEND);
                        outStream.writeBytes("Content-Type: " + uploadFiles[i].contentType + LINEND + LINEND);
                        outStream.write(uploadFiles[i].data, 0, uploadFiles[i].data.length);

                        progressState.progress = i * 100 / fileTotalSize;
                        handler.post(new ProgressRunnable(progressListener));
                        outStream.writeBytes(LINEND);
                    }
                }

                // 请求结束标志
                outStream.writeBytes(PREFIX + BOUNDARY + PREFIX + LINEND);
                outStream.flush();
                outStream.close();

                // 得到响应码
                int responseCode = urlcon.getResponseCode();
                if (responseCode == 200) {
                    proxyPreferred = proxyInUse;
                    InputStream instream = urlcon.getInputStream();
                    String contentEncoding = urlcon.getContentEncoding();

                    if (contentEncoding != null
                            && contentEncoding.equalsIgnoreCase("gzip")) {// 判断是否支持GZIP压缩，取出适当的解压方式
                        instream = new GZIPInputStream(instream);
                    }

                    JsonReader
                            jsonReader =
                            new JsonReader(new BufferedReader(new InputStreamReader(instream,
                                    "UTF-8")));
                    JsonObject returnObj = readAnswer(jsonReader, instream, urlcon);

                    instream.close();
                    urlcon.disconnect();
                    return returnObj;
                } else {
                    errorString = context.getString(R.string.errorstring1) + responseCode;
                    urlcon.disconnect();
                    goOn = false;
                }
            } catch (MalformedURLException ex) {
                errorString = context.getString(R.string.errorstring2) + url;
                goOn = false;
            } catch (SocketTimeoutException ex) {
                errorString = context.getString(R.string.errorstring3);
                goOn = false;
            } catch (IOException ex) {
                // A retry resends the whole body, so progress starts again from zero on the new
                // attempt.
                if (tryCount < 3) {
                    goOn = true;
                } else {
                    goOn = false;
                    errorString = context.getString(R.string.errorstring4);
                }
                tryCount++;

                if ((String.valueOf(ex.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(ex.getMessage()).toLowerCase()
                        .indexOf("unresolved") >= 0) && proxyInUse == false) {
                	Log.d("ZhuiDebug", "尝试使用代理连接");
                    proxyInUse = true;
                } else if (proxyInUse) {
                    proxyInUse = false;
                }
            } catch (JsonParseException ex) {
                errorString = context.getString(R.string.errorstring5) + ex.getMessage();
                ex.printStackTrace();
                goOn = false;
            } catch (Exception ex) {
                errorString = context.getString(R.string.errorstring6) + ex.getMessage();
                ex.printStackTrace();
                goOn = false;
            }
        }

        throw sneakyThrow(new Exception(errorString));
    }

    /** Reads the answer; one that does not parse first releases its stream and connection. */
    private static JsonObject readAnswer(JsonReader jsonReader, InputStream instream, HttpURLConnection urlcon)
            throws IOException, JsonParseException {
        // On a successful parse the stream stays open; callers close it and disconnect themselves.
        try {
            return new JsonObject(jsonReader);
        } catch (JsonParseException ex) {
            instream.close();
            urlcon.disconnect();
            throw ex;
        }
    }

    /**
     * 抛出受检异常而无需在方法签名中声明
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable, checked or not, is
        // thrown unchanged; callers write throw sneakyThrow(...) so the compiler sees the path
        // end, although this method never returns normally.
        throw (T) thrown;
    }
}
