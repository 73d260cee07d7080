package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.map;
import static stubserver.StubServer.maps;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * Comments and private messages.
 *
 * data.json's "Comments": {"ID", "ItemID", "ShopID", "ReplyID", "ReplyUserID", "UserID", "UserName",
 * "UserType", "Content", "Date", "ApprovedBy": [user ids], "Images": [{"Url", "Width", "Height",
 * "SourceID"}]}; a shop's own comments (action 222) have ItemID 0. The list answers them newest
 * first as CommentInfo reads them ("Paging", "Comments" with "ApprovalCount" and "Deletable" for
 * the requesting user's own).
 *
 * "Messages": {"ID", "FromUID", "FromName", "ToUID", "ToName", "Content", "Time", "Read",
 * "ProductID", "Product": {"ID", "Name", "Image", "Price"}}; the names are kept on each message,
 * so a contact needs no account here. A conversation answers newest first (the history list puts
 * each row on top of the one before) and is then read.
 */
final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register() {
        // CommentListLoadTask and the comment list's tasks: the action's ItemId and ShopId, "self=1"
        // for the user's own comments, CurrentPage and PageSize.
        route("/weshop/item/WsCommentList", req -> {
            Map<String, Object> user = StartRoutes.userByLoginStr(req.loginStr());
            boolean self = req.param("self").equals("1");
            if (self && user == null) {
                return fail("请先登录");
            }
            long itemId = req.longParam("ItemId", 0);
            long shopId = req.longParam("ShopId", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : maps(list("Comments"))) {
                if (num(c.get("ItemID")) != itemId || (shopId > 0 && num(c.get("ShopID")) != shopId)) {
                    continue;
                }
                if (self && num(c.get("UserID")) != num(user.get("UserID"))) {
                    continue;
                }
                rows.add(0, c);
            }
            Map<String, Object> answer = ok("");
            List<Object> comments = new ArrayList<>();
            for (Map<String, Object> c : StubServer.page(rows, req, 20, answer)) {
                comments.add(commentOut(c, user));
            }
            answer.put("Comments", comments);
            return answer;
        });

        // CommentSubmitTask (ApiClient.submitComment): ItemId, ShopId, ReplyUserId, ReplyCommentId,
        // Content, PicIds; SubmitResult reads the stored "Comment".
        route("/weshop/item/WsCommentAdd", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            String content = req.param("Content").trim();
            if (content.isEmpty()) {
                return fail("评论内容不能为空");
            }
            long replyId = req.longParam("ReplyCommentId", 0);
            if (replyId > 0 && comment(replyId) == null) {
                return fail("回复的评论不存在");
            }
            Map<String, Object> c = map(
                    "ID", StubServer.nextId(list("Comments"), "ID"),
                    "ItemID", req.longParam("ItemId", 0),
                    "ShopID", req.longParam("ShopId", 0),
                    "ReplyID", replyId,
                    "ReplyUserID", req.longParam("ReplyUserId", 0),
                    "UserID", user.get("UserID"),
                    "UserName", user.get("UserName"),
                    "UserType", 0,
                    "Content", content,
                    "Date", now(),
                    "ApprovedBy", new ArrayList<Object>(),
                    "Images", new ArrayList<Object>());
            list("Comments").add(c);
            return ok("评论成功", "Comment", commentOut(c, user));
        });

        // CommentDeleteListener (ApiClient.deleteComment): commentId; only its writer deletes it.
        route("/weshop/item/WsCommentDel", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> c = comment(req.longParam("commentId", 0));
            if (c == null) {
                return fail("评论不存在");
            }
            if (num(c.get("UserID")) != num(user.get("UserID"))) {
                return fail("只能删除自己的评论");
            }
            list("Comments").remove(c);
            return ok("删除成功");
        });

        // ApproveTask: commentId; each user approves a comment once.
        route("/weshop/item/WsCommentApproval", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> c = comment(req.longParam("commentId", 0));
            if (c == null) {
                return fail("评论不存在");
            }
            List<Object> approvedBy = approvedBy(c);
            for (Object o : approvedBy) {
                if (num(o) == num(user.get("UserID"))) {
                    return fail("您已经赞过了");
                }
            }
            approvedBy.add(user.get("UserID"));
            return ok("点赞成功");
        });

        // MessageLastLoadTask/LastLoadTask: the latest message of each of the user's conversations,
        // newest first, with the count of its unread incoming messages.
        route("/weshop/user/WsMsgLastList", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            long me = num(user.get("UserID"));
            Map<Long, Map<String, Object>> latest = new LinkedHashMap<>();
            Map<Long, Long> unread = new LinkedHashMap<>();
            for (Map<String, Object> m : maps(list("Messages"))) {
                long other = contactOf(m, me);
                if (other < 0) {
                    continue;
                }
                latest.remove(other);
                latest.put(other, m);
                if (num(m.get("ToUID")) == me && !Boolean.TRUE.equals(m.get("Read"))) {
                    unread.merge(other, 1L, Long::sum);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>(latest.values());
            java.util.Collections.reverse(rows);
            Map<String, Object> answer = ok("");
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> m : StubServer.page(rows, req, 20, answer)) {
                long other = contactOf(m, me);
                items.add(map(
                        "ID", m.get("ID"),
                        "UserID", other,
                        "ContactName", nameOf(other),
                        "AvatarUrl", "",
                        "Message", m.get("Content"),
                        "Date", m.get("Time"),
                        "UnreadCount", unread.getOrDefault(other, 0L)));
            }
            answer.put("Items", items);
            return answer;
        });

        // MessageHistoryLoadTask/HistoryLoadTask: the conversation with toUID, newest first; the
        // goods its messages name go in "Products". Reading it marks the incoming ones read.
        route("/weshop/user/WsMsgList", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            long me = num(user.get("UserID"));
            long other = contact(req, me);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : maps(list("Messages"))) {
                if (contactOf(m, me) == other) {
                    rows.add(0, m);
                    if (num(m.get("ToUID")) == me) {
                        m.put("Read", true);
                    }
                }
            }
            Map<String, Object> answer = ok("");
            List<Object> messages = new ArrayList<>();
            List<Object> products = new ArrayList<>();
            List<Long> productIds = new ArrayList<>();
            for (Map<String, Object> m : StubServer.page(rows, req, 10, answer)) {
                messages.add(messageOut(m, me));
                long productId = num(m.get("ProductID"));
                if (productId > 0 && !productIds.contains(productId) && m.get("Product") instanceof Map) {
                    productIds.add(productId);
                    products.add(m.get("Product"));
                }
            }
            answer.put("Messages", messages);
            answer.put("Products", products);
            return answer;
        });

        // SendMessageTask: the conversation's toUID and Msg; MessageSendResult reads the stored
        // "Message".
        route("/weshop/user/WsMsgAdd", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            long me = num(user.get("UserID"));
            long other = contact(req, me);
            String content = req.param("Msg").trim();
            if (content.isEmpty()) {
                return fail("消息内容不能为空");
            }
            Map<String, Object> m = map(
                    "ID", StubServer.nextId(list("Messages"), "ID"),
                    "FromUID", me,
                    "FromName", user.get("UserName"),
                    "ToUID", other,
                    "ToName", nameOf(other),
                    "Content", content,
                    "Time", now(),
                    "Read", false,
                    "ProductID", 0);
            list("Messages").add(m);
            return ok("发送成功", "Message", messageOut(m, me));
        });
    }

    private static Map<String, Object> commentOut(Map<String, Object> c, Map<String, Object> user) {
        long userId = num(c.get("UserID"));
        String name = nameOf(userId);
        return map(
                "ID", c.get("ID"),
                "ReplyID", num(c.get("ReplyID")),
                "UserID", userId,
                "UserName", name == null ? String.valueOf(c.get("UserName")) : name,
                "AvatarUrl", "",
                "Content", c.get("Content"),
                "Date", c.get("Date"),
                "ApprovalCount", approvedBy(c).size(),
                "Deletable", user != null && userId == num(user.get("UserID")),
                "UserType", num(c.get("UserType")),
                "Images", c.get("Images") instanceof List ? c.get("Images") : new ArrayList<Object>());
    }

    private static Map<String, Object> messageOut(Map<String, Object> m, long me) {
        return map(
                "ID", m.get("ID"),
                "UserID", m.get("FromUID"),
                "Incoming", num(m.get("FromUID")) != me,
                "Avatar", "",
                "Content", m.get("Content"),
                "Time", m.get("Time"),
                "ProductID", num(m.get("ProductID")));
    }

    /** The user toUID names, whom the user me writes to; else the route answers a failure. */
    private static long contact(StubServer.Request req, long me) throws StubServer.Fail {
        long other = req.longParam("toUID", 0);
        if (other <= 0 || other == me || nameOf(other) == null) {
            throw new StubServer.Fail("用户不存在");
        }
        return other;
    }

    /** The other side of a message of the user me; -1 when the message isn't the user's. */
    private static long contactOf(Map<String, Object> m, long me) {
        if (num(m.get("FromUID")) == me) {
            return num(m.get("ToUID"));
        }
        if (num(m.get("ToUID")) == me) {
            return num(m.get("FromUID"));
        }
        return -1;
    }

    /** A user's name: an account's, else the name kept on a message or comment; null for none. */
    private static String nameOf(long userId) {
        Map<String, Object> u = StartRoutes.userById(userId);
        if (u != null) {
            return String.valueOf(u.get("UserName"));
        }
        for (Map<String, Object> m : maps(list("Messages"))) {
            if (num(m.get("FromUID")) == userId) {
                return String.valueOf(m.get("FromName"));
            }
            if (num(m.get("ToUID")) == userId) {
                return String.valueOf(m.get("ToName"));
            }
        }
        for (Map<String, Object> c : maps(list("Comments"))) {
            if (num(c.get("UserID")) == userId) {
                return String.valueOf(c.get("UserName"));
            }
        }
        return null;
    }

    private static Map<String, Object> comment(long id) {
        for (Map<String, Object> c : maps(list("Comments"))) {
            if (num(c.get("ID")) == id) {
                return c;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> approvedBy(Map<String, Object> c) {
        if (!(c.get("ApprovedBy") instanceof List)) {
            c.put("ApprovedBy", new ArrayList<Object>());
        }
        return (List<Object>) c.get("ApprovedBy");
    }

    private static long num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
