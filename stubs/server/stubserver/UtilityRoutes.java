package stubserver;

import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/** /utility/...: the update check. */
final class UtilityRoutes {

    private UtilityRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register() {
        // UpdateCheckTask sends the version it runs (Ver) and reads NewVersion, Description and
        // DownloadUrl; without a newer version it shows StatusInfo.Message.
        route("/utility/Update", req -> {
            Map<String, Object> update = (Map<String, Object>) data().get("Update");
            String latest = String.valueOf(update.get("Version"));
            if (compareVersions(req.param("Ver"), latest) >= 0) {
                return fail("当前已是最新版本");
            }
            return ok("发现新版本", "NewVersion", latest,
                    "Description", update.get("Description"),
                    "DownloadUrl", update.get("DownloadUrl"));
        });
    }

    /** Compares dotted versions part by part as numbers: "1.10" is newer than "1.9". */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? number(pa[i]) : 0;
            long y = i < pb.length ? number(pb[i]) : 0;
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
