package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.failNoRetry;
import static stubserver.StubServer.find;
import static stubserver.StubServer.list;
import static stubserver.StubServer.map;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * The detail pages: /content/Detail (ApiClient.fetchDetailPage) answers a person page
 * ("&UserID=" in the action's parameters, PersonDetailPageView) or a post page ("&PostID=",
 * WeiboDetailPageView); /content/DetailList (the "MoreUrl" that a post page hands out,
 * ApiClient.requestList) answers further pages of a post's comments (ListType 1) or forwards
 * (ListType 2). The goods page is a "Pages" entry of PageRoutes.
 *
 * data.json: "Persons" {"UserID", "Name", "Male", "Location", "Intro", "Avatar", "Follows", "Fans"},
 * "Posts" {"PostID", "UserID", "Text", "Picture", "CreateTime", "QuotedPostID", "Comments":
 * [{"UserID", "Text"}]}. A post's forwards are the posts that quote it; "@name" in a text links
 * to that person's page.
 *
 * The page's "Content" is the JSON text that PersonDetail or DetailData reads; lists come a page
 * at a time, with "NextPage" (the parameters of the next page: "&Page=N") while more follow.
 */
final class DetailRoutes {

    static final int POSTS_PER_PAGE = 2;
    static final int ROWS_PER_PAGE = 3;
    static final String MISSING = "内容不存在或已删除";

    private DetailRoutes() {
    }

    static void register() {
        // Sent: ZID, ActionID, SourceID, CurrentPage, NoOptimize, NavID, Refresh, Width and the
        // action's parameters. HtmlPageInfo reads StatusInfo, Title, MenuList and Content.
        route("/content/Detail", req -> {
            long page = Math.max(req.longParam("Page", 1), 1);
            if (!req.param("UserID").isEmpty()) {
                Map<String, Object> person = find("Persons", "UserID", req.longParam("UserID", -1));
                return person == null ? failNoRetry(MISSING) : page(String.valueOf(person.get("Name")), personDetail(person, page));
            }
            Map<String, Object> post = find("Posts", "PostID", req.longParam("PostID", -1));
            if (post == null) {
                return failNoRetry(MISSING);
            }
            Map<String, Object> author = author(post);
            return page(author.get("Name") + "的帖子", map("Item", item(post, true),
                    "CommentList", rows(post, 1, 1), "ForwardList", rows(post, 2, 1),
                    "TitleAction", author.get("Action")));
        });

        // DetailData.ListResult reads StatusInfo, List and PageIndex.
        route("/content/DetailList", req -> {
            Map<String, Object> post = find("Posts", "PostID", req.longParam("PostID", -1));
            long type = req.longParam("ListType", 1);
            if (post == null || (type != 1 && type != 2)) {
                return fail(MISSING);
            }
            long page = Math.max(req.longParam("Page", 1), 1);
            return ok("", "List", rows(post, type, page), "PageIndex", page);
        });
    }

    private static Map<String, Object> page(String title, Map<String, Object> content) {
        return ok("", "Title", title,
                "MenuList", new ArrayList<Object>(),
                "Content", Json.write(content));
    }

    /** PersonDetail: the header (PersonInfo) and one page of the person's posts, newest first. */
    private static Map<String, Object> personDetail(Map<String, Object> person, long page) {
        List<Object> posts = new ArrayList<>();
        for (Object o : list("Posts")) {
            if (num(((Map<String, Object>) o).get("UserID")) == num(person.get("UserID"))) {
                posts.add(0, o);
            }
        }
        List<Object> items = new ArrayList<>();
        for (Object o : StubServer.slice(posts, page, POSTS_PER_PAGE)) {
            Map<String, Object> post = (Map<String, Object>) o;
            Map<String, Object> status = map("AvatarUrl", text(person.get("Avatar")), "Name", person.get("Name"),
                    "Content", text(post.get("Text")), "PictureUrl", text(post.get("Picture")),
                    "CreateTime", text(post.get("CreateTime")), "Action", postAction(post));
            Map<String, Object> quoted = find("Posts", "PostID", num(post.get("QuotedPostID")));
            if (quoted != null) {
                status.put("Retweet", map("Name", author(quoted).get("Name"), "Content", text(quoted.get("Text")),
                        "Picture", text(quoted.get("Picture")), "CommentNumber", comments(quoted).size(),
                        "ForwardNumber", forwards(quoted).size()));
            }
            items.add(status);
        }
        Map<String, Object> info = map("AvatarUrl", text(person.get("Avatar")), "Name", person.get("Name"),
                "Male", Boolean.TRUE.equals(person.get("Male")), "Location", text(person.get("Location")),
                "Intro", text(person.get("Intro")),
                "FirstStat", map("Value", posts.size(), "Label", "帖子"),
                "SecondStat", map("Value", num(person.get("Follows")), "Label", "关注"),
                "ThirdStat", map("Value", num(person.get("Fans")), "Label", "粉丝"));
        boolean more = posts.size() > page * POSTS_PER_PAGE;
        return map("Header", map("Info", info),
                "List", map("Items", items, "NextPage", more ? "&Page=" + (page + 1) : ""));
    }

    /** CommentItem: a post (with what it quotes and its counts) or a comment. */
    private static Map<String, Object> item(Map<String, Object> post, boolean withQuote) {
        Map<String, Object> item = map("Author", author(post), "Segments", segments(text(post.get("Text"))));
        if (!text(post.get("Picture")).isEmpty()) {
            item.put("Image", map("Url", post.get("Picture")));
        }
        if (post.containsKey("PostID")) {
            Map<String, Object> quoted = find("Posts", "PostID", num(post.get("QuotedPostID")));
            if (withQuote && quoted != null) {
                item.put("Quoted", item(quoted, false));
            }
            item.put("CommentCount", comments(post).size());
            item.put("ForwardCount", forwards(post).size());
            item.put("Summary", text(post.get("CreateTime")));
        }
        return item;
    }

    /** DetailData.ItemList: one page of the comments (1) or forwards (2); MoreUrl while more follow. */
    private static Map<String, Object> rows(Map<String, Object> post, long type, long page) {
        List<Object> all = type == 1 ? comments(post) : forwards(post);
        List<Object> items = new ArrayList<>();
        for (Object o : StubServer.slice(all, page, ROWS_PER_PAGE)) {
            items.add(item((Map<String, Object>) o, false));
        }
        boolean more = all.size() > page * ROWS_PER_PAGE;
        return map("Items", items, "NextPage", more ? "&Page=" + (page + 1) : "",
                "MoreUrl", more ? "/content/DetailList." + StubServer.EXT + "?PostID=" + num(post.get("PostID")) : "");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> comments(Map<String, Object> post) {
        Object comments = post.get("Comments");
        return comments == null ? new ArrayList<Object>() : (List<Object>) comments;
    }

    private static List<Object> forwards(Map<String, Object> post) {
        List<Object> forwards = new ArrayList<>();
        for (Object o : list("Posts")) {
            if (num(((Map<String, Object>) o).get("QuotedPostID")) == num(post.get("PostID"))) {
                forwards.add(o);
            }
        }
        return forwards;
    }

    /** CommentItem.Author of a post or comment: the person, whose action opens the person page. */
    private static Map<String, Object> author(Map<String, Object> row) {
        Map<String, Object> person = find("Persons", "UserID", num(row.get("UserID")));
        if (person == null) {
            return map("Name", "", "AvatarUrl", "", "SmallAvatarUrl", "");
        }
        return map("Name", person.get("Name"), "AvatarUrl", text(person.get("Avatar")),
                "SmallAvatarUrl", text(person.get("Avatar")), "Action", personAction(person));
    }

    /** The text in pieces: each "@name" of a known person is a link to the person's page. */
    private static List<Object> segments(String text) {
        List<Object> segments = new ArrayList<>();
        int from = 0;
        while (from < text.length()) {
            int at = -1;
            Map<String, Object> mentioned = null;
            for (Object o : list("Persons")) {
                Map<String, Object> person = (Map<String, Object>) o;
                int i = text.indexOf("@" + person.get("Name"), from);
                if (i >= 0 && (at < 0 || i < at)) {
                    at = i;
                    mentioned = person;
                }
            }
            if (mentioned == null) {
                segments.add(map("Text", text.substring(from)));
                break;
            }
            if (at > from) {
                segments.add(map("Text", text.substring(from, at)));
            }
            String mention = "@" + mentioned.get("Name");
            segments.add(map("Text", mention, "Link", personAction(mentioned)));
            from = at + mention.length();
        }
        return segments;
    }

    static Map<String, Object> personAction(Map<String, Object> person) {
        return map("ActionType", 2, "ShowType", 301, "ZID", 1, "Title", person.get("Name"),
                "ActionParam", "&UserID=" + num(person.get("UserID")));
    }

    static Map<String, Object> postAction(Map<String, Object> post) {
        return map("ActionType", 2, "ShowType", 3, "ZID", 1, "Title", "帖子",
                "ActionParam", "&PostID=" + num(post.get("PostID")));
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
