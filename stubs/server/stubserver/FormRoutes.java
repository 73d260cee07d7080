package stubserver;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.failNoRetry;
import static stubserver.StubServer.map;
import static stubserver.StubServer.maps;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * Forms (action 3): the form's fields (/action/Form, ApiClient.fetchForm), the options of a
 * dependent choice (/action/Catalog) and the submit that its buttons (action 4) post as
 * multipart/form-data with the chosen files (/action/Submit, ActionRunner through
 * HttpHelper.postMultipart); a person page's follow button (action 4) posts there too.
 * data.json "Forms": {"ActionID", "Title", "LayoutType", "Attachments": [AttachEntry: "Key",
 * "Title", "Type", "Value", "Options": [{"Text","Value"}], and "Required" which only the server
 * reads], "Actions": [ActionItem]}. The server adds "FormSubmissions": {"ActionID", "SourceID",
 * "LoginStr", "Fields": {key: value}, "Files": [{"Key", "FileName", "ContentType", "Size"}]}.
 * "Catalogs": {"CatalogID", "Parent" (the value chosen before), "Options"} for /action/Catalog.
 */
final class FormRoutes {

    /** Upload types of AttachEntry: a picture and a file. */
    private static final long TYPE_UPLOAD_IMAGE = 6;
    private static final long TYPE_UPLOAD_FILE = 7;

    private FormRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register() {
        // Sent: ZID, ActionID, SourceID and the item's ActionParam. ActionData reads StatusInfo,
        // Title, LayoutType, Attachments, Actions and NextAction.
        route("/action/Form", req -> {
            Map<String, Object> form = form(req.param("ActionID"));
            if (form == null) {
                return failNoRetry("表单不存在或已删除");
            }
            Map<String, Object> answer = ok("");
            answer.putAll(form);
            answer.remove("ActionID");
            // A button with no SourceID of its own sends the one that the form was opened with (a
            // letter's person).
            List<Object> actions = new ArrayList<>();
            for (Map<String, Object> action : maps(form.get("Actions"))) {
                Map<String, Object> copy = new LinkedHashMap<>(action);
                if ("".equals(copy.get("SourceID"))) {
                    copy.put("SourceID", req.param("SourceID"));
                }
                actions.add(copy);
            }
            answer.put("Actions", actions);
            return answer;
        });

        // The options of a choice that depends on the one before it (CatalogSpinnerListener): sent
        // ActionID, ZID, CataLogID, SourceID and CataValue, the value chosen in the choice before.
        route("/action/Catalog", req -> {
            for (Map<String, Object> catalog : maps(data().get("Catalogs"))) {
                if (req.param("CataLogID").equals(catalog.get("CatalogID")) && req.param("CataValue").equals(catalog.get("Parent"))) {
                    return ok("", "Options", catalog.get("Options"));
                }
            }
            return fail("没有可选的项目");
        });

        // ActionID, ZID and SourceID come in the URL, the fields and files in the multipart body.
        // A required field left empty gets the failure message; else the submission is kept.
        route("/action/Submit", req -> {
            if (req.longParam("ActionID", 0) == DetailRoutes.FOLLOW_ACTION) {
                return DetailRoutes.follow(req);
            }
            Map<String, Object> form = form(req.param("ActionID"));
            if (form == null) {
                return fail("表单不存在或已删除");
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            List<Object> files = new ArrayList<>();
            for (StubServer.Part part : req.parts()) {
                if (part.name == null) {
                    continue;
                }
                if (part.fileName == null) {
                    fields.put(part.name, part.text());
                } else {
                    files.add(map("Key", part.name, "FileName", URLDecoder.decode(part.fileName, "UTF-8"),
                            "ContentType", part.contentType, "Size", (long) part.bytes.length));
                }
            }
            for (Object o : (List<Object>) form.get("Attachments")) {
                Map<String, Object> entry = (Map<String, Object>) o;
                if (!Boolean.TRUE.equals(entry.get("Required"))) {
                    continue;
                }
                String key = String.valueOf(entry.get("Key"));
                long type = ((Number) entry.get("Type")).longValue();
                boolean given = type == TYPE_UPLOAD_IMAGE || type == TYPE_UPLOAD_FILE
                        ? hasFile(files, key)
                        : !String.valueOf(fields.getOrDefault(key, "")).trim().isEmpty();
                if (!given) {
                    return fail(entry.get("Title") + "不能为空");
                }
            }
            StubServer.list("FormSubmissions").add(map("ActionID", req.longParam("ActionID", 0), "SourceID", req.param("SourceID"),
                    "LoginStr", req.loginStr(), "Fields", fields, "Files", files));
            return ok(files.isEmpty() ? "提交成功" : "提交成功，收到附件" + files.size() + "个");
        });
    }

    private static Map<String, Object> form(String actionId) {
        for (Map<String, Object> form : maps(data().get("Forms"))) {
            if (String.valueOf(form.get("ActionID")).equals(actionId)) {
                return form;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static boolean hasFile(List<Object> files, String key) {
        for (Object o : files) {
            if (key.equals(((Map<String, Object>) o).get("Key"))) {
                return true;
            }
        }
        return false;
    }
}
