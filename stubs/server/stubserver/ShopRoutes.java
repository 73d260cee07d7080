package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * The shop: its home (/weshop/shop/wsindex), the search of its goods (/weshop/shop/WsSearchItems),
 * a goods page (/weshop/item/WsItemDetails), liking a goods (/weshop/item/WsUserFavAdd,
 * WsUserFavDel) and adding to the cart (/weshop/order/WsShopCartAdd).
 *
 * State: data.json's "Shop": {"ShopID","UserID","Name","Avatar","Signature","UseShopCart",
 * "Groups":[{"Name","Children":[{"Name","CategoryID"}]}],"Items":[goods]}; a goods is
 * {"ItemID","CategoryID","Title","Image","Price","OriginalPrice","Storage","Freight","Discounts",
 * "Description","DescImages","Params","SkuName","SubSkuName","SkuValues","SubSkuValues",
 * "Skus":[{"SkuID","Value","SubValue","Stock","Price"}]} (no "Skus": the goods' own "Storage").
 * Likes are the "Favorites" entries {"UserID","ItemID","Gid",...} that the favourites list shows;
 * the cart is the "Cart" lines {"CartID","UserID","ShopID","ItemID","SkuID","Num"} that
 * /weshop/order/WsShopCartListSimple counts.
 */
final class ShopRoutes {

    private static final int PAGE_SIZE = 20;

    private ShopRoutes() {
    }

    static void register() {
        // ShopHomeIndex: Title, Groups, the first page of Items, Paging and the Shop (its Query is
        // what WsSearchItems is asked with).
        route("/weshop/shop/wsindex", req -> {
            Map<String, Object> shop = shop();
            if (req.longParam("ShopID", id(shop, "ShopID")) != id(shop, "ShopID")) {
                return fail("店铺不存在");
            }
            Map<String, Object> answer = ok("");
            answer.put("Title", shop.get("Name"));
            answer.put("Groups", shop.get("Groups"));
            answer.putAll(page(search(shop, 0, ""), 0, PAGE_SIZE));
            answer.put("Shop", map("ShopID", shop.get("ShopID"), "UserID", shop.get("UserID"),
                    "Name", shop.get("Name"), "Avatar", shop.get("Avatar"), "Query", "ShopID=" + shop.get("ShopID")));
            return answer;
        });

        // SearchResponse: the page CurrentPage (from 0) of PageSize goods of category cid (0: all)
        // whose title holds the keywords.
        route("/weshop/shop/WsSearchItems", req -> {
            Map<String, Object> shop = shop();
            if (req.longParam("ShopID", -1) != id(shop, "ShopID")) {
                return fail("店铺不存在");
            }
            long size = req.longParam("PageSize", PAGE_SIZE);
            Map<String, Object> answer = ok("");
            answer.putAll(page(search(shop, req.longParam("cid", 0), req.param("keywords").trim()),
                    (int) req.longParam("CurrentPage", 0), (int) Math.max(size, 1)));
            return answer;
        });

        // DetailConfig of one goods, with the user's like and the shop's other goods as recommends.
        route("/weshop/item/WsItemDetails", req -> {
            Map<String, Object> shop = shop();
            Map<String, Object> item = item(shop, req.longParam("itemId", -1));
            if (item == null) {
                return fail("商品不存在或已下架");
            }
            return details(shop, item, StartRoutes.userByLoginStr(req.loginStr()));
        });

        // RequestResult: the like entry added (Item), as the goods page's liker row shows it.
        route("/weshop/item/WsUserFavAdd", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> item = item(shop(), req.longParam("ItemId", -1));
            if (item == null) {
                return fail("商品不存在或已下架");
            }
            if (favorite(user, item) != null) {
                return fail("您已经收藏过该商品");
            }
            favorites().add(map("UserID", user.get("UserID"), "ItemID", item.get("ItemID"),
                    "Gid", req.longParam("gid", 1), "Title", item.get("Title"), "Image", item.get("Image"),
                    "Price", item.get("Price"), "OriginalPrice", item.containsKey("OriginalPrice") ? item.get("OriginalPrice") : "0"));
            return ok("收藏成功", "Item", liker(user, item));
        });

        route("/weshop/item/WsUserFavDel", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> item = item(shop(), req.longParam("ItemId", -1));
            Object entry = item == null ? null : favorite(user, item);
            if (entry == null) {
                return fail("您还没有收藏该商品");
            }
            favorites().remove(entry);
            return ok("已取消收藏", "Item", liker(user, item));
        });

        // DeleteResponse: Count is the goods now in the user's cart. A goods with skus takes one
        // of its SkuIds; the cart may not hold more than the stock.
        route("/weshop/order/WsShopCartAdd", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> shop = shop();
            Map<String, Object> item = item(shop, req.longParam("ItemID", -1));
            if (item == null) {
                return fail("商品不存在或已下架");
            }
            long skuId = req.longParam("SkuId", -1);
            Map<String, Object> sku = null;
            if (item.get("Skus") != null) {
                for (Object o : objects(item.get("Skus"))) {
                    if (id(obj(o), "SkuID") == skuId) {
                        sku = obj(o);
                    }
                }
                if (sku == null) {
                    return fail("请选择商品规格");
                }
            } else {
                skuId = -1;
            }
            long num = req.longParam("Num", 0);
            if (num < 1) {
                return fail("请选择购买数量");
            }
            List<Object> cart = StubServer.list("Cart");
            Map<String, Object> line = null;
            for (Object o : cart) {
                Map<String, Object> l = obj(o);
                if (id(l, "UserID") == id(user, "UserID") && id(l, "ItemID") == id(item, "ItemID") && id(l, "SkuID") == skuId) {
                    line = l;
                }
            }
            long inCart = line == null ? 0 : id(line, "Num");
            long stock = sku != null ? id(sku, "Stock") : id(item, "Storage");
            if (inCart + num > stock) {
                return fail("库存不足");
            }
            if (line == null) {
                line = map("CartID", StubServer.nextId(cart, "CartID"), "UserID", user.get("UserID"), "ShopID", shop.get("ShopID"),
                        "ItemID", item.get("ItemID"), "SkuID", skuId, "Num", 0L);
                cart.add(line);
            }
            line.put("Num", inCart + num);
            return ok("添加成功", "Count", BuyRoutes.cartCount(user));
        });
    }

    // ---- answers ----

    private static Map<String, Object> details(Map<String, Object> shop, Map<String, Object> item, Map<String, Object> user) {
        long itemId = id(item, "ItemID");
        List<Object> likers = new ArrayList<>();
        boolean liked = false;
        for (Object o : favorites()) {
            Map<String, Object> f = obj(o);
            if (id(f, "ItemID") == itemId) {
                Map<String, Object> liker = StartRoutes.userById(id(f, "UserID"));
                likers.add(liker(liker == null ? map("UserID", f.get("UserID")) : liker, item));
                liked |= user != null && id(f, "UserID") == id(user, "UserID");
            }
        }
        // The gallery: the goods' picture, then its description's pictures.
        List<Object> pictures = new ArrayList<>(List.of(map("Url", item.get("Image"))));
        for (Object o : objects(item.get("DescImages"))) {
            pictures.add(map("Url", obj(o).get("Url")));
        }
        Map<String, Object> goods = map("ItemID", itemId, "Gid", 1, "Title", item.get("Title"), "Notice", "",
                "Source", shop.get("Name"), "Pictures", pictures,
                "Liked", liked, "LikeCount", likers.size(), "LikeUsers", likers.subList(0, Math.min(6, likers.size())),
                "Price", money(item.get("Price")), "ShopID", shop.get("ShopID"), "SellerUID", shop.get("UserID"));
        if (item.containsKey("OriginalPrice")) {
            goods.put("OriginalPrice", money(item.get("OriginalPrice")));
        }
        if (item.containsKey("Freight")) {
            goods.put("Freight", map("Price", item.get("Freight"), "TemplateID", 0));
        }
        long storage = 0;
        if (item.get("Skus") != null) {
            // Skus row-major: value i with sub value j at i * (sub values) + j; missing ones are holes.
            List<Object> values = objects(item.get("SkuValues"));
            List<Object> subValues = objects(item.get("SubSkuValues"));
            int columns = subValues.isEmpty() ? 1 : subValues.size();
            List<Object> skus = new ArrayList<>();
            for (Object o : objects(item.get("Skus"))) {
                Map<String, Object> sku = obj(o);
                int index = values.indexOf(sku.get("Value")) * columns + (subValues.isEmpty() ? 0 : subValues.indexOf(sku.get("SubValue")));
                skus.add(map("SkuID", sku.get("SkuID"), "AttrName", item.get("SkuName"), "SubAttrName",
                        item.containsKey("SubSkuName") ? item.get("SubSkuName") : "", "Stock", sku.get("Stock"),
                        "Price", sku.get("Price"), "Index", index));
                storage += id(sku, "Stock");
            }
            goods.put("HasSku", true);
            goods.put("HasSubSku", !subValues.isEmpty());
            goods.put("SkuValues", names(values));
            goods.put("SubSkuValues", names(subValues));
            goods.put("Skus", skus);
        } else {
            storage = id(item, "Storage");
        }
        goods.put("Storage", storage);

        List<Object> recommends = new ArrayList<>();
        for (Object o : objects(shop.get("Items"))) {
            Map<String, Object> other = obj(o);
            if (id(other, "ItemID") != itemId && recommends.size() < 3) {
                recommends.add(map("PicUrl", other.get("Image"), "Price", money(other.get("Price")), "Action", open(other)));
            }
        }
        Map<String, Object> answer = ok("");
        answer.put("Title", item.get("Title"));
        answer.put("Goods", goods);
        answer.put("Shop", map("ShopID", shop.get("ShopID"), "Name", shop.get("Name"), "Avatar", shop.get("Avatar"),
                "Signature", shop.get("Signature"), "UseShopCart", shop.get("UseShopCart")));
        answer.put("Discounts", item.containsKey("Discounts") ? item.get("Discounts") : List.of());
        answer.put("Description", map("Content", item.containsKey("Description") ? item.get("Description") : "",
                "Images", item.containsKey("DescImages") ? item.get("DescImages") : List.of()));
        answer.put("Params", item.containsKey("Params") ? item.get("Params") : List.of());
        answer.put("Recommends", recommends);
        answer.put("Comments", comments(shop, itemId, user));
        return answer;
    }

    /**
     * The goods' first comments, newest first, from the "Comments" that the comment list answers
     * ({"ID","ItemID","ReplyID","UserID","UserName","UserType","Content","Date","ApprovedBy",
     * "Images"}); "More" opens that list (action 220) when the page shows only some of them.
     */
    private static Map<String, Object> comments(Map<String, Object> shop, long itemId, Map<String, Object> user) {
        List<Object> rows = new ArrayList<>();
        for (Object o : objects(data().get("Comments"))) {
            Map<String, Object> c = obj(o);
            if (id(c, "ItemID") == itemId) {
                rows.add(0, map("ID", c.get("ID"), "ReplyID", c.get("ReplyID"), "UserID", c.get("UserID"),
                        "UserName", c.get("UserName"), "AvatarUrl", "", "Content", c.get("Content"), "Date", c.get("Date"),
                        "ApprovalCount", objects(c.get("ApprovedBy")).size(),
                        "Deletable", user != null && id(c, "UserID") == id(user, "UserID"), "UserType", c.get("UserType"),
                        "Images", c.get("Images") == null ? List.of() : c.get("Images")));
            }
        }
        Map<String, Object> block = map("List", new ArrayList<>(rows.subList(0, Math.min(3, rows.size()))));
        if (rows.size() > 3) {
            block.put("More", map("ActionType", 220, "ShowType", 0, "Title", "全部评论",
                    "ActionParam", "&ItemId=" + itemId + "&ShopId=" + shop.get("ShopID")));
        }
        return block;
    }

    /** The goods of a category (0: all) whose title holds the keywords ("" : all). */
    private static List<Object> search(Map<String, Object> shop, long categoryId, String keywords) {
        List<Object> found = new ArrayList<>();
        for (Object o : objects(shop.get("Items"))) {
            Map<String, Object> item = obj(o);
            if ((categoryId == 0 || id(item, "CategoryID") == categoryId)
                    && String.valueOf(item.get("Title")).contains(keywords)) {
                found.add(goodsRow(item));
            }
        }
        return found;
    }

    /** A goods as a CategoryItem, which opens its page. */
    static Map<String, Object> goodsRow(Map<String, Object> item) {
        return map("Title", item.get("Title"), "Price", item.get("Price"),
                "Images", List.of(map("Url", item.get("Image"))), "Action", open(item));
    }

    /** Items and Paging of page (from 0); PageIndex is the pages given so far. */
    private static Map<String, Object> page(List<Object> all, int page, int size) {
        int count = (all.size() + size - 1) / size;
        return map("Items", StubServer.slice(all, Math.max(page, 0) + 1, size),
                "Paging", map("PageIndex", Math.min(Math.max(page, 0) + 1, count), "PageCount", count));
    }

    private static Map<String, Object> open(Map<String, Object> item) {
        return map("ActionType", 202, "ShowType", 0, "Title", item.get("Title"), "SourceID", String.valueOf(item.get("ItemID")));
    }

    private static Map<String, Object> liker(Map<String, Object> user, Map<String, Object> item) {
        return map("UID", user.get("UserID"), "ItemID", item.get("ItemID"),
                "ImageUrl", user.containsKey("Avatar") ? user.get("Avatar") : "");
    }

    private static Map<String, Object> money(Object amount) {
        String text;
        try {
            text = String.format("%.2f", Double.parseDouble(String.valueOf(amount)));
        } catch (NumberFormatException e) {
            text = String.valueOf(amount);
        }
        return map("Currency", "¥", "Amount", text, "Text", "¥" + text);
    }

    private static List<Object> names(List<Object> values) {
        List<Object> names = new ArrayList<>();
        for (Object v : values) {
            names.add(map("Name", v));
        }
        return names;
    }

    // ---- state ----

    /** The shop: data.json's "Shop". */
    static Map<String, Object> shop() {
        return obj(data().get("Shop"));
    }

    /** The shop's goods as data.json has it; null for none. */
    static Map<String, Object> item(Map<String, Object> shop, long itemId) {
        for (Object o : objects(shop.get("Items"))) {
            if (id(obj(o), "ItemID") == itemId) {
                return obj(o);
            }
        }
        return null;
    }

    private static Object favorite(Map<String, Object> user, Map<String, Object> item) {
        for (Object o : favorites()) {
            if (id(obj(o), "UserID") == id(user, "UserID") && id(obj(o), "ItemID") == id(item, "ItemID")) {
                return o;
            }
        }
        return null;
    }

    private static List<Object> favorites() {
        return StubServer.list("Favorites");
    }

    private static long id(Map<String, Object> map, String key) {
        return StubServer.num(map.get(key));
    }
}
