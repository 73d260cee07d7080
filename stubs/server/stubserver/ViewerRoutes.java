package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * The image viewer's picture (/utility/ImageShow.ashx, on the image host that the app names
 * itself: reached through the JVM's proxy settings), the pictures at /images/..., the pay list's order (/pay/PayGet) and the
 * share screen's form (/content/share2aiidnew).
 * data.json: "Images" {"ID","Title","Color","Width","Height", "Path" for one served at its own
 * address}, "PayItems" {"SourceID","Subject",
 * "Amount"}; the server adds "Payments" {"TradeNo","SourceID","PayType","Amount","Paid"} (never
 * paid here: the wallet and the card plug-in are stand-ins) and "Shares" (what was shared).
 */
final class ViewerRoutes {

    /** The wallet's key: its public half checks the wallet's signed answers (PayGetResult.signKey). */
    private static KeyPair walletKey;

    private ViewerRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register() {
        // U is the image's id; ShowOrg=1 asks for the original size, else a thumbnail of 1/4.
        route("/utility/ImageShow.ashx", req -> {
            Map<String, Object> image = find(list("Images"), "ID", req.param("U"));
            if (image == null) {
                throw new IllegalArgumentException("no image " + req.param("U"));
            }
            return picture(image, "1".equals(req.param("ShowOrg")) ? 1 : 4);
        });
        // The pictures that the replacement's own data hands out by address ("/images/banner1.png").
        for (Object o : list("Images")) {
            Map<String, Object> image = (Map<String, Object>) o;
            if (image.get("Path") != null) {
                route((String) image.get("Path"), req -> picture(image, 1));
            }
        }

        // PayTask2 sends the item (ActionID, SourceID, ZID, UIControl) and PayType: 1 the wallet
        // app, 2 the card plug-in. PayGetResult reads OrderInfo and SignKey.
        route("/pay/PayGet", req -> {
            Map<String, Object> item = find(list("PayItems"), "SourceID", req.param("SourceID"));
            if (item == null) {
                return fail("没有找到要支付的项目");
            }
            long payType = req.longParam("PayType", 0);
            if (payType != 1 && payType != 2) {
                return fail("不支持的支付方式");
            }
            List<Object> payments = list("Payments");
            String tradeNo = String.format("%s%06d", req.param("SourceID"), payments.size() + 1);
            payments.add(map("TradeNo", tradeNo, "SourceID", item.get("SourceID"), "PayType", payType,
                    "Amount", item.get("Amount"), "Paid", false));
            Map<String, Object> answer = ok("");
            if (payType == 1) {
                answer.put("OrderInfo", "out_trade_no=\"" + tradeNo + "\"&subject=\"" + item.get("Subject")
                        + "\"&total_fee=\"" + item.get("Amount") + "\"");
            } else {
                answer.put("OrderInfo", tradeNo);
            }
            answer.put("SignKey", Base64.getEncoder().encodeToString(walletKey().getPublic().getEncoded()));
            return answer;
        });

        // ShareRunnable sends the item (ActionItem, as JSON), title, sharetype (1, 2: the sharing
        // app; 3: the server posts it), imgurl and description; ActionData reads the form.
        route("/content/share2aiidnew", req -> {
            long shareType = req.longParam("sharetype", 0);
            if (shareType < 1 || shareType > 3) {
                return fail("不支持的分享方式");
            }
            String title = req.param("title").trim();
            if (title.isEmpty()) {
                return fail("没有要分享的内容");
            }
            Map<String, Object> item = (Map<String, Object>) Json.parse(
                    req.param("ActionItem").isEmpty() ? "{}" : req.param("ActionItem"));
            String link = "http://" + req.headers.get("Host").get(0) + "/content/Page." + StubServer.EXT
                    + "?ZID=" + number(item.get("ZID")) + "&ActionID=" + number(item.get("ActionID"))
                    + "&SourceID=" + (item.get("SourceID") == null ? "" : item.get("SourceID"));
            String text = title + (req.param("description").isEmpty() ? "" : " " + req.param("description")) + " " + link;
            list("Shares").add(map("ShareType", shareType, "Title", title, "Description", req.param("description"),
                    "ImageURL", req.param("imgurl"), "Link", link, "LoginStr", req.loginStr()));
            Map<String, Object> answer = ok("");
            answer.put("Title", "分享");
            answer.put("LayoutType", 0);
            List<Object> attachments = new ArrayList<>();
            attachments.add(map("Key", "Content", "Title", "分享内容", "Type", 1, "Value", text));
            answer.put("Attachments", attachments);
            List<Object> actions = new ArrayList<>();
            actions.add(map("ActionType", 4, "ShowType", 0, "Title", "发送", "ZID", number(item.get("ZID")),
                    "ActionID", number(item.get("ActionID")), "SourceID", "share" + shareType));
            answer.put("Actions", actions);
            return answer;
        });
    }

    private static synchronized KeyPair walletKey() throws Exception {
        if (walletKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            walletKey = generator.generateKeyPair();
        }
        return walletKey;
    }

    /** An "Images" entry as a plain PNG, its sides divided by scale. */
    private static StubServer.Raw picture(Map<String, Object> image, int scale) throws Exception {
        return new StubServer.Raw("image/png", png(((Number) image.get("Width")).intValue() / scale,
                ((Number) image.get("Height")).intValue() / scale, Color.decode((String) image.get("Color"))));
    }

    /** A plain picture of the given size and colour, as PNG. */
    private static byte[] png(int width, int height, Color color) throws Exception {
        BufferedImage image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<Object> list, String key, String value) {
        for (Object o : list) {
            Map<String, Object> entry = (Map<String, Object>) o;
            if (value.equals(String.valueOf(entry.get(key)))) {
                return entry;
            }
        }
        return null;
    }
}
