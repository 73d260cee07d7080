package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.failNoRetry;
import static stubserver.StubServer.list;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * Web pages: the content page (/content/Page, ApiClient.fetchHtmlPage) and the plain pages that
 * the inner web page and the web mode open (data.json's "WebPages", served as HTML at their Path).
 * "Pages": {"SourceID", "Title", "Content", "MenuList": [ActionItem]}; other keys of an entry go
 * into the answer as they are. A SourceID that is the address of one of the plain pages gives that
 * page as content.
 */
final class PageRoutes {

    private PageRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register() {
        // HtmlPageInfo reads StatusInfo, Title, MenuList and Content. Sent: ZID, ActionID, SourceID,
        // CurrentPage, NoOptimize, NavID, Refresh, Width.
        route("/content/Page", req -> {
            String sourceId = req.param("SourceID");
            Map<String, Object> answer;
            Map<String, Object> page = find("Pages", "SourceID", sourceId);
            if (page != null) {
                answer = ok("");
                answer.putAll(page);
                answer.remove("SourceID");
            } else {
                Map<String, Object> web = sourceId.startsWith("http") ? find("WebPages", "Path", pathOf(sourceId)) : null;
                if (web == null) {
                    return failNoRetry("页面不存在或已删除");
                }
                answer = ok("");
                answer.put("Title", web.get("Title"));
                answer.put("Content", web.get("Body"));
                answer.put("MenuList", new ArrayList<Object>());
            }
            String content = String.valueOf(answer.get("Content"));
            // Later pages: the content is one page long.
            if (req.longParam("CurrentPage", 1) > 1) {
                content = "";
            }
            // The optimised form drops scripts and fits pictures into the screen width.
            if (req.longParam("NoOptimize", 0) == 0) {
                content = content.replaceAll("(?s)<script.*?</script>", "");
                long width = req.longParam("Width", 0);
                if (width > 0) {
                    content = content.replace("<img ", "<img style=\"max-width:" + width + "px\" ");
                }
            }
            answer.put("Content", content);
            return answer;
        });

        for (Object o : list("WebPages")) {
            String path = String.valueOf(((Map<String, Object>) o).get("Path"));
            route(path, req -> {
                Map<String, Object> web = find("WebPages", "Path", path);
                String html = web == null ? "<html><body>页面不存在</body></html>"
                        : "<html><head><meta charset=\"utf-8\"/><title>" + web.get("Title") + "</title></head><body>"
                                + web.get("Body") + "</body></html>";
                return new StubServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            });
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(String key, String field, String value) {
        for (Object o : list(key)) {
            Map<String, Object> entry = (Map<String, Object>) o;
            if (String.valueOf(entry.get(field)).equalsIgnoreCase(value)) {
                return entry;
            }
        }
        return null;
    }

    /** "http://host:port/web/About.html?x=1" gives "/web/About.html". */
    private static String pathOf(String url) {
        String rest = url.substring(url.indexOf("//") + 2);
        int slash = rest.indexOf('/');
        String path = slash < 0 ? "/" : rest.substring(slash);
        int query = path.indexOf('?');
        return query < 0 ? path : path.substring(0, query);
    }
}
