/*
 * Static helpers for logging, simple dialogs, image address shaping, in-page link parsing and the
 * server requests of the client. Each fetch method builds a query text and hands it to request or
 * requestAt, which put the server address, the path with UrlConfig.extension and the common
 * parameters around it and load the JSON through HttpHelper.fetchJsonCached. The matching data
 * class then parses the returned JsonObject in its constructor. Query pieces pass through
 * extraParams so each starts with "&", and request drops the first "&" so the first key follows
 * "?" directly. The class keeps no state of its own.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.R;

/**
 * 客户端的公共调用：日志、图片地址、网页链接解析，以及向服务器请求各类数据。
 * 请求地址形如 UrlConfig.getBaseUrl(ctx, server) + "/content/List." + UrlConfig.extension
 * + "?" + 参数 + UrlConfig.getCommonParams(ctx)，返回的 JSON 交给对应的数据类解析。
 */
public final class ApiClient {

    /**
     * Tag used only by the one-argument log method.
     */
    private static final String TAG = "AppDebug";

    /**
     * Only static members are used, so no instance is ever created.
     */
    private ApiClient() {
    }

    // ---------------------------------------------------------------- 日志

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so Log.d never receives null.
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Same as log(String) but with the caller's own tag.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Error level, so these lines still show when debug output is filtered out.
     */
    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Passes the throwable on, so Log.e also prints its stack trace.
     */
    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }

    // ---------------------------------------------------------------- 统计（AnalyticsType 为 "2"）

    // 第二种统计服务不在本程序中，这些调用不记录也不发送任何数据。

    public static void init(Context context) {
    }

    public static void startSession(Context context) {
    }

    public static void stopSession(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    // ---------------------------------------------------------------- 对话框

    /** 只有一个确定按钮的提示框 */
    public static void showAlert(Context context, String title, String message, int iconId) {
        // Built and shown in one chain; the ensure button has a null listener, so a tap only
        // closes the dialog.
        new AlertDialog.Builder(context).setIcon(iconId).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ensure, null).show();
    }

    public static ProgressDialog showProgressDialog(Context context, String title, String message,
                                                    boolean indeterminate) {
        // The caller gets the shown dialog back and must dismiss it itself; nothing here closes
        // it.
        return ProgressDialog.show(context, title, message, indeterminate);
    }

    // ---------------------------------------------------------------- 图片地址

    /**
     * 按显示尺寸请求图片：网络图片地址加上 Width、Height 参数（为 0 的一边按比例），
     * 两边都为 0 或不是网络地址时原样返回。
     */
    public static String getImageUrl(Context context, String url, int width, int height) {
        // A null address becomes "" rather than null, so callers can concatenate or compare the
        // result without a null check.
        if (url == null) {
            return "";
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return url;
        }
        // Both sides zero or negative: no size is asked for.
        if (width <= 0 && height <= 0) {
            return url;
        }
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + "Width=" + Math.max(width, 0)
                + "&Height=" + Math.max(height, 0);
    }

    /** 只限定宽度 */
    public static String getImageUrl(Context context, String url, int width) {
        // Height 0 leaves the height to follow the width in proportion.
        return getImageUrl(context, url, width, 0);
    }

    /**
     * 按格式取图片：地址的最后一段没有扩展名时补上 "." + mediaKey（如 "png"），否则原样返回。
     */
    public static String resolveUrl(Context context, String url, String mediaKey) {
        // A null or empty mediaKey returns the address unchanged, and a null address comes back as
        // null.
        if (url == null || mediaKey == null || mediaKey.equals("")) {
            return url;
        }
        // The query is split off so the extension test looks only at the path, and it is put back
        // after the added extension.
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        String rest = query >= 0 ? url.substring(query) : "";
        // With no '/' at all, lastIndexOf gives -1 and the whole path is taken as the last
        // segment.
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (last.equals("") || last.indexOf('.') >= 0) {
            return url;
        }
        return path + "." + mediaKey + rest;
    }

    // ---------------------------------------------------------------- 网页链接

    /**
     * 解析网页中的链接：
     * "actionitem:N" 打开第 N 个操作项，"actionitems:N" 打开编号为 N 的分组，
     * "reload:url=..&navid=.." 以新的地址或导航编号重新加载当前内容（两项都可省略，值经过 URL 编码），
     * http、https、file、about、javascript、data 链接交给 WebView 自己加载，其余链接不处理。
     */
    public static UrlAction parseUrl(Context context, String url) {
        // Returned as created for null and for any link that matches none of the prefixes below.
        UrlAction action = new UrlAction();
        if (url == null) {
            return action;
        }
        // Prefixes are matched case-insensitively, but values are cut from the original text, so
        // their case is kept.
        String lower = url.toLowerCase();
        // "actionitems:" must be tested before "actionitem:", since the latter is a prefix of it;
        // the other order would read "actionitems:3" as an ACTION with value "s:3".
        if (lower.startsWith("actionitems:")) {
            action.type = UrlActionType.ACTIONGROUP;
            // The number is kept as trimmed text; nothing here checks that it is numeric.
            action.value = url.substring("actionitems:".length()).trim();
        } else if (lower.startsWith("actionitem:")) {
            action.type = UrlActionType.ACTION;
            action.value = url.substring("actionitem:".length()).trim();
        } else if (lower.startsWith("reload:")) {
            // Set even when no pair follows, so a bare "reload:" reloads with both values left as
            // they were.
            action.reload = true;
            for (String pair : url.substring("reload:".length()).split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = pair.substring(0, eq).trim().toLowerCase();
                // decode falls back to the raw text when the escape is malformed.
                String value = decode(pair.substring(eq + 1));
                if (key.equals("url")) {
                    action.url = value;
                } else if (key.equals("navid")) {
                    action.navId = value;
                }
            }
        } else if (lower.startsWith("http://") || lower.startsWith("https://")
                || lower.startsWith("file:") || lower.startsWith("about:")
                || lower.startsWith("javascript:") || lower.startsWith("data:")) {
            // Tells the caller to leave the link to the WebView rather than handle it here.
            action.passThrough = true;
        }
        return action;
    }

    /**
     * 打开首页中编号为 id 的分组（"actionitems:N" 链接）：运行它的第一项，有多项时把整个分组一起带上。
     */
    public static void openGroup(Context context, int id) {
        // Each entry is cast to Category, so the list must hold only Category objects; the first
        // group with this id and at least one item wins.
        for (Object o : MyApplication.categories) {
            Category group = (Category) o;
            // A group with the right id but no items is skipped and the search goes on; with no
            // match nothing runs.
            if (group.id != id || group.items.size() == 0) {
                continue;
            }
            // Only a group of two or more items is passed along as an InnerItem; a single-item
            // group runs its item with null.
            InnerItem inner = group.items.size() > 1 ? new InnerItem(true, group, null) : null;
            ActionDispatcher.runActionInContext(context, (ActionItem) group.items.get(0), inner);
            return;
        }
    }

    // ---------------------------------------------------------------- 列表

    /**
     * 列表：/content/List，按操作项（ZID、ActionID、SourceID、CategoryID 及其参数）取一页。
     * params 接在操作项的参数之后。
     */
    public static ListInfo fetchListInfo(Context context, ActionItem item, String params, int page,
                                         int pageSize, boolean forceRefresh) throws IOException, JsonParseException {
        // Order is item fields, then params, then paging; the leading "&" of requestQuery is
        // dropped in request.
        String query = requestQuery(item) + extraParams(params) + "&CurrentPage=" + page
                + "&PageSize=" + pageSize;
        // serverOf sends the request to the item's own server when it names one.
        return new ListInfo(request(context, serverOf(item), "/content/List", query, forceRefresh));
    }

    /** 摇一摇取一条：/content/List，另带要显示的图片尺寸 ImageSize */
    public static ListInfo fetchFeed(Context context, Object request, String params, int page,
                                     int imageSize, boolean forceRefresh) throws IOException, JsonParseException {
        // Same endpoint as fetchListInfo, but sends ImageSize where that one sends PageSize.
        String query = requestQuery(request) + extraParams(params) + "&CurrentPage=" + page
                + "&ImageSize=" + imageSize;
        return new ListInfo(request(context, serverOf(request), "/content/List", query, forceRefresh));
    }

    /**
     * 列表页的翻页与分类刷新：/content/List。request 与 extra 可以是操作项（取其编号、分类和参数），
     * 也可以是查询参数文本，两者先后都接在查询串里；keyword 为搜索词。
     */
    public static ListInfo fetchList(Context context, Object request, String keyword, int page,
                                     int pageSize, Object extra) throws IOException, JsonParseException {
        // KeyWord is always sent; a null keyword encodes to "", giving "&KeyWord=". The extra
        // parameters come last, after paging.
        String query = requestQuery(request) + "&KeyWord=" + encode(keyword) + "&CurrentPage=" + page
                + "&PageSize=" + pageSize + requestQuery(extra);
        // The server comes from request first and from extra only when request names none; if
        // neither is an ActionItem with a server, the configured one is used.
        String server = serverOf(request);
        if (server.equals("")) {
            server = serverOf(extra);
        }
        return new ListInfo(request(context, server, "/content/List", query, false));
    }

    /** 当前用户自己的列表（操作类型 261）：/content/MyList，第 1 页 20 条 */
    public static ListInfo fetchList(Context context) throws IOException, JsonParseException {
        // Always the first page of 20 entries from the configured server.
        return new ListInfo(request(context, "", "/content/MyList", "CurrentPage=1&PageSize=20", false));
    }

    /**
     * 详情页里的评论、转发列表：listUrl 为服务器给出的列表地址（不带主机时接在服务器地址后），
     * params 为翻页等参数。
     */
    public static DetailData.ListResult requestList(Context context, String listUrl, String params,
                                                    boolean forceRefresh) throws IOException, JsonParseException {
        // Goes through requestAt because the list address comes from the server rather than from a
        // fixed path.
        return new DetailData.ListResult(requestAt(context, listUrl, extraParams(params), forceRefresh));
    }

    // ---------------------------------------------------------------- 网页

    /** 内容页、商品页：/content/Page */
    public static HtmlPageInfo fetchHtmlPage(Context context, Object zid, Object actionId, Object sourceId,
                                             Object params, int page, int noOptimize, String navId, String refresh,
                                             int width, Object item, boolean forceRefresh)
            throws IOException, JsonParseException {
        // The page and detail requests share one query and differ only in path.
        return loadHtml(context, "/content/Page", zid, actionId, sourceId, params, page, noOptimize, navId,
                refresh, width, item, forceRefresh);
    }

    /** 商品详情页的数据（同一地址，交给 PageData 解析） */
    public static PageData fetchPageData(Context context, Object zid, Object actionId, Object sourceId,
                                         Object params, int page, int noOptimize, String navId, String refresh,
                                         int width, Object item, boolean forceRefresh)
            throws IOException, JsonParseException {
        // Same request as fetchHtmlPage, but the answer is parsed by PageData instead of
        // HtmlPageInfo.
        return new PageData(request(context, serverOf(item), "/content/Page", htmlQuery(zid, actionId, sourceId,
                params, page, noOptimize, navId, refresh, width), forceRefresh));
    }

    /** 帖子、人物等详情页：/content/Detail */
    public static HtmlPageInfo fetchDetailPage(Context context, Object zid, Object actionId, Object sourceId,
                                               Object params, int page, int noOptimize, String navId,
                                               String refresh, int width, Object item, boolean forceRefresh)
            throws IOException, JsonParseException {
        return loadHtml(context, "/content/Detail", zid, actionId, sourceId, params, page, noOptimize, navId,
                refresh, width, item, forceRefresh);
    }

    private static HtmlPageInfo loadHtml(Context context, String path, Object zid, Object actionId,
                                         Object sourceId, Object params, int page, int noOptimize, String navId,
                                         String refresh, int width, Object item, boolean forceRefresh)
            throws IOException, JsonParseException {
        return new HtmlPageInfo(request(context, serverOf(item), path, htmlQuery(zid, actionId, sourceId, params,
                page, noOptimize, navId, refresh, width), forceRefresh));
    }

    private static String htmlQuery(Object zid, Object actionId, Object sourceId, Object params, int page,
                                    int noOptimize, String navId, String refresh, int width) {
        // Every Object argument goes through encode, so null becomes an empty value ("&NavID=");
        // params are appended as given and must already be encoded.
        return "ZID=" + encode(zid) + "&ActionID=" + encode(actionId) + "&SourceID=" + encode(sourceId)
                + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + encode(navId)
                + "&Refresh=" + encode(refresh) + "&Width=" + width + extraParams(params);
    }

    // ---------------------------------------------------------------- 表单

    /** 表单：/action/Form */
    public static ActionData fetchForm(Context context, Object zid, Object actionId, Object sourceId,
                                       Object params, Object item, boolean forceRefresh)
            throws IOException, JsonParseException {
        // Same id keys as the page request, without the paging and display parameters.
        String query = "ZID=" + encode(zid) + "&ActionID=" + encode(actionId) + "&SourceID=" + encode(sourceId)
                + extraParams(params);
        return new ActionData(request(context, serverOf(item), "/action/Form", query, forceRefresh));
    }

    // ---------------------------------------------------------------- 模块页

    /** 模块页：/content/ModulePage?ModulePageID= */
    public static ModulePage fetchModulePage(Context context, int modulePageId, String params)
            throws IOException, JsonParseException {
        // Module pages always go to the configured server; params are appended raw.
        return new ModulePage(request(context, "", "/content/ModulePage",
                "ModulePageID=" + modulePageId + extraParams(params), false));
    }

    /** 按模块页自己的地址重新加载，另带 PageType */
    public static ModulePage fetchModuleData(Context context, String pageUrl, int pageType)
            throws IOException, JsonParseException {
        return new ModulePage(requestAt(context, pageUrl, "&PageType=" + pageType, false));
    }

    // ---------------------------------------------------------------- 评论

    /**
     * 评论列表（操作类型 220、222 都用它，列哪些评论由参数决定）：/weshop/item/WsCommentList，
     * params 为操作项的参数，如 "&ItemId=5&ShopId=7"，可再带 "&self=1" 只列自己的评论。
     */
    public static CommentInfo fetchComments(Context context, String params, int page, int pageSize)
            throws IOException, JsonParseException {
        // The caller's params come first, then paging, so the same endpoint serves every list kind
        // the params select.
        return new CommentInfo(request(context, "", "/weshop/item/WsCommentList",
                extraParams(params) + "&CurrentPage=" + page + "&PageSize=" + pageSize, false));
    }

    /** 发表评论（可回复某人的某条评论，可带图片编号）：/weshop/item/WsCommentAdd */
    public static SubmitResult submitComment(Context context, long itemId, String content, long replyUserId,
                                             long replyCommentId, long shopId, String picIds, String params)
            throws IOException, JsonParseException {
        // Only the free text fields, content and picture ids, are URL-encoded; the numeric ids are
        // written as they are.
        String query = "ItemId=" + itemId + "&ShopId=" + shopId + "&ReplyUserId=" + replyUserId
                + "&ReplyCommentId=" + replyCommentId + "&Content=" + encode(content)
                + "&PicIds=" + encode(picIds) + extraParams(params);
        return new SubmitResult(request(context, "", "/weshop/item/WsCommentAdd", query, false));
    }

    /** 删除评论：/weshop/item/WsCommentDel?commentId= */
    public static AddressApiResult deleteComment(Context context, long commentId)
            throws IOException, JsonParseException {
        // Only the StatusInfo object of the answer is kept and turned into the result.
        return new AddressApiResult(request(context, "", "/weshop/item/WsCommentDel",
                "commentId=" + commentId, false).getJsonObject("StatusInfo"));
    }

    // ---------------------------------------------------------------- 私信

    /** 最近联系人：/weshop/user/WsMsgLastList */
    public static LastMessageInfo fetchLastMessages(Context context, int pageSize, int page)
            throws IOException, JsonParseException {
        return new LastMessageInfo(request(context, "", "/weshop/user/WsMsgLastList",
                "PageSize=" + pageSize + "&CurrentPage=" + page, false));
    }

    /** 与某人的私信记录：/weshop/user/WsMsgList，params 如 "&toUID=8" */
    public static MessageHistoryInfo fetchMessageHistory(Context context, String params, int pageSize, int page)
            throws IOException, JsonParseException {
        return new MessageHistoryInfo(request(context, "", "/weshop/user/WsMsgList",
                extraParams(params) + "&PageSize=" + pageSize + "&CurrentPage=" + page, false));
    }

    public static MessageHistoryInfo fetchMessageHistory(Context context, long targetId, int pageSize, int page)
            throws IOException, JsonParseException {
        // Wraps the target id into the "&toUID=" parameter of the text-based overload.
        return fetchMessageHistory(context, "&toUID=" + targetId, pageSize, page);
    }

    // ---------------------------------------------------------------- 订单

    /** 我的订单：/weshop/order/WsOrderList，params 如 "FilterType=0" */
    public static OrderInfo getMyOrders(Context context, String params, int pageSize, int page)
            throws IOException, JsonParseException {
        // A params text such as "FilterType=0" gets a "&" from extraParams, which request then
        // drops again because it leads the query: "FilterType=0&PageSize=10&CurrentPage=1".
        return new OrderInfo(request(context, "", "/weshop/order/WsOrderList",
                extraParams(params) + "&PageSize=" + pageSize + "&CurrentPage=" + page, false));
    }

    /** 订单详情：/weshop/order/WsOrderDetail */
    public static OrderDetail getOrderDetail(Context context, String params) throws IOException, JsonParseException {
        return new OrderDetail(request(context, "", "/weshop/order/WsOrderDetail", extraParams(params), false));
    }

    /** 物流信息：/weshop/order/WsOrderLogistic */
    public static LogisticInfo getLogistic(Context context, String params) throws IOException, JsonParseException {
        return new LogisticInfo(request(context, "", "/weshop/order/WsOrderLogistic", extraParams(params), false));
    }

    /** 单件商品下单时按数量和收货地址计算运费与总价：/weshop/order/WsOrderYunfeiCalculator */
    public static OrderFeeResponse calculateOrderFee(Context context, long itemId, long buyCount, long receiverId,
                                                     long shopId) throws IOException, JsonParseException {
        // All four values are numbers, so none needs encoding.
        String query = "ItemId=" + itemId + "&BuyCount=" + buyCount + "&ReceiverId=" + receiverId
                + "&ShopId=" + shopId;
        return new OrderFeeResponse(request(context, "", "/weshop/order/WsOrderYunfeiCalculator", query, false));
    }

    // ---------------------------------------------------------------- 收货地址、城市

    /** 收货地址列表：/weshop/user/WsReceiverList */
    public static AddressListResponse getAddressList(Context context) throws IOException, JsonParseException {
        // An empty query leaves "?" followed straight by the common parameters.
        return new AddressListResponse(request(context, "", "/weshop/user/WsReceiverList", "", false));
    }

    /** 下一级城市：/weshop/user/WsCityList?ParentCode= */
    public static CityListInfo fetchCityList(Context context, long parentCode) throws IOException, JsonParseException {
        return new CityListInfo(request(context, "", "/weshop/user/WsCityList", "ParentCode=" + parentCode, false));
    }

    /**
     * 新增收货地址：/weshop/user/WsReceiverAdd；修改（isModify，带 ID）：/weshop/user/WsReceiverEdit。
     * 答复的 Receivers 中是保存后的地址
     */
    public static AddressListResponse saveAddress(Context context, ReceiverInfo receiver, boolean isModify)
            throws IOException, JsonParseException {
        // Editing puts "ID=" first; the text fields are encoded, the region ids are not. Example:
        // editing id 3 gives "ID=3&Name=...&Mobile=...".
        String query = (isModify ? "ID=" + receiver.id + "&" : "") + "Name=" + encode(receiver.name)
                + "&Mobile=" + encode(receiver.mobile) + "&Phone=" + encode(receiver.phone)
                + "&ProvinceID=" + receiver.provinceId + "&CityID=" + receiver.cityId
                + "&DistrictID=" + receiver.districtId + "&Address=" + encode(receiver.address);
        // The path follows the same isModify flag as the ID prefix, so an added address never
        // carries an ID.
        return new AddressListResponse(request(context, "",
                isModify ? "/weshop/user/WsReceiverEdit" : "/weshop/user/WsReceiverAdd", query, false));
    }

    /** 删除收货地址：/weshop/user/WsReceiverDel?ID= */
    public static AddressApiResult deleteAddress(Context context, long receiverId)
            throws IOException, JsonParseException {
        return new AddressApiResult(request(context, "", "/weshop/user/WsReceiverDel",
                "ID=" + receiverId, false).getJsonObject("StatusInfo"));
    }

    // ---------------------------------------------------------------- 购物车

    /** 购物车：/weshop/order/WsShopCartList */
    public static ApiResult getShopCartList(Context context) throws IOException, JsonParseException {
        // The cart answer goes to the general ApiResult class.
        return new ApiResult(request(context, "", "/weshop/order/WsShopCartList", "", false));
    }

    // ---------------------------------------------------------------- 个人主页、动态

    /** 个人或店铺主页及其动态：/weshop/user/WsUserHomePage，params 如 "&hpUid=8"（"&kid=1" 喜欢的商品、"&kid=3" 评论、"&kid=4" 晒单） */
    public static DynamicListResponse getDynamicList(Context context, String params, int page, int pageSize)
            throws IOException, JsonParseException {
        return new DynamicListResponse(request(context, "", "/weshop/user/WsUserHomePage",
                extraParams(params) + "&CurrentPage=" + page + "&PageSize=" + pageSize, false));
    }

    public static DynamicListResponse getShopDynamics(Context context, long shopId, int page, int pageSize)
            throws IOException, JsonParseException {
        // Shop dynamics use the same home page endpoint, selected by "&ShopId=".
        return getDynamicList(context, "&ShopId=" + shopId, page, pageSize);
    }

    /** 好友动态：/weshop/user/WsFriendDynamicList */
    public static DynamicPage getFriendDynamics(Context context, int page, int pageSize)
            throws IOException, JsonParseException {
        return new DynamicPage(request(context, "", "/weshop/user/WsFriendDynamicList",
                "CurrentPage=" + page + "&PageSize=" + pageSize, false));
    }

    // ---------------------------------------------------------------- 关注、收藏

    /** 关注：/weshop/user/WsFollowAdd?FollowID=（详情页上给出的关注编号） */
    public static UnfollowResponse follow(Context context, String followId) throws IOException, JsonParseException {
        // follow and followShop share WsFollowAdd and differ only in the key they send.
        return new UnfollowResponse(request(context, "", "/weshop/user/WsFollowAdd",
                "FollowID=" + encode(followId), false));
    }

    /** 关注店主：/weshop/user/WsFollowAdd?Uid= */
    public static UnfollowResponse followShop(Context context, long userId) throws IOException, JsonParseException {
        return new UnfollowResponse(request(context, "", "/weshop/user/WsFollowAdd", "Uid=" + userId, false));
    }

    /** 取消关注：/weshop/user/WsFollowDel?FollowID= */
    public static UnfollowResponse unfollow(Context context, String followId) throws IOException, JsonParseException {
        // Both unfollow calls share WsFollowDel; all four follow calls parse their answer as
        // UnfollowResponse.
        return new UnfollowResponse(request(context, "", "/weshop/user/WsFollowDel",
                "FollowID=" + encode(followId), false));
    }

    /** 取消关注店铺：/weshop/user/WsFollowDel?ShopId= */
    public static UnfollowResponse unfollowShop(Context context, long shopId) throws IOException, JsonParseException {
        return new UnfollowResponse(request(context, "", "/weshop/user/WsFollowDel", "ShopId=" + shopId, false));
    }

    /** 取消收藏：/weshop/item/WsUserFavDel?ItemId=&gid=（收藏见 WsUserFavAdd） */
    public static RequestResult removeFavorite(Context context, long itemId, long gid)
            throws IOException, JsonParseException {
        // The answer is parsed whole by RequestResult, not just its StatusInfo.
        return new RequestResult(request(context, "", "/weshop/item/WsUserFavDel",
                "ItemId=" + itemId + "&gid=" + gid, false));
    }

    // ---------------------------------------------------------------- 用户

    /** 当前用户的资料：/weshop/user/WsUserInfo */
    public static UserInfo fetchUserInfo(Context context) throws IOException, JsonParseException {
        // No parameters beyond the common ones; the server identifies the user from them.
        return new UserInfo(request(context, "", "/weshop/user/WsUserInfo", "", false));
    }

    /** 新版本检查：/utility/Update（启动时与设置页共用） */
    public static UpdateInfo checkUpdate(Context context) throws IOException, JsonParseException {
        // The one request here with forceRefresh fixed to true; the other fixed calls pass false.
        return new UpdateInfo(request(context, "", "/utility/Update", "", true));
    }

    // ---------------------------------------------------------------- 内部

    private static JsonObject request(Context context, String server, String path, String query,
                                      boolean forceRefresh) throws IOException, JsonParseException {
        // Drops a single leading "&" so the first key sits right after "?".
        if (query.startsWith("&")) {
            query = query.substring(1);
        }
        // Example: server base B, path "/content/List" and query "ZID=1&ActionID=5" give B +
        // "/content/List." + extension + "?ZID=1&ActionID=5" + common parameters.
        String url = UrlConfig.getBaseUrl(context, server) + path + "." + UrlConfig.extension + "?" + query
                + UrlConfig.getCommonParams(context);
        return HttpHelper.fetchJsonCached(context, url, 0, true, forceRefresh);
    }

    /** 服务器给出的地址（不带主机时接在服务器地址之后）加上 query 与公共参数 */
    private static JsonObject requestAt(Context context, String url, String query, boolean forceRefresh)
            throws IOException, JsonParseException {
        // A null address becomes "", which then resolves to the server base plus "/".
        if (url == null) {
            url = "";
        }
        // A relative address is joined to the configured server, never an item's, with exactly one
        // slash: "c/L" and "/c/L" both become base + "/c/L".
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = UrlConfig.getBaseUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
        }
        // "?" is added only when the address has none. Example: "/c/L?p=1" with "&CurrentPage=2"
        // becomes "/c/L?p=1&CurrentPage=2".
        url += (url.indexOf('?') >= 0 ? "" : "?") + query + UrlConfig.getCommonParams(context);
        return HttpHelper.fetchJsonCached(context, url, 0, true, forceRefresh);
    }

    /** 操作项的查询参数；其他值按查询参数文本接上 */
    private static String requestQuery(Object request) {
        // An ActionItem is expanded into its ids, source and category; its actionParam is appended
        // raw, and Link is added only when set.
        if (request instanceof ActionItem) {
            ActionItem item = (ActionItem) request;
            return "&ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID=" + encode(item.sourceId)
                    + "&CategoryID=" + encode(item.categoryId) + extraParams(item.actionParam)
                    + (item.link == null || item.link.equals("") ? "" : "&Link=" + encode(item.link));
        }
        // Anything else, a query text or null, goes through extraParams, so null adds nothing.
        return extraParams(request);
    }

    private static String serverOf(Object item) {
        // Non-ActionItem values and a null server both give "", which stands for the configured
        // server.
        if (item instanceof ActionItem && ((ActionItem) item).server != null) {
            return ((ActionItem) item).server;
        }
        return "";
    }

    /** 追加的参数文本，以 "&" 开头；null 为空串 */
    private static String extraParams(Object params) {
        // Non-string values are turned into text through String.valueOf.
        if (params == null) {
            return "";
        }
        String text = String.valueOf(params);
        // Empty text and text already starting with "&" are kept; anything else gets one added, so
        // "a=1" becomes "&a=1".
        if (text.equals("") || text.startsWith("&")) {
            return text;
        }
        return "&" + text;
    }

    private static String encode(Object value) {
        try {
            // null is sent as an empty value; URLEncoder uses form encoding, so a space becomes
            // "+".
            return URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch only satisfies the checked exception; it
            // would return the raw text.
            return String.valueOf(value);
        }
    }

    private static String decode(String value) {
        try {
            // Catches everything so a malformed escape such as "%zz" leaves the raw text instead
            // of failing the whole link.
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
