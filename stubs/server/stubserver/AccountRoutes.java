package stubserver;

import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * The account screens: login, registration, password and user name change, and the shop logout.
 * Users are StartRoutes' "Users" of the state; each request's own login string names its user.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register() {
        // LoginRequestTask sends u and p; LoginResponse reads LoginStr.
        route("/passport/UserLogin", req -> {
            Map<String, Object> user = StartRoutes.userWith("UserName", req.param("u"));
            if (user == null || !req.param("p").equals(user.get("Password"))) {
                return fail("用户名或密码错误");
            }
            return withLoginStr(ok("登录成功"), user);
        });

        // RegRequestTask sends UserName, PassWord and, when given, UserPhone and UserEmail.
        route("/passport/UserReg", req -> {
            String name = req.param("UserName").trim();
            String password = req.param("PassWord");
            if (name.isEmpty() || password.isEmpty()) {
                return fail("用户名和密码不能为空");
            }
            if (StartRoutes.userWith("UserName", name) != null) {
                return fail("用户名已存在");
            }
            long id = StubServer.nextId(StartRoutes.users(), "UserID");
            Map<String, Object> user = map(
                    "UserID", id,
                    "UserName", name,
                    "Password", password,
                    "LoginStr", StartRoutes.newLoginStr(id),
                    "Phone", req.param("UserPhone"),
                    "Email", req.param("UserEmail"));
            StartRoutes.users().add(user);
            return withLoginStr(ok("注册成功"), user);
        });

        // PasswordChangeTask sends OldPassWord and NewPassWord and shows StatusInfo.Message.
        route("/passport/UserPswEdit", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "未登录");
            if (!req.param("OldPassWord").equals(user.get("Password"))) {
                return fail("原密码错误");
            }
            if (req.param("NewPassWord").isEmpty()) {
                return fail("新密码不能为空");
            }
            user.put("Password", req.param("NewPassWord"));
            return ok("密码修改成功");
        });

        // UsernameChangeTask sends PassWord and NewUserName; it stores the answer's LoginStr.
        route("/passport/UserNameEdit", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "未登录");
            if (!req.param("PassWord").equals(user.get("Password"))) {
                return fail("密码错误");
            }
            String name = req.param("NewUserName").trim();
            if (name.isEmpty()) {
                return fail("新用户名不能为空");
            }
            Map<String, Object> other = StartRoutes.userWith("UserName", name);
            if (other != null && other != user) {
                return fail("用户名已存在");
            }
            user.put("UserName", name);
            return withLoginStr(ok("用户名修改成功"), user);
        });

        // LogoutTask reads only StatusInfo: a known login string logs out.
        route("/weshop/login/WsUserLogout", req -> {
            StartRoutes.loggedIn(req, "未登录");
            return ok("注销成功");
        });
    }

    private static Map<String, Object> withLoginStr(Map<String, Object> answer, Map<String, Object> user) {
        answer.put("LoginStr", user.get("LoginStr"));
        answer.put("UserName", user.get("UserName"));
        return answer;
    }
}
