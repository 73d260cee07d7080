package stubserver;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * The start: the automatic registration (/passport/UserRegAuto), the home's page config
 * (/index/Main), and the shop login check and cart count that the home runs
 * (/weshop/login/WsUserLoginCheck, /weshop/order/WsShopCartListSimple).
 * Users live in data.json's "Users": {"UserID","UserName","Password","LoginStr"}.
 */
final class StartRoutes {

    private static final SecureRandom random = new SecureRandom();

    private StartRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register() {
        // RegisterTask sends DevName; RegisterResult reads LoginStr, UserName and Password.
        route("/passport/UserRegAuto", req -> {
            long id = StubServer.nextId(users(), "UserID");
            String device = req.param("DevName").replaceAll("[^A-Za-z0-9]", "").toLowerCase();
            Map<String, Object> user = map(
                    "UserID", id,
                    "UserName", (device.isEmpty() ? "user" : device) + id,
                    "Password", String.format("%06d", random.nextInt(1000000)),
                    "LoginStr", newLoginStr(id));
            users().add(user);
            return ok("注册成功", "LoginStr", user.get("LoginStr"), "UserName", user.get("UserName"), "Password", user.get("Password"));
        });

        // The page config of the home screen (AppSetting): data.json's "MainPage".
        route("/index/Main", req -> {
            Map<String, Object> answer = ok("");
            answer.putAll((Map<String, Object>) data().get("MainPage"));
            return answer;
        });

        // LoginCheckResult reads UserID, UserName and Session of the login string's user.
        route("/weshop/login/WsUserLoginCheck", req -> {
            Map<String, Object> user = loggedIn(req, "未登录");
            return ok("", "UserID", user.get("UserID"), "UserName", user.get("UserName"),
                    "Session", "S" + user.get("UserID") + "-" + Integer.toHexString(String.valueOf(user.get("LoginStr")).hashCode()));
        });

        // The footer's cart badge (CartCountTask; CartCountResult reads Count): the goods in the cart
        // of the login string's user, the lines of the state's "Cart": [{"UserID","Num",...}].
        route("/weshop/order/WsShopCartListSimple", req -> {
            Map<String, Object> user = loggedIn(req, "未登录");
            return ok("", "Count", BuyRoutes.cartCount(user));
        });
    }

    /** The users list of the state, made when missing. */
    static List<Object> users() {
        return StubServer.list("Users");
    }

    /** The user with this id; null for none. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> userById(long userId) {
        for (Object o : users()) {
            if (StubServer.num(((Map<String, Object>) o).get("UserID")) == userId) {
                return (Map<String, Object>) o;
            }
        }
        return null;
    }

    /** The user of the request's login string; without one the route answers fail(message). */
    static Map<String, Object> loggedIn(StubServer.Request req, String message) throws StubServer.Fail {
        Map<String, Object> user = userByLoginStr(req.loginStr());
        if (user == null) {
            throw new StubServer.Fail(message);
        }
        return user;
    }

    /** The user whose login string this is; null for "" or an unknown one. */
    static Map<String, Object> userByLoginStr(String loginStr) {
        return loginStr.isEmpty() ? null : userWith("LoginStr", loginStr);
    }

    /** The first user whose key holds this text; null for none. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> userWith(String key, String value) {
        for (Object o : users()) {
            Map<String, Object> user = (Map<String, Object>) o;
            if (value.equals(user.get(key))) {
                return user;
            }
        }
        return null;
    }

    static String newLoginStr(long userId) {
        StringBuilder sb = new StringBuilder("U").append(userId).append('-');
        for (int i = 0; i < 16; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }
}
