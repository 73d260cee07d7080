package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.map;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;
import static stubserver.ShopRoutes.shop;

/**
 * The shop user: the phone login (/weshop/login/WsUserLoginSendPhoneCode, WsUserLoginByPhone), the
 * user's own page (/weshop/user/WsUserInfo), a person's homepage with its shop, follow counts, the
 * goods the person likes, its comments and shown orders (WsUserHomePage), following (WsFollowAdd,
 * WsFollowDel) and the friends' news (WsFriendDynamicList).
 *
 * Users are StartRoutes' users ({"UserID","UserName","LoginStr","Phone","Avatar"}). State:
 * "PhoneCodes" {phone: code}: the code a text message would carry, kept here since no machine sends
 * it; "Follows" [{"UserID" follower, "FollowUID" followed}]; "News" [{"NewsID","UserID","Type"
 * (1 new goods, 2 like, 3 comment, 4 order shown, 5 share),"Time","Content","ItemID"}].
 * A person's id is what the app calls a follow id (FollowID).
 */
final class ShopUserRoutes {

    private static final SecureRandom random = new SecureRandom();

    private ShopUserRoutes() {
    }

    static void register() {
        // SendPhoneCodeTask shows StatusInfo.Message when the code can't be sent.
        route("/weshop/login/WsUserLoginSendPhoneCode", req -> {
            String phone = req.param("phone").trim();
            if (!phone.matches("1[0-9]{10}")) {
                return fail("手机号码格式不正确");
            }
            codes().put(phone, String.format("%06d", random.nextInt(1000000)));
            return ok("验证码已发送");
        });

        // LoginResult: StatusInfo and User {Person}. The login string the request comes with names
        // the phone's user from now on (a phone no user has yet becomes its user's), so
        // WsUserLoginCheck and WsUserLogout accept it.
        route("/weshop/login/WsUserLoginByPhone", req -> {
            String phone = req.param("phone").trim();
            Object code = codes().get(phone);
            if (code == null) {
                return fail("请先获取验证码");
            }
            if (!code.equals(req.param("code").trim())) {
                return fail("验证码错误");
            }
            Map<String, Object> current = StartRoutes.loggedIn(req, "未登录");
            codes().remove(phone);
            Map<String, Object> user = StartRoutes.userWith("Phone", phone);
            if (user == null) {
                current.put("Phone", phone);
                user = current;
            } else if (user != current) {
                current.put("LoginStr", StartRoutes.newLoginStr(id(current)));
                user.put("LoginStr", req.loginStr());
            }
            return ok("登录成功", "User", person(user));
        });

        // UserInfo: the user's own row (its person opens the homepage).
        route("/weshop/user/WsUserInfo", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "未登录");
            return ok("", "HeadImageUrl", avatar(user),
                    "Info", map("Section", map("Items", List.of(map("User", person(user))))));
        });

        // DynamicListResponse. hpUid or ShopId names the person (a shop by its owner); kid=1 the goods
        // the person likes (one group per goods), kid=3 the person's comments and kid=4 the orders
        // the person showed (its news of that type, newest first); else the person's shop and a page
        // of its goods ("Products"). ShopInfo carries the follow counts. CurrentPage counts from 1.
        route("/weshop/user/WsUserHomePage", req -> {
            Map<String, Object> viewer = StartRoutes.loggedIn(req, "未登录");
            Map<String, Object> owner = req.param("ShopId").isEmpty() ? StartRoutes.userById(req.longParam("hpUid", -1))
                    : shopOwner(req.longParam("ShopId", -1));
            if (owner == null) {
                return fail("用户不存在");
            }
            Map<String, Object> answer = ok("");
            answer.put("Title", name(owner));
            answer.put("ShopInfo", shopInfo(owner, viewer));
            long kid = req.longParam("kid", 0);
            List<Object> all = new ArrayList<>();
            if (kid == 1) {
                for (Object o : list("Favorites")) {
                    Map<String, Object> f = obj(o);
                    Map<String, Object> goods = goods(num(f.get("ItemID")));
                    if (num(f.get("UserID")) == id(owner) && goods != null) {
                        all.add(map("Products", List.of(goods)));
                    }
                }
            } else if (kid == 3 || kid == 4) {
                List<Object> news = list("News");
                for (int i = news.size() - 1; i >= 0; i--) {
                    Map<String, Object> n = obj(news.get(i));
                    if (num(n.get("UserID")) == id(owner) && num(n.get("Type")) == kid) {
                        all.add(dynamic(n, owner));
                    }
                }
            } else {
                List<Object> goods = new ArrayList<>();
                Map<String, Object> shop = shop();
                if (id(owner) == num(shop.get("UserID"))) {
                    for (Object o : objects(shop.get("Items"))) {
                        goods.add(goods(num(obj(o).get("ItemID"))));
                    }
                }
                answer.put("Products", StubServer.page(goods, req, 20, answer));
                return answer;
            }
            answer.put("Items", StubServer.page(all, req, 20, answer));
            return answer;
        });

        // UnfollowResponse: FollowRecord {"FollowID"}: the id of the person now followed.
        route("/weshop/user/WsFollowAdd", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "未登录");
            Map<String, Object> other = followed(req);
            if (other == null) {
                return fail("用户不存在");
            }
            if (other == user) {
                return fail("不能关注自己");
            }
            if (follow(user, other) == null) {
                follows().add(map("UserID", id(user), "FollowUID", id(other)));
            }
            return ok("关注成功", "FollowRecord", map("FollowID", String.valueOf(id(other))));
        });

        route("/weshop/user/WsFollowDel", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "未登录");
            Map<String, Object> other = followed(req);
            Map<String, Object> f = other == null ? null : follow(user, other);
            if (f == null) {
                return fail("尚未关注");
            }
            follows().remove(f);
            return ok("已取消关注");
        });

        // DynamicPage: the news of the people the user follows, newest first; CurrentPage from 1.
        route("/weshop/user/WsFriendDynamicList", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "未登录");
            List<Object> all = new ArrayList<>();
            List<Object> news = list("News");
            for (int i = news.size() - 1; i >= 0; i--) {
                Map<String, Object> n = obj(news.get(i));
                Map<String, Object> friend = StartRoutes.userById(num(n.get("UserID")));
                if (friend != null && follow(user, friend) != null) {
                    all.add(dynamic(n, friend));
                }
            }
            Map<String, Object> answer = ok("");
            answer.put("Items", StubServer.page(all, req, 20, answer));
            return answer;
        });
    }

    /** One news entry as a DynamicItem: its person and the block of its type. */
    private static Map<String, Object> dynamic(Map<String, Object> n, Map<String, Object> friend) {
        int type = (int) num(n.get("Type"));
        Map<String, Object> item = map("Type", type, "Time", n.get("Time"), "User", person(friend));
        Map<String, Object> goods = n.containsKey("ItemID") ? goods(num(n.get("ItemID"))) : null;
        Map<String, Object> post = map("Content", n.containsKey("Content") ? n.get("Content") : "");
        if (goods != null) {
            post.put("Images", goods.get("Images"));
            post.put("Action", goods.get("Action"));
            post.put("ShopID", shop().get("ShopID"));
            post.put("Count", 1);
            post.put("Goods", List.of(map("GoodsID", n.get("ItemID"), "ShopID", shop().get("ShopID"),
                    "Images", goods.get("Images"))));
        }
        String[] keys = {"", "NewProduct", "Like", "Comment", "Order", "Share"};
        if (type > 0 && type < keys.length) {
            item.put(keys[type], post);
        }
        return item;
    }

    /** The person that Uid, ShopId (its owner) or FollowID names. */
    private static Map<String, Object> followed(StubServer.Request req) {
        if (!req.param("ShopId").isEmpty()) {
            return shopOwner(req.longParam("ShopId", -1));
        }
        if (!req.param("Uid").isEmpty()) {
            return StartRoutes.userById(req.longParam("Uid", -1));
        }
        return StartRoutes.userById(req.longParam("FollowID", -1));
    }

    private static Map<String, Object> shopInfo(Map<String, Object> owner, Map<String, Object> viewer) {
        Map<String, Object> shop = shop();
        boolean hasShop = id(owner) == num(shop.get("UserID"));
        long following = 0;
        long fans = 0;
        for (Object o : follows()) {
            Map<String, Object> f = obj(o);
            following += num(f.get("UserID")) == id(owner) ? 1 : 0;
            fans += num(f.get("FollowUID")) == id(owner) ? 1 : 0;
        }
        boolean followed = follow(viewer, owner) != null;
        return map("ShopID", hasShop ? shop.get("ShopID") : 0, "UserID", id(owner),
                "Name", hasShop ? shop.get("Name") : name(owner), "Avatar", avatar(owner),
                "FollowingCount", following, "FollowerCount", fans, "Followed", followed,
                "FollowID", followed ? String.valueOf(id(owner)) : "");
    }

    private static Map<String, Object> person(Map<String, Object> user) {
        Map<String, Object> shop = shop();
        return map("UserID", id(user), "Name", name(user), "Avatar", avatar(user),
                "ShopID", id(user) == num(shop.get("UserID")) ? shop.get("ShopID") : 0, "RelationID", id(user));
    }

    /** A goods of the shop as a CategoryItem; null when there is no such goods. */
    private static Map<String, Object> goods(long itemId) {
        Map<String, Object> item = ShopRoutes.item(shop(), itemId);
        return item == null ? null : ShopRoutes.goodsRow(item);
    }

    private static Map<String, Object> follow(Map<String, Object> user, Map<String, Object> other) {
        for (Object o : follows()) {
            Map<String, Object> f = obj(o);
            if (num(f.get("UserID")) == id(user) && num(f.get("FollowUID")) == id(other)) {
                return f;
            }
        }
        return null;
    }

    private static Map<String, Object> shopOwner(long shopId) {
        Map<String, Object> shop = shop();
        return num(shop.get("ShopID")) == shopId ? StartRoutes.userById(num(shop.get("UserID"))) : null;
    }

    private static String name(Map<String, Object> user) {
        return String.valueOf(user.get("UserName"));
    }

    private static Object avatar(Map<String, Object> user) {
        return user.containsKey("Avatar") ? user.get("Avatar") : "";
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> codes() {
        return (Map<String, Object>) data().computeIfAbsent("PhoneCodes", k -> new LinkedHashMap<String, Object>());
    }

    private static List<Object> follows() {
        return list("Follows");
    }

    private static long id(Map<String, Object> user) {
        return num(user.get("UserID"));
    }
}
