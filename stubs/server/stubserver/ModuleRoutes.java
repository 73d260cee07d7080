package stubserver;

import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * Module pages: /content/ModulePage?ModulePageID=N (ApiClient.fetchModulePage, and
 * ModulePageView's reload, which adds PageType). Pages live in data.json's "ModulePages", each
 * with its "ModulePageID" and the keys that ModulePage reads (Title, Html, BgColor, BgImage,
 * MenuList, Modules).
 */
final class ModuleRoutes {

    private ModuleRoutes() {
    }

    static void register() {
        route("/content/ModulePage", req -> {
            Map<String, Object> page = page(req.longParam("ModulePageID", 0));
            if (page == null) {
                return fail("页面不存在");
            }
            Map<String, Object> answer = ok("");
            answer.putAll(page);
            return answer;
        });
    }

    /** The page with this id; null when there is none. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> page(long id) {
        List<Object> pages = (List<Object>) data().get("ModulePages");
        if (pages == null) {
            return null;
        }
        for (Object o : pages) {
            Map<String, Object> page = (Map<String, Object>) o;
            Object pageId = page.get("ModulePageID");
            if (pageId instanceof Number && ((Number) pageId).longValue() == id) {
                return page;
            }
        }
        return null;
    }
}
