package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * The list screens: /content/List (ApiClient.fetchListInfo/fetchFeed/fetchList) and the
 * favourites list /weshop/item/WsItemFavList (FavoriteListLoadTask).
 *
 * data.json's "Lists" holds one list per ActionID: {"ActionID", "Title", "ShowType", "PageSize",
 * "Labels": [{"Title", "CategoryID"}], "Cells": [GridItem keys], "Entries": [FeedItem keys plus
 * "CategoryID"]}. A request without a category answers the cells when the list has some, else
 * its entries; with a category (CategoryID, or a gallery cell's Link) it answers the entries of
 * that category. KeyWord keeps the entries whose title holds it. "Favorites" holds
 * {"UserID", "ItemID", "Gid", "Title", "Image", "Price", "OriginalPrice"} per favourite; a list
 * whose "Source" is "Favorites" answers the requesting user's.
 *
 * The answer is one page, as ListInfo reads it: "Title", "Labels" (ActionItems of the list, the
 * requested one "Selected"), "FeedItems" or "GridItems", and "Paging": {"PageNumber",
 * "PageCount"}. PageSize 0 means the list's own page size (10 when it has none). An empty page
 * carries the "no content" message that the loaders show. A shake's request answers one entry,
 * each shake the next ("Shakes" counts them per list). A person page's counts open lists that
 * DetailRoutes computes.
 */
final class ListRoutes {

    static final String EMPTY_MESSAGE = "暂无内容";

    private ListRoutes() {
    }

    static void register() {
        route("/content/List", req -> {
            Map<String, Object> list = list(req.longParam("ActionID", -1));
            if (list == null) {
                list = DetailRoutes.personList(req);
            }
            if (list == null) {
                return fail("列表不存在");
            }
            String category = req.param("CategoryID");
            if (category.isEmpty()) {
                category = req.param("Link");
            }
            List<Object> rows;
            boolean cells = false;
            if ("Favorites".equals(list.get("Source"))) {
                Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
                rows = favorites(user);
            } else if (category.isEmpty() && !objects(list.get("Cells")).isEmpty()) {
                rows = objects(list.get("Cells"));
                cells = true;
            } else {
                rows = entries(list, category, req.param("KeyWord"));
            }
            // A shake (ShakeLoadTask, the only request with ImageSize) gets one entry, the next in turn.
            if (!req.param("ImageSize").isEmpty() && !rows.isEmpty()) {
                long shakes = list.get("Shakes") instanceof Number ? ((Number) list.get("Shakes")).longValue() : 0;
                list.put("Shakes", shakes + 1);
                rows = new ArrayList<>(List.of(rows.get((int) (shakes % rows.size()))));
            }
            return page(list, rows, cells, category, req.longParam("CurrentPage", 1), req.longParam("PageSize", 0));
        });

        // The user's favourites (FavoriteListLoadTask: the action's ActionParam, CurrentPage, PageSize).
        route("/weshop/item/WsItemFavList", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> list = favoritesList();
            return page(list, favorites(user), false, "", req.longParam("CurrentPage", 1), req.longParam("PageSize", 0));
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> list(long actionId) {
        // "MapShakeLists" holds the lists of the map and shake screens, in the same form
        for (String key : new String[] {"Lists", "MapShakeLists"}) {
            for (Object o : objects(data().get(key))) {
                Map<String, Object> list = (Map<String, Object>) o;
                if (list.get("ActionID") instanceof Number && ((Number) list.get("ActionID")).longValue() == actionId) {
                    return list;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> favoritesList() {
        for (Object o : objects(data().get("Lists"))) {
            Map<String, Object> list = (Map<String, Object>) o;
            if ("Favorites".equals(list.get("Source"))) {
                return list;
            }
        }
        return map("Title", "我的收藏", "PageSize", 20);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> entries(Map<String, Object> list, String category, String keyword) {
        List<Object> rows = new ArrayList<>();
        for (Object o : objects(list.get("Entries"))) {
            Map<String, Object> entry = (Map<String, Object>) o;
            if (!category.isEmpty() && !category.equals(String.valueOf(entry.get("CategoryID")))) {
                continue;
            }
            if (!keyword.isEmpty() && !String.valueOf(entry.get("Title")).contains(keyword)) {
                continue;
            }
            rows.add(entry);
        }
        return rows;
    }

    /** The user's favourites, newest first, as goods entries that open the item (202, SourceID its id). */
    @SuppressWarnings("unchecked")
    private static List<Object> favorites(Map<String, Object> user) {
        List<Object> rows = new ArrayList<>();
        for (Object o : objects(data().get("Favorites"))) {
            Map<String, Object> fav = (Map<String, Object>) o;
            if (!String.valueOf(fav.get("UserID")).equals(String.valueOf(user.get("UserID")))) {
                continue;
            }
            String itemId = String.valueOf(fav.get("ItemID"));
            rows.add(0, map(
                    "Title", fav.get("Title"),
                    "Image", fav.get("Image"),
                    "ItemID", fav.get("ItemID"),
                    "Gid", fav.get("Gid"),
                    "Detail", map("Type", 1, "Shop", map(
                            "Title", fav.get("Title"),
                            "Image", fav.get("Image"),
                            "PromotionPrice", fav.get("Price"),
                            "OriginalPrice", fav.get("OriginalPrice"))),
                    "Actions", List.of(map("ActionType", 202, "ShowType", 0, "Title", fav.get("Title"),
                            "ZID", 1, "SourceID", itemId, "IsDefault", true))));
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> page(Map<String, Object> list, List<Object> rows, boolean cells,
            String category, long currentPage, long pageSize) {
        long size = pageSize > 0 ? pageSize
                : list.get("PageSize") instanceof Number ? ((Number) list.get("PageSize")).longValue() : 10;
        long pageCount = (rows.size() + size - 1) / size;
        long number = Math.max(currentPage, 1);
        List<Object> pageRows = StubServer.slice(rows, number, size);

        List<Object> labels = new ArrayList<>();
        for (Object o : objects(list.get("Labels"))) {
            Map<String, Object> label = (Map<String, Object>) o;
            String labelCategory = String.valueOf(label.getOrDefault("CategoryID", ""));
            labels.add(map("ActionType", 1, "ShowType", list.getOrDefault("ShowType", 0),
                    "Title", label.get("Title"), "ZID", 1, "ActionID", list.get("ActionID"),
                    "SourceID", String.valueOf(list.get("ActionID")), "CategoryID", labelCategory,
                    "Selected", labelCategory.equals(category)));
        }

        Map<String, Object> answer = ok(pageRows.isEmpty() ? EMPTY_MESSAGE : "");
        answer.put("Title", list.getOrDefault("Title", ""));
        answer.put("Labels", labels);
        answer.put(cells ? "GridItems" : "FeedItems", pageRows);
        answer.put("Paging", map("PageNumber", number, "PageCount", pageCount));
        return answer;
    }
}
