/*
 * Each route first resolves the user with StartRoutes.loggedIn, then builds goods on the fly with
 * goods(itemId, skuId) from the shop's item and the chosen sku, so price, stock, freight and
 * discounts are read fresh on every call. Cart lines, addresses and orders are plain maps in the
 * shared lists that StubServer.list returns. A confirm adds an identity to "OrderIdentities", and
 * a submit must remove it, so each confirm allows one submit. All stock and address checks run
 * before that removal, so a submit that fails on them leaves the identity usable. New orders get a
 * TID one above the highest stored one. Their total is the goods total plus freight minus
 * discount, rounded to cents.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.map;
import static stubserver.StubServer.maps;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;
import static stubserver.ShopRoutes.shop;

/**
 * Buying: the cart (/weshop/order/WsShopCartList, WsShopCartEditNum, WsShopCartDel), the order of
 * cart goods (WsOrderCartConfirm, WsOrderCartYunfeiCalculator, WsOrderCartSubmit), the buy-now
 * order (WsOrderConfirm, WsOrderYunfeiCalculator, WsOrderSubmit), paying (WsOrderPay) and the
 * order counts (wsordernumber).
 *
 * State: "Cart" lines {"CartID","UserID","ItemID","SkuID","Num"}, the goods they name in "Shop"'s
 * "Items" (price and stock of the line's sku, see ShopRoutes; an order's freight is the highest
 * "Freight" of its goods; a buy-now order takes off the best of its goods' "Discounts" {"Title",
 * "Threshold", "Amount"} whose threshold the goods' total reaches), the addresses in "Receivers"
 * {"ID","UserID","Name","Mobile","Phone","Address","CityID","AreaID","ProvinceID","DistrictID",
 * "IsDefault"} and the orders made here in "Orders" {"TID","UserID","ShopID","Items","GoodsTotal",
 * "Freight","Discount","Total","ReceiverID","Comment","Deliver","Status"}. Paying is billing: WsOrderPay hands out a trade number and the
 * order stays "WaitPay".
 */
final class BuyRoutes {

    /** The delivery times a buy-now order offers: text shown, detail sent as "deliver". */
    static final String[][] DELIVERS = {{"不限送货时间", "anytime"}, {"工作日送货", "workday"}, {"双休日送货", "weekend"}};

    private BuyRoutes() {
    }

    static void register() {
        // ApiResult: {"Shops":[CartShop {"ShopID","ShopName","Items":[CartItem2...]}]}.
        route("/weshop/order/WsShopCartList", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<Long, Map<String, Object>> shops = new LinkedHashMap<>();
            for (Map<String, Object> line : cartOf(id(user, "UserID"))) {
                Map<String, Object> goods = goods(line);
                if (goods == null) {
                    continue;
                }
                long shopId = id(goods, "ShopID");
                Map<String, Object> shop = shops.get(shopId);
                if (shop == null) {
                    shop = map("ShopID", shopId, "ShopName", shop().get("Name"), "Stock", 0, "Items", new ArrayList<Object>());
                    shops.put(shopId, shop);
                }
                items(shop).add(map("CartID", line.get("CartID"), "ItemID", goods.get("ItemID"), "Title", goods.get("Title"),
                        "ImageUrl", str(goods, "ImageUrl"), "SkuFullName", str(goods, "SkuFullName"), "Price", goods.get("Price"),
                        "Num", line.get("Num"), "Stock", goods.get("Stock"), "ShopID", shopId));
            }
            return ok("", "Shops", new ArrayList<Object>(shops.values()));
        });

        // cartid, Num: 1 up to the goods' stock.
        route("/weshop/order/WsShopCartEditNum", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> line = cartLine(id(user, "UserID"), req.longParam("cartid", 0));
            if (line == null) {
                return fail("购物车中没有这件商品");
            }
            long num = req.longParam("Num", 0);
            if (num <= 0) {
                return fail("购买数量必须大于0");
            }
            if (num > id(goods(line), "Stock")) {
                return fail("库存不足");
            }
            line.put("Num", num);
            return ok("");
        });

        // DeleteResponse: "Count" the goods left in the cart.
        route("/weshop/order/WsShopCartDel", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> line = cartLine(id(user, "UserID"), req.longParam("cartid", 0));
            if (line == null) {
                return fail("购物车中没有这件商品");
            }
            list("Cart").remove(line);
            return ok("删除成功", "Count", cartCount(user));
        });

        // CartConfirmInfo: the chosen cart lines ("CartID=3,5") by shop, the default address and a
        // new OrderIdentity for the submit.
        route("/weshop/order/WsOrderCartConfirm", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            List<Map<String, Object>> lines = chosenLines(id(user, "UserID"), req.param("CartID"));
            if (lines.isEmpty()) {
                return fail("请选择要结算的商品");
            }
            List<Object> sellers = new ArrayList<>();
            for (Map.Entry<Long, List<Map<String, Object>>> e : byShop(lines).entrySet()) {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> line : e.getValue()) {
                    Map<String, Object> goods = goods(line);
                    // The first goods row of a shop shows the shop's shipping (the app's "discount" rows).
                    items.add(map("ItemID", goods.get("ItemID"), "Title", goods.get("Title"), "Num", line.get("Num"),
                            "SkuFullName", str(goods, "SkuFullName"), "Price", goods.get("Price"), "HasDiscount", items.isEmpty()));
                }
                sellers.add(map("SellerID", e.getKey(), "SellerNickName", shop().get("Name"),
                        "TotalPrice", goodsTotal(e.getValue()), "Items", items));
            }
            Map<String, Object> answer = ok("");
            answer.put("OrderIdentity", newOrderIdentity());
            Map<String, Object> receiver = defaultReceiver(id(user, "UserID"));
            if (receiver != null) {
                answer.put("ReceiverAddress", receiver);
            }
            answer.put("Sellers", sellers);
            return answer;
        });

        // ShippingResponse: per shop of the chosen lines, named by its first goods, the freight to
        // the receiver: {"ItemID","Quote":{"Type":1,"Label":"快递","Price":"8.00"}}.
        route("/weshop/order/WsOrderCartYunfeiCalculator", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            receiver(id(user, "UserID"), req);
            List<Object> items = new ArrayList<>();
            for (Map.Entry<Long, List<Map<String, Object>>> e : byShop(chosenLines(id(user, "UserID"), req.param("cartId"))).entrySet()) {
                items.add(map("ItemID", e.getValue().get(0).get("ItemID"),
                        "Quote", map("Type", 1, "Label", "快递", "Price", money(freight(goodsOf(e.getValue()))))));
            }
            return ok("", "Items", items);
        });

        // CartSubmitResult: one order per shop of the chosen lines, which leave the cart.
        // CartSubmitTask encodes the seller comments into the CartID value:
        // "3,5&sellerComment_<shop>=<text>".
        route("/weshop/order/WsOrderCartSubmit", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            long userId = id(user, "UserID");
            String[] parts = req.param("CartID").split("&");
            Map<String, String> comments = new LinkedHashMap<>();
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                if (eq > 0 && parts[i].startsWith("sellerComment_")) {
                    comments.put(parts[i].substring("sellerComment_".length(), eq), parts[i].substring(eq + 1));
                }
            }
            Map<String, Object> receiver = receiver(userId, req);
            List<Map<String, Object>> lines = chosenLines(userId, parts[0]);
            if (lines.isEmpty()) {
                return fail("购物车中没有这些商品");
            }
            for (Map<String, Object> line : lines) {
                if (id(line, "Num") > id(goods(line), "Stock")) {
                    return fail(goods(line).get("Title") + " 库存不足");
                }
            }
            if (!useOrderIdentity(req.param("OrderIdentity"))) {
                return fail("订单已提交，请勿重复提交");
            }
            StringBuilder tids = new StringBuilder();
            for (Map.Entry<Long, List<Map<String, Object>>> e : byShop(lines).entrySet()) {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> line : e.getValue()) {
                    items.add(orderItem(goods(line), id(line, "SkuID"), id(line, "Num")));
                }
                String comment = comments.get(String.valueOf(e.getKey()));
                Map<String, Object> order = newOrder(userId, e.getKey(), items, freight(goodsOf(e.getValue())), 0, id(receiver, "ID"), comment == null ? "" : comment, "");
                tids.append(tids.length() > 0 ? "," : "").append(order.get("TID"));
            }
            list("Cart").removeAll(lines);
            return ok("", "NeedPay", true, "TradeIDs", tids.toString());
        });

        // OrderSubmitResult: the goods ("?ItemID=42&SkuID=-1&BuyCount=2"), the default address with
        // its first freight, the seller, the delivery times and a new OrderIdentity.
        route("/weshop/order/WsOrderConfirm", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> goods = goods(req.longParam("ItemID", 0), req.longParam("SkuID", -1));
            if (goods == null) {
                return fail("商品不存在");
            }
            long count = Math.max(1, req.longParam("BuyCount", 1));
            Map<String, Object> shop = shop();
            Map<String, Object> answer = ok("");
            answer.put("OrderIdentity", newOrderIdentity());
            answer.put("Goods", map("ItemID", goods.get("ItemID"), "SkuID", req.longParam("SkuID", -1), "ShopID", goods.get("ShopID"),
                    "Title", goods.get("Title"), "SkuFullName", str(goods, "SkuFullName"), "Price", goods.get("Price"),
                    "BuyCount", count, "StockCount", goods.get("Stock")));
            Map<String, Object> receiver = defaultReceiver(id(user, "UserID"));
            if (receiver != null) {
                answer.put("ReceiverAddress", receiver);
                answer.put("Freight", fee(freight(List.of(goods))));
            }
            answer.put("Discount", fee(discount(goods, count)));
            answer.put("Sellers", List.of(map("PayUID", shop.get("UserID"), "ShopUID", shop.get("UserID"))));
            List<Object> delivers = new ArrayList<>();
            for (String[] d : DELIVERS) {
                delivers.add(map("Text", d[0], "Detail", d[1]));
            }
            answer.put("Delivers", delivers);
            return answer;
        });

        // OrderFeeResponse: the goods' freight to the receiver.
        route("/weshop/order/WsOrderYunfeiCalculator", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            // No sku is sent: the goods' own freight.
            Map<String, Object> goods = ShopRoutes.item(shop(), req.longParam("ItemId", 0));
            if (goods == null) {
                return fail("商品不存在");
            }
            receiver(id(user, "UserID"), req);
            return ok("", "Freight", fee(freight(List.of(goods))), "Discount", fee(discount(goods, req.longParam("BuyCount", 1))));
        });

        // OrderSubmitResult2: the buy-now order.
        route("/weshop/order/WsOrderSubmit", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            long userId = id(user, "UserID");
            Map<String, Object> goods = goods(req.longParam("ItemId", 0), req.longParam("SkuId", -1));
            if (goods == null) {
                return fail("商品不存在");
            }
            Map<String, Object> receiver = receiver(userId, req);
            long count = req.longParam("BuyCount", 0);
            if (count <= 0) {
                return fail("购买数量必须大于0");
            }
            if (count > id(goods, "Stock")) {
                return fail("库存不足");
            }
            String deliver = req.param("deliver");
            boolean known = deliver.isEmpty();
            for (String[] d : DELIVERS) {
                known |= d[1].equals(deliver);
            }
            if (!known) {
                return fail("请选择送货时间");
            }
            if (!useOrderIdentity(req.param("OrderIdentity"))) {
                return fail("订单已提交，请勿重复提交");
            }
            List<Object> items = new ArrayList<>();
            items.add(orderItem(goods, req.longParam("SkuId", 0), count));
            Map<String, Object> order = newOrder(userId, id(goods, "ShopID"), items, freight(List.of(goods)), discount(goods, count), id(receiver, "ID"), req.param("BuyComment"), deliver);
            return ok("", "NeedPay", true, "TradeID", order.get("TID"));
        });

        // PayResponse: the trade number for the pay service; nothing is paid here.
        route("/weshop/order/WsOrderPay", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            List<Long> tids = new ArrayList<>();
            if (req.longParam("TID", 0) > 0) {
                tids.add(req.longParam("TID", 0));
            }
            for (String t : req.param("TIDs").split(",")) {
                try {
                    tids.add(Long.parseLong(t.trim()));
                } catch (NumberFormatException e) {
                    // not an id
                }
            }
            if (tids.isEmpty()) {
                return fail("订单不存在");
            }
            double total = 0;
            for (long tid : tids) {
                Map<String, Object> order = order(id(user, "UserID"), tid);
                if (order == null) {
                    return fail("订单不存在");
                }
                if (!"WaitPay".equals(order.get("Status"))) {
                    return fail("订单无需付款");
                }
                total += ((Number) order.get("Total")).doubleValue();
            }
            return ok("", "TradeNo", "P" + tids.toString().replaceAll("[^0-9,]", "").replace(',', '-') + "-" + req.param("PayType"),
                    "SignInfo", "total=" + money(total));
        });

        // OrderCountResult: the user's orders by state.
        route("/weshop/order/wsordernumber", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> answer = ok("");
            String[][] keys = {{"WaitPay", "WaitPayCount"}, {"WaitShip", "WaitShipCount"}, {"WaitReceive", "WaitReceiveCount"},
                    {"WaitReview", "WaitReviewCount"}, {"Refund", "RefundCount"}};
            for (String[] k : keys) {
                long n = 0;
                for (Map<String, Object> o : maps(list("Orders"))) {
                    if (id(o, "UserID") == id(user, "UserID") && k[0].equals(o.get("Status"))) {
                        n++;
                    }
                }
                answer.put(k[1], n);
            }
            return answer;
        });
    }

    // ---- state ----

    /** A number of the map as a long; 0 when it isn't one. */
    static long id(Map<String, Object> map, String key) {
        Object v = map == null ? null : map.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    static String str(Map<String, Object> map, String key) {
        Object v = map.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /**
     * The goods of the shop with its sku (a goods with "Skus" needs one): {"ItemID","ShopID",
     * "Title","ImageUrl","SkuFullName","Price","Stock","Freight"}; null for none.
     */
    static Map<String, Object> goods(long itemId, long skuId) {
        Map<String, Object> item = ShopRoutes.item(shop(), itemId);
        if (item != null) {
            Map<String, Object> goods = map("ItemID", itemId, "ShopID", shop().get("ShopID"), "Title", item.get("Title"),
                    "ImageUrl", str(item, "Image"), "SkuFullName", "", "Price", item.get("Price"),
                    "Stock", id(item, "Storage"), "Freight", str(item, "Freight"), "Discounts", item.get("Discounts"));
            if (item.get("Skus") == null) {
                return goods;
            }
            for (Map<String, Object> sku : maps(item.get("Skus"))) {
                if (id(sku, "SkuID") == skuId) {
                    String text = item.get("SkuName") + ":" + sku.get("Value");
                    goods.put("SkuFullName", sku.get("SubValue") == null ? text : text + " " + item.get("SubSkuName") + ":" + sku.get("SubValue"));
                    goods.put("Price", sku.get("Price"));
                    goods.put("Stock", id(sku, "Stock"));
                    return goods;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> goods(Map<String, Object> line) {
        return goods(id(line, "ItemID"), id(line, "SkuID"));
    }

    private static double price(Map<String, Object> goods) {
        return Double.parseDouble(str(goods, "Price"));
    }

    private static List<Map<String, Object>> cartOf(long userId) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> line : maps(list("Cart"))) {
            if (id(line, "UserID") == userId) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The goods in the user's cart. */
    static long cartCount(Map<String, Object> user) {
        long count = 0;
        for (Map<String, Object> line : cartOf(id(user, "UserID"))) {
            count += id(line, "Num");
        }
        return count;
    }

    private static Map<String, Object> cartLine(long userId, long cartId) {
        for (Map<String, Object> line : cartOf(userId)) {
            if (id(line, "CartID") == cartId) {
                return line;
            }
        }
        return null;
    }

    /** The user's cart lines named in "3,5", in the cart's order. */
    private static List<Map<String, Object>> chosenLines(long userId, String cartIds) {
        List<String> ids = List.of(cartIds.split(","));
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> line : cartOf(userId)) {
            if (ids.contains(String.valueOf(id(line, "CartID")))) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static Map<Long, List<Map<String, Object>>> byShop(List<Map<String, Object>> lines) {
        Map<Long, List<Map<String, Object>>> shops = new LinkedHashMap<>();
        for (Map<String, Object> line : lines) {
            shops.computeIfAbsent(id(goods(line), "ShopID"), k -> new ArrayList<>()).add(line);
        }
        return shops;
    }

    private static double goodsTotal(List<Map<String, Object>> lines) {
        double total = 0;
        for (Map<String, Object> line : lines) {
            total += price(goods(line)) * id(line, "Num");
        }
        return total;
    }

    /** An order's freight: the highest freight of its goods (goods without one ship free). */
    static double freight(List<Map<String, Object>> goods) {
        double freight = 0;
        for (Map<String, Object> g : goods) {
            if (!str(g, "Freight").isEmpty()) {
                freight = Math.max(freight, Double.parseDouble(str(g, "Freight")));
            }
        }
        return freight;
    }

    /** What count pieces of the goods take off: the largest discount whose threshold their total reaches; 0 for none. */
    static double discount(Map<String, Object> goods, long count) {
        double total = price(goods) * count;
        double discount = 0;
        for (Map<String, Object> d : maps(goods.get("Discounts"))) {
            if (total >= Double.parseDouble(str(d, "Threshold"))) {
                discount = Math.max(discount, Double.parseDouble(str(d, "Amount")));
            }
        }
        return discount;
    }

    private static List<Map<String, Object>> goodsOf(List<Map<String, Object>> lines) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            goods.add(goods(line));
        }
        return goods;
    }

    private static Map<String, Object> fee(double amount) {
        return map("Count", 1, "Item", map("Amount", money(amount)));
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** The user's address named by ReceiverId; without one the route answers a failure. */
    private static Map<String, Object> receiver(long userId, StubServer.Request req) throws StubServer.Fail {
        Map<String, Object> r = StubServer.find("Receivers", "ID", req.longParam("ReceiverId", 0));
        if (r == null || id(r, "UserID") != userId) {
            throw new StubServer.Fail("请填写收货地址！");
        }
        return r;
    }

    /** The user's default address, else the first one; null without any. */
    private static Map<String, Object> defaultReceiver(long userId) {
        Map<String, Object> first = null;
        for (Map<String, Object> r : maps(list("Receivers"))) {
            if (id(r, "UserID") == userId) {
                if (Boolean.TRUE.equals(r.get("IsDefault"))) {
                    return r;
                }
                if (first == null) {
                    first = r;
                }
            }
        }
        return first;
    }

    /** A confirmation hands out an identity; one submit may use it. */
    private static String newOrderIdentity() {
        List<Object> issued = list("OrderIdentities");
        String identity = "OI" + (issued.size() + 1) + "-" + Long.toHexString(System.nanoTime());
        issued.add(identity);
        return identity;
    }

    private static boolean useOrderIdentity(String identity) {
        return list("OrderIdentities").remove(identity);
    }

    private static Map<String, Object> orderItem(Map<String, Object> goods, long skuId, long num) {
        return map("ItemID", goods.get("ItemID"), "SkuID", skuId, "Title", goods.get("Title"),
                "SkuFullName", str(goods, "SkuFullName"), "Price", goods.get("Price"), "Num", num);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> newOrder(long userId, long shopId, List<Object> items, double freight, double discount,
            long receiverId, String comment, String deliver) {
        long tid = 1;
        for (Map<String, Object> o : maps(list("Orders"))) {
            tid = Math.max(tid, id(o, "TID") + 1);
        }
        double goodsTotal = 0;
        for (Object o : items) {
            Map<String, Object> item = (Map<String, Object>) o;
            goodsTotal += Double.parseDouble(str(item, "Price")) * id(item, "Num");
        }
        Map<String, Object> order = map("TID", tid, "UserID", userId, "ShopID", shopId, "Items", items,
                "GoodsTotal", money(goodsTotal), "Freight", money(freight), "Discount", money(discount),
                "Total", Double.valueOf(money(goodsTotal + freight - discount)),
                "ReceiverID", receiverId, "Comment", comment, "Deliver", deliver, "Status", "WaitPay");
        list("Orders").add(order);
        return order;
    }

    private static Map<String, Object> order(long userId, long tid) {
        Map<String, Object> o = StubServer.find("Orders", "TID", tid);
        return o != null && id(o, "UserID") == userId ? o : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> items(Map<String, Object> shop) {
        return (List<Object>) shop.get("Items");
    }
}
