package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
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
            List<Object> users = users();
            long id = 1;
            for (Object o : users) {
                id = Math.max(id, ((Number) ((Map<String, Object>) o).get("UserID")).longValue() + 1);
            }
            String device = req.param("DevName").replaceAll("[^A-Za-z0-9]", "").toLowerCase();
            Map<String, Object> user = map(
                    "UserID", id,
                    "UserName", (device.isEmpty() ? "user" : device) + id,
                    "Password", String.format("%06d", random.nextInt(1000000)),
                    "LoginStr", newLoginStr(id));
            users.add(user);
            Map<String, Object> answer = ok("注册成功");
            answer.put("LoginStr", user.get("LoginStr"));
            answer.put("UserName", user.get("UserName"));
            answer.put("Password", user.get("Password"));
            return answer;
        });

        // The page config of the home screen (AppSetting): data.json's "MainPage".
        route("/index/Main", req -> {
            Map<String, Object> answer = ok("");
            answer.putAll((Map<String, Object>) data().get("MainPage"));
            return answer;
        });

        // LoginCheckResult reads UserID, UserName and Session of the login string's user.
        route("/weshop/login/WsUserLoginCheck", req -> {
            Map<String, Object> user = userByLoginStr(req.loginStr());
            if (user == null) {
                return fail("未登录");
            }
            Map<String, Object> answer = ok("");
            answer.put("UserID", user.get("UserID"));
            answer.put("UserName", user.get("UserName"));
            answer.put("Session", "S" + user.get("UserID") + "-" + Integer.toHexString(String.valueOf(user.get("LoginStr")).hashCode()));
            return answer;
        });

        // The footer's cart badge (CartCountTask; CartCountResult reads Count): the goods in the cart
        // of the login string's user, the lines of the state's "Cart": [{"UserID","Num",...}].
        route("/weshop/order/WsShopCartListSimple", req -> {
            Map<String, Object> user = userByLoginStr(req.loginStr());
            if (user == null) {
                return fail("未登录");
            }
            long count = 0;
            List<Object> cart = (List<Object>) data().get("Cart");
            if (cart != null) {
                for (Object o : cart) {
                    Map<String, Object> line = (Map<String, Object>) o;
                    if (((Number) line.get("UserID")).longValue() == ((Number) user.get("UserID")).longValue()) {
                        count += ((Number) line.get("Num")).longValue();
                    }
                }
            }
            Map<String, Object> answer = ok("");
            answer.put("Count", count);
            return answer;
        });
    }

    /** The users list of the state, made when missing. */
    @SuppressWarnings("unchecked")
    static List<Object> users() {
        List<Object> users = (List<Object>) data().get("Users");
        if (users == null) {
            users = new ArrayList<>();
            data().put("Users", users);
        }
        return users;
    }

    /** The user whose login string this is; null for "" or an unknown one. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> userByLoginStr(String loginStr) {
        if (loginStr.isEmpty()) {
            return null;
        }
        for (Object o : users()) {
            Map<String, Object> user = (Map<String, Object>) o;
            if (loginStr.equals(user.get("LoginStr"))) {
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
