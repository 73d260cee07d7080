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
 * data.json: "Persons" {"UserID", "Name", "Male", "Location", "Intro", "Avatar", "Following": [the
 * persons it follows]},
 * "Posts" {"PostID", "UserID", "Text", "Picture", "CreateTime", "QuotedPostID", "Comments":
 * [{"UserID", "Text"}]}. A post's forwards are the posts that quote it; "@name" in a text links
 * to that person's page.
 *
 * The page's "Content" is the JSON text that PersonDetail or DetailData reads; lists come a page
 * at a time, with "NextPage" (the parameters of the next page: "&Page=N") while more follow.
 *
 * A person page's counts open the person's posts, follows and fans (/content/List, personList); its
 * follow button runs FOLLOW_ACTION (action 4, /action/Submit: follow), which the server keeps in
 * "PersonFollows" {"UserID" the app's user, "PersonID"}; its extra button opens the letter form
 * (LETTER_FORM, a "Forms" entry) for the person.
 */
final class DetailRoutes {

    static final int POSTS_PER_PAGE = 2;
    static final int ROWS_PER_PAGE = 3;
    static final String MISSING = "内容不存在或已删除";
    /** The ActionIDs of the lists that a person page's counts open. */
    static final long POSTS_LIST = 901, FOLLOWS_LIST = 902, FANS_LIST = 903;
    private static final String[] LIST_TITLES = {"的帖子", "的关注", "的粉丝"};
    static final long FOLLOW_ACTION = 904, LETTER_FORM = 905;

    private DetailRoutes() {
    }

    static void register() {
        // Sent: ZID, ActionID, SourceID, CurrentPage, NoOptimize, NavID, Refresh, Width and the
        // action's parameters. HtmlPageInfo reads StatusInfo, Title, MenuList and Content.
        route("/content/Detail", req -> {
            long page = Math.max(req.longParam("Page", 1), 1);
            if (!req.param("UserID").isEmpty()) {
                Map<String, Object> person = find("Persons", "UserID", req.longParam("UserID", -1));
                return person == null ? failNoRetry(MISSING) : page(String.valueOf(person.get("Name")),
                        personDetail(person, page, StartRoutes.userByLoginStr(req.loginStr())));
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

    /**
     * PersonDetail: the header (PersonInfo, the buttons) and one page of the person's posts, newest
     * first. The follow button follows, or for a user (null: none) who follows already, unfollows.
     */
    private static Map<String, Object> personDetail(Map<String, Object> person, long page, Map<String, Object> user) {
        List<Object> posts = posts(person);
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
                "FirstStat", map("Value", posts.size(), "Label", "帖子", "Action", listAction(person, POSTS_LIST)),
                "SecondStat", map("Value", following(person).size(), "Label", "关注", "Action", listAction(person, FOLLOWS_LIST)),
                "ThirdStat", map("Value", fans(person).size(), "Label", "粉丝", "Action", listAction(person, FANS_LIST)));
        boolean followed = user != null && followOf(user, person) != null;
        Map<String, Object> follow = map("ActionType", 4, "ShowType", 0, "ZID", 1, "ActionID", FOLLOW_ACTION, "SourceID", "",
                "Title", "关注", "ActionParam", "&UserID=" + num(person.get("UserID")) + "&Follow=" + (followed ? 0 : 1));
        Map<String, Object> letter = map("ActionType", 3, "ShowType", 0, "ZID", 1, "ActionID", LETTER_FORM,
                "SourceID", String.valueOf(num(person.get("UserID"))), "Title", "私信");
        boolean more = posts.size() > page * POSTS_PER_PAGE;
        return map("Header", map("Info", info,
                        "FollowButton", map("Text", followed ? "取消关注" : "关注", "Active", !followed, "Visible", true, "Action", follow),
                        "ExtraButton", map("Text", "私信", "Active", true, "Visible", true, "Action", letter)),
                "List", map("Items", items, "NextPage", more ? "&Page=" + (page + 1) : ""));
    }

    /** The follow button's action: the user follows the person (Follow=1) or stops; the page then reloads (UIControl 2). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> follow(StubServer.Request req) throws StubServer.Fail {
        Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
        Map<String, Object> person = find("Persons", "UserID", req.longParam("UserID", -1));
        if (person == null) {
            return fail(MISSING);
        }
        boolean on = req.longParam("Follow", 0) == 1;
        Map<String, Object> follow = followOf(user, person);
        if (on && follow == null) {
            list("PersonFollows").add(map("UserID", num(user.get("UserID")), "PersonID", num(person.get("UserID"))));
        } else if (!on && follow != null) {
            list("PersonFollows").remove(follow);
        }
        Map<String, Object> answer = ok(on ? "关注成功" : "已取消关注");
        ((Map<String, Object>) answer.get("StatusInfo")).put("Actions", List.of(map("ActionType", 0, "Title", "", "UIControl", 2)));
        return answer;
    }

    /** The user's follow of the person; null for none. */
    private static Map<String, Object> followOf(Map<String, Object> user, Map<String, Object> person) {
        for (Map<String, Object> f : StubServer.maps(list("PersonFollows"))) {
            if (num(f.get("UserID")) == num(user.get("UserID")) && num(f.get("PersonID")) == num(person.get("UserID"))) {
                return f;
            }
        }
        return null;
    }

    /**
     * The list that a person page's count opens (/content/List with the count's "&UserID="): the
     * person's posts, the persons it follows or its fans (persons, then the app's users); null for
     * another list.
     */
    static Map<String, Object> personList(StubServer.Request req) {
        long kind = req.longParam("ActionID", -1);
        Map<String, Object> person = find("Persons", "UserID", req.longParam("UserID", -1));
        if (kind < POSTS_LIST || kind > FANS_LIST || person == null) {
            return null;
        }
        List<Object> entries = new ArrayList<>();
        if (kind == POSTS_LIST) {
            for (Object o : posts(person)) {
                Map<String, Object> post = (Map<String, Object>) o;
                entries.add(map("Title", text(post.get("Text")), "Detail", map("Type", 2, "Weibo", map("Name", person.get("Name"),
                        "CreateTime", text(post.get("CreateTime")), "Content", text(post.get("Text")), "Picture", text(post.get("Picture")),
                        "CommentCount", comments(post).size(), "ForwardCount", forwards(post).size())),
                        "Actions", List.of(postAction(post))));
            }
        } else {
            for (Map<String, Object> p : kind == FOLLOWS_LIST ? following(person) : fans(person)) {
                boolean isPerson = p.containsKey("Name");
                entries.add(map("Title", isPerson ? p.get("Name") : p.get("UserName"), "Image", text(p.get("Avatar")),
                        "Actions", isPerson ? List.of(personAction(p)) : List.of()));
            }
        }
        return map("Title", listTitle(person, kind), "ShowType", kind == POSTS_LIST ? 4 : 1, "PageSize", 10, "Entries", entries);
    }

    private static Map<String, Object> listAction(Map<String, Object> person, long list) {
        return map("ActionType", 1, "ShowType", list == POSTS_LIST ? 4 : 1, "ZID", 1, "ActionID", list,
                "SourceID", String.valueOf(list), "Title", listTitle(person, list), "ActionParam", "&UserID=" + num(person.get("UserID")));
    }

    private static String listTitle(Map<String, Object> person, long list) {
        return person.get("Name") + LIST_TITLES[(int) (list - POSTS_LIST)];
    }

    /** The person's posts, newest first. */
    private static List<Object> posts(Map<String, Object> person) {
        List<Object> posts = new ArrayList<>();
        for (Object o : list("Posts")) {
            if (num(((Map<String, Object>) o).get("UserID")) == num(person.get("UserID"))) {
                posts.add(0, o);
            }
        }
        return posts;
    }

    /** The persons that the person follows. */
    private static List<Map<String, Object>> following(Map<String, Object> person) {
        List<Map<String, Object>> persons = new ArrayList<>();
        for (Object id : StubServer.objects(person.get("Following"))) {
            Map<String, Object> other = find("Persons", "UserID", num(id));
            if (other != null) {
                persons.add(other);
            }
        }
        return persons;
    }

    /** The persons that follow the person, then the app's users that follow it. */
    private static List<Map<String, Object>> fans(Map<String, Object> person) {
        List<Map<String, Object>> fans = new ArrayList<>();
        for (Map<String, Object> other : StubServer.maps(list("Persons"))) {
            if (StubServer.objects(other.get("Following")).stream().anyMatch(id -> num(id) == num(person.get("UserID")))) {
                fans.add(other);
            }
        }
        for (Map<String, Object> f : StubServer.maps(list("PersonFollows"))) {
            Map<String, Object> user = StartRoutes.userById(num(f.get("UserID")));
            if (num(f.get("PersonID")) == num(person.get("UserID")) && user != null) {
                fans.add(user);
            }
        }
        return fans;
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
