package unnamed;

/**
 * 网页中一个链接的解析结果，由 ApiClient 根据网址生成，WebViewClient 据此决定怎样处理
 */
public final class UrlAction {

    /** 自定义链接的种类；普通链接为 null */
    public UrlActionType type;

    /** 种类对应的值：操作项序号或分组编号 */
    public String value = "";

    /** 为 true 时交给 WebView 自己加载 */
    public boolean passThrough;

    /** 为 true 时以 url、navId 重新加载当前内容 */
    public boolean reload;

    /** 重新加载用的地址，空串表示不变 */
    public String url = "";

    /** 重新加载用的导航编号，空串表示不变 */
    public String navId = "";
}
