package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * Forms (action 3): the form's fields (/action/Form, ApiClient.fetchForm), the options of a
 * dependent choice (/action/Catalog) and the submit that its buttons (action 4) post as
 * multipart/form-data with the chosen files (/action/Submit, ActionRunner through
 * HttpHelper.postMultipart).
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
                Map<String, Object> missing = fail("表单不存在或已删除");
                ((Map<String, Object>) missing.get("StatusInfo")).put("NoRetry", true);
                return missing;
            }
            Map<String, Object> answer = ok("");
            answer.putAll(form);
            answer.remove("ActionID");
            return answer;
        });

        // The options of a choice that depends on the one before it (CatalogSpinnerListener): sent
        // ActionID, ZID, CataLogID, SourceID and CataValue, the value chosen in the choice before.
        route("/action/Catalog", req -> {
            Object catalogs = data().get("Catalogs");
            for (Object o : catalogs == null ? new ArrayList<Object>() : (List<Object>) catalogs) {
                Map<String, Object> catalog = (Map<String, Object>) o;
                if (req.param("CataLogID").equals(catalog.get("CatalogID")) && req.param("CataValue").equals(catalog.get("Parent"))) {
                    Map<String, Object> answer = ok("");
                    answer.put("Options", catalog.get("Options"));
                    return answer;
                }
            }
            return fail("没有可选的项目");
        });

        // ActionID, ZID and SourceID come in the URL, the fields and files in the multipart body.
        // A required field left empty gets the failure message; else the submission is kept.
        route("/action/Submit", req -> {
            Map<String, Object> form = form(req.param("ActionID"));
            if (form == null) {
                return fail("表单不存在或已删除");
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            List<Object> files = new ArrayList<>();
            parseMultipart(req, fields, files);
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
            List<Object> submissions = (List<Object>) data().computeIfAbsent("FormSubmissions", k -> new ArrayList<Object>());
            submissions.add(map("ActionID", req.longParam("ActionID", 0), "SourceID", req.param("SourceID"),
                    "LoginStr", req.loginStr(), "Fields", fields, "Files", files));
            return ok(files.isEmpty() ? "提交成功" : "提交成功，收到附件" + files.size() + "个");
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> form(String actionId) {
        Object forms = data().get("Forms");
        if (forms == null) {
            return null;
        }
        for (Object o : (List<Object>) forms) {
            Map<String, Object> form = (Map<String, Object>) o;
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

    /**
     * Reads the parts of a multipart/form-data body: text parts into fields (UTF-8), file parts
     * (with a filename) into files.
     */
    private static void parseMultipart(StubServer.Request req, Map<String, Object> fields, List<Object> files) throws Exception {
        List<String> types = req.headers.get("Content-Type");
        String type = types == null || types.isEmpty() ? "" : types.get(0);
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            return;
        }
        String delimiter = "--" + type.substring(at + "boundary=".length()).trim();
        // ISO-8859-1 keeps one char per byte, so the file parts keep their exact bytes.
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(delimiter))) {
            if (part.startsWith("\r\n")) {
                part = part.substring(2);
            }
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String headers = part.substring(0, end);
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName == null) {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String contentType = "";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        contentType = line.substring("content-type:".length()).trim();
                    }
                }
                files.add(map("Key", name, "FileName", URLDecoder.decode(fileName, "UTF-8"),
                        "ContentType", contentType, "Size", (long) content.length()));
            }
        }
    }

    /** A quoted value of the part's Content-Disposition header: name="..." or filename="...". */
    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
