package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * The background jobs: the new-content check (/content/NewCheck) that CheckNewTask polls, and the
 * push token binding (/apns/Bind) of PushRegisterRunnable. The news lives in data.json's
 * "NewContent": [{"ID","Content","ZhuiType","ZhuiID"}]; bound tokens go to "PushBindings".
 */
final class BackgroundRoutes {

    private BackgroundRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register() {
        // CheckNewTask sends the newest id it has seen (LastID); ServerResponse reads NewCount, LastID
        // and the newest item's Content, ZhuiType and ZhuiID.
        route("/content/NewCheck", req -> {
            long lastId = req.longParam("LastID", 0);
            Map<String, Object> newest = null;
            int count = 0;
            for (Object o : StubServer.list("NewContent")) {
                Map<String, Object> item = (Map<String, Object>) o;
                long id = ((Number) item.get("ID")).longValue();
                if (id > lastId) {
                    count++;
                    if (newest == null || id > ((Number) newest.get("ID")).longValue()) {
                        newest = item;
                    }
                }
            }
            Map<String, Object> answer = ok("");
            answer.put("NewCount", count);
            if (newest == null) {
                answer.put("LastID", String.valueOf(lastId));
                return answer;
            }
            answer.put("LastID", String.valueOf(newest.get("ID")));
            answer.put("Content", newest.get("Content"));
            answer.put("ZhuiType", newest.get("ZhuiType"));
            answer.put("ZhuiID", newest.get("ZhuiID"));
            return answer;
        });

        // The push service's token (TOKEN) is bound to the app (SoftID) and the user of the login
        // string; binding it again replaces the earlier record.
        route("/apns/Bind", req -> {
            String token = req.param("TOKEN");
            if (token.isEmpty()) {
                return fail("TOKEN为空");
            }
            Map<String, Object> user = StartRoutes.userByLoginStr(req.loginStr());
            bindings().put(token, map(
                    "Token", token,
                    "SoftID", req.param("SoftID"),
                    "UserID", user == null ? 0 : user.get("UserID")));
            return ok("绑定成功");
        });
    }

    /** Bound push tokens by token, made when missing. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> bindings() {
        return (Map<String, Object>) data().computeIfAbsent("PushBindings", k -> new LinkedHashMap<String, Object>());
    }
}
