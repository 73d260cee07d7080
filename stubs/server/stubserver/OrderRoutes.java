package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.BuyRoutes.id;
import static stubserver.BuyRoutes.str;
import static stubserver.ShopRoutes.shop;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.map;
import static stubserver.StubServer.maps;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * Orders after buying: the user's orders by state (/weshop/order/WsOrderList), an order's detail
 * (WsOrderDetail) and delivery traces (WsOrderLogistic), and what the buyer does with an order:
 * close it unpaid (WsOrderClose), remind the seller to send it (WsOrderNotifySendGoods), confirm
 * receipt with an evaluation (WsOrderFinish), apply for a refund or complain (WsOrderArgue), and
 * the evaluation's picture upload (/api/PicUpload on the photo-upload host, reached through the
 * proxy settings).
 *
 * State: BuyRoutes' "Orders" {"TID","UserID","ShopID","Items":[{"ItemID","SkuID","Title",
 * "SkuFullName","Price","Num"}],"GoodsTotal","Freight","Total","ReceiverID","Comment","Deliver",
 * "Status"}, here also read: "CreateTime" and "Logistic" {"Company","Number","Traces":[{"Time",
 * "Content"}]} (newest first), which the seller's side sets when it sends the goods (not served
 * here: a test's own call), and written: "Evaluation", "Argues" and "Reminders".
 * Status: WaitPay, WaitShip (paid), WaitReceive (sent), WaitReview (received, not evaluated),
 * Refund, Finished, Closed. Uploaded pictures go to "Pictures" {"PicID","UserID","FileName","Size"}.
 */
final class OrderRoutes {

    /** The app's FilterType values and the state each lists; 0 lists every order. */
    private static final String[][] FILTERS = {{"3", "WaitPay"}, {"4", "WaitShip"}, {"5", "WaitReceive"},
            {"6", "WaitReview"}, {"8", "Refund"}};

    private static final String[][] STATUS_TEXTS = {{"WaitPay", "等待买家付款"}, {"WaitShip", "买家已付款"},
            {"WaitReceive", "卖家已发货"}, {"WaitReview", "待评价"}, {"Refund", "退款中"}, {"Finished", "交易成功"},
            {"Closed", "交易关闭"}};

    private OrderRoutes() {
    }

    static void register() {
        // OrderInfo: {"Orders":[Order]}, newest first, PageSize a page.
        route("/weshop/order/WsOrderList", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            String filter = req.param("FilterType");
            String status = null;
            for (String[] f : FILTERS) {
                if (f[0].equals(filter)) {
                    status = f[1];
                }
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> o : orders()) {
                if (id(o, "UserID") == id(user, "UserID") && (status == null || status.equals(o.get("Status")))) {
                    mine.add(0, o);
                }
            }
            long size = Math.max(1, req.longParam("PageSize", 20));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : StubServer.slice(mine, Math.max(1, req.longParam("CurrentPage", 1)), size)) {
                List<Object> goods = new ArrayList<>();
                for (Map<String, Object> item : items(o)) {
                    goods.add(goods(o, item));
                }
                rows.add(map("ID", o.get("TID"), "SellerID", shop().get("UserID"), "ShopName", shop().get("Name"),
                        "StatusText", statusText(o), "Price", BuyRoutes.money(number(o, "Total")), "Goods", goods,
                        "Actions", actions(o, false)));
            }
            return ok("", "Orders", rows);
        });

        // OrderDetail: goods rows (with "Extra"), then the receiver row (without), the receiver,
        // the order's number and time and its actions.
        route("/weshop/order/WsOrderDetail", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> o = order(user, req);
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> item : items(o)) {
                Map<String, Object> row = goods(o, item);
                // Its presence marks a goods row.
                row.put("Extra", str(item, "SkuFullName"));
                row.put("StatusName", "Refund".equals(o.get("Status")) ? statusText(o) : "");
                row.put("Actions", goodsActions(o, item));
                goods.add(row);
            }
            goods.add(map("OrderID", o.get("TID")));
            Map<String, Object> answer = ok("");
            answer.put("Goods", goods);
            Map<String, Object> receiver = StubServer.find("Receivers", "ID", id(o, "ReceiverID"));
            if (receiver != null) {
                answer.put("Receiver", map("Name", receiver.get("Name"), "Tel", receiver.get("Mobile"), "Address", receiver.get("Address")));
            }
            answer.put("OrderInfo", map("OrderNumber", String.format("%08d", id(o, "TID")), "CreateTime", str(o, "CreateTime")));
            answer.put("Actions", actions(o, true));
            return answer;
        });

        // LogisticInfo: {"Data":{"Traces":[...]}} of a sent order.
        route("/weshop/order/WsOrderLogistic", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> o = order(user, req);
            Map<String, Object> logistic = StubServer.obj(o.get("Logistic"));
            if (logistic == null) {
                return fail("卖家尚未发货，暂无物流信息");
            }
            return ok("", "Data", map("Company", logistic.get("Company"), "Number", logistic.get("Number"), "Traces", logistic.get("Traces")));
        });

        // Only an unpaid order can be closed.
        route("/weshop/order/WsOrderClose", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> o = order(user, req);
            if (!"WaitPay".equals(o.get("Status"))) {
                return fail("只能关闭未付款的订单");
            }
            o.put("Status", "Closed");
            return ok("订单已关闭");
        });

        // A reminder to the seller of a paid order not sent yet.
        route("/weshop/order/WsOrderNotifySendGoods", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> o = order(user, req);
            if (!"WaitShip".equals(o.get("Status"))) {
                return fail("订单不在待发货状态");
            }
            o.put("Reminders", id(o, "Reminders") + 1);
            return ok("已提醒卖家尽快发货");
        });

        // Confirms receipt with the evaluation: msg and PicIds ("5,8,"), pictures this user uploaded.
        route("/weshop/order/WsOrderFinish", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> o = order(user, req);
            if (!"WaitReceive".equals(o.get("Status")) && !"WaitReview".equals(o.get("Status"))) {
                return fail("订单不能确认收货");
            }
            String msg = req.param("msg").trim();
            if (msg.isEmpty()) {
                return fail("请先填写评价内容");
            }
            List<Object> pics = new ArrayList<>();
            for (String p : req.param("PicIds").split(",")) {
                if (p.trim().isEmpty()) {
                    continue;
                }
                Map<String, Object> pic = null;
                for (Map<String, Object> x : maps(list("Pictures"))) {
                    if (String.valueOf(x.get("PicID")).equals(p.trim()) && id(x, "UserID") == id(user, "UserID")) {
                        pic = x;
                    }
                }
                if (pic == null) {
                    return fail("图片不存在");
                }
                pics.add(pic.get("PicID"));
            }
            o.put("Evaluation", map("Content", msg, "PicIds", pics));
            o.put("Status", "Finished");
            return ok("评价成功");
        });

        // A refund application ("Type=refund", a paid order) or a complaint ("Type=argue").
        route("/weshop/order/WsOrderArgue", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> o = order(user, req);
            String msg = req.param("msg").trim();
            if (msg.isEmpty()) {
                return fail("请填写申请说明");
            }
            String type = req.param("Type");
            String status = str(o, "Status");
            if ("refund".equals(type)) {
                if (!status.equals("WaitShip") && !status.equals("WaitReceive") && !status.equals("WaitReview")) {
                    return fail("该订单不能申请退款");
                }
                o.put("Status", "Refund");
            } else if ("argue".equals(type)) {
                if (status.equals("WaitPay") || status.equals("Closed")) {
                    return fail("该订单不能投诉");
                }
            } else {
                return fail("申请类型不正确");
            }
            List<Object> argues = StubServer.objects(o.computeIfAbsent("Argues", k -> new ArrayList<Object>()));
            argues.add(map("Type", type, "ItemID", req.longParam("itemid", 0), "Message", msg));
            return ok("申请已提交");
        });

        // UploadResult: {"Pics":[{"PicID"}]} for the multipart picture of a logged-in user.
        route("/api/PicUpload", req -> {
            String loginStr = req.loginStr();
            StubServer.Part file = null;
            for (StubServer.Part part : req.parts()) {
                if (part.fileName != null) {
                    file = file == null ? part : file;
                } else if ("loginstr".equalsIgnoreCase(part.name)) {
                    loginStr = part.text();
                }
            }
            Map<String, Object> user = StartRoutes.userByLoginStr(loginStr);
            if (user == null) {
                return fail("请先登录");
            }
            if (file == null || file.bytes.length == 0) {
                return fail("请选择图片");
            }
            List<Object> pictures = list("Pictures");
            long picId = StubServer.nextId(pictures, "PicID");
            pictures.add(map("PicID", picId, "UserID", user.get("UserID"), "FileName", file.fileName, "Size", file.bytes.length));
            return ok("", "Pics", List.of(map("PicID", picId)));
        });
    }

    // ---- actions ----

    private static Map<String, Object> action(int type, String title, String param) {
        return map("ActionType", type, "Title", title, "ActionParam", param);
    }

    /**
     * An order's buttons in the list (the first runs at once, the second after a confirmation) or
     * in the detail, where a refund already applied for stays shown, disabled.
     */
    private static List<Object> actions(Map<String, Object> o, boolean detail) {
        String oid = "&OID=" + o.get("TID");
        List<Object> actions = new ArrayList<>();
        switch (str(o, "Status")) {
            case "WaitPay":
                actions.add(action(231, "付款", "&TID=" + o.get("TID")));
                Map<String, Object> close = action(235, "关闭订单", oid);
                if (!detail) {
                    // The list reloads in place after a close.
                    close.put("RefreshInPlace", true);
                }
                actions.add(close);
                break;
            case "WaitShip":
                actions.add(action(237, "提醒发货", oid));
                actions.add(action(244, "申请退款", oid + "&Type=refund"));
                break;
            case "WaitReceive":
                actions.add(action(233, "查看物流", oid));
                actions.add(action(234, "确认收货", oid));
                break;
            case "WaitReview":
                actions.add(action(233, "查看物流", oid));
                actions.add(action(234, "评价", oid));
                break;
            case "Refund":
                actions.add(action(245, "投诉", oid + "&Type=argue"));
                if (detail) {
                    Map<String, Object> sent = action(244, "申请退款", oid + "&Type=refund");
                    sent.put("Enabled", false);
                    actions.add(sent);
                }
                break;
            default:
                break;
        }
        return actions;
    }

    /** A goods row of a paid order offers a refund of that goods. */
    private static List<Object> goodsActions(Map<String, Object> o, Map<String, Object> item) {
        List<Object> actions = new ArrayList<>();
        String status = str(o, "Status");
        if (status.equals("WaitShip") || status.equals("WaitReceive") || status.equals("WaitReview")) {
            actions.add(action(244, "退款", "&OID=" + o.get("TID") + "&itemid=" + item.get("ItemID") + "&Type=refund"));
        }
        return actions;
    }

    // ---- state ----

    private static List<Map<String, Object>> orders() {
        return maps(list("Orders"));
    }

    /** The user's order named by OID; for none or another user's the route answers a failure. */
    private static Map<String, Object> order(Map<String, Object> user, StubServer.Request req) throws StubServer.Fail {
        long oid = req.longParam("OID", 0);
        for (Map<String, Object> o : orders()) {
            if (id(o, "TID") == oid && id(o, "UserID") == id(user, "UserID")) {
                return o;
            }
        }
        throw new StubServer.Fail("订单不存在");
    }

    private static Map<String, Object> goods(Map<String, Object> o, Map<String, Object> item) {
        Map<String, Object> goods = BuyRoutes.goods(id(item, "ItemID"), id(item, "SkuID"));
        return map("ItemID", item.get("ItemID"), "OrderID", o.get("TID"), "ImageUrl", goods == null ? "" : goods.get("ImageUrl"),
                "Description", item.get("Title"), "SkuName", str(item, "SkuFullName"), "Price", str(item, "Price"),
                "Quantity", item.get("Num"));
    }

    private static List<Map<String, Object>> items(Map<String, Object> o) {
        return maps(o.get("Items"));
    }

    private static String statusText(Map<String, Object> o) {
        for (String[] s : STATUS_TEXTS) {
            if (s[0].equals(o.get("Status"))) {
                return s[1];
            }
        }
        return str(o, "Status");
    }

    private static double number(Map<String, Object> map, String key) {
        Object v = map.get(key);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
