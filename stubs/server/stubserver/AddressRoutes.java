package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.num;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

/**
 * The receiver addresses and the city selector: /weshop/user/WsReceiverList (ApiClient.getAddressList),
 * WsReceiverAdd, WsReceiverEdit, WsReceiverDel (ApiClient.saveAddress/deleteAddress) and
 * WsCityList (ApiClient.fetchCityList).
 *
 * data.json's "Receivers" holds every saved address: {"UserID", "ID", "Name", "Mobile", "Phone",
 * "ProvinceID", "CityID", "DistrictID", "AreaID", "Address", "IsDefault"}; each user sees and
 * changes only their own (the request's login string). AreaID is the province, the area that the
 * freight goes by. A user's first address is their default; deleting the default makes their next
 * one the default.
 *
 * "Cities" is the area tree, provinces → cities → districts: {"ID", "Code", "Name", "Children"}.
 * WsCityList answers the children of ParentCode (1 for the provinces) as "Cities", with
 * "HasChildren" saying whether there are any.
 */
final class AddressRoutes {

    /** The ParentCode that asks for the provinces. */
    static final long ROOT_CODE = 1;

    private AddressRoutes() {
    }

    static void register() {
        route("/weshop/user/WsReceiverList", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> r : receiversOf(user)) {
                rows.add(answer(r));
            }
            return ok("", "Receivers", rows);
        });

        route("/weshop/user/WsReceiverAdd", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            String error = check(req);
            if (error != null) {
                return fail(error);
            }
            Map<String, Object> receiver = map("UserID", user.get("UserID"), "ID", StubServer.nextId(receivers(), "ID"),
                    "IsDefault", receiversOf(user).isEmpty());
            fill(receiver, req);
            receivers().add(receiver);
            return saved(receiver, "收货地址已添加");
        });

        route("/weshop/user/WsReceiverEdit", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> receiver = receiverOf(user, req);
            String error = check(req);
            if (error != null) {
                return fail(error);
            }
            fill(receiver, req);
            return saved(receiver, "收货地址已修改");
        });

        route("/weshop/user/WsReceiverDel", req -> {
            Map<String, Object> user = StartRoutes.loggedIn(req, "请先登录");
            Map<String, Object> receiver = receiverOf(user, req);
            receivers().remove(receiver);
            List<Map<String, Object>> rest = receiversOf(user);
            if (Boolean.TRUE.equals(receiver.get("IsDefault")) && !rest.isEmpty()) {
                rest.get(0).put("IsDefault", true);
            }
            return ok("收货地址已删除");
        });

        route("/weshop/user/WsCityList", req -> {
            long parent = req.longParam("ParentCode", -1);
            List<Object> children;
            if (parent == ROOT_CODE) {
                children = objects(data().get("Cities"));
            } else {
                Map<String, Object> area = area(objects(data().get("Cities")), parent);
                if (area == null) {
                    return fail("地区不存在");
                }
                children = objects(area.get("Children"));
            }
            List<Object> cities = new ArrayList<>();
            for (Object o : children) {
                Map<?, ?> c = (Map<?, ?>) o;
                cities.add(map("ID", c.get("ID"), "Code", c.get("Code"), "Name", c.get("Name")));
            }
            return ok("", "HasChildren", !cities.isEmpty(), "Cities", cities);
        });
    }

    /** The fields of an add or edit: the first missing or wrong one's message, else null. */
    private static String check(StubServer.Request req) {
        if (req.param("Name").trim().isEmpty()) {
            return "请填写收货人姓名";
        }
        if (!req.param("Mobile").matches("\\d{11}")) {
            return "手机号码应为11位";
        }
        Map<String, Object> province = byId(objects(data().get("Cities")), req.longParam("ProvinceID", 0));
        Map<String, Object> city = province == null ? null : byId(objects(province.get("Children")), req.longParam("CityID", 0));
        if (city == null) {
            return "请选择所在地区";
        }
        List<Object> districts = objects(city.get("Children"));
        if (!districts.isEmpty() && byId(districts, req.longParam("DistrictID", 0)) == null) {
            return "请选择所在地区";
        }
        if (req.param("Address").trim().isEmpty()) {
            return "请填写详细地址";
        }
        return null;
    }

    private static void fill(Map<String, Object> receiver, StubServer.Request req) {
        receiver.put("Name", req.param("Name").trim());
        receiver.put("Mobile", req.param("Mobile"));
        receiver.put("Phone", req.param("Phone"));
        receiver.put("ProvinceID", req.longParam("ProvinceID", 0));
        receiver.put("CityID", req.longParam("CityID", 0));
        receiver.put("DistrictID", req.longParam("DistrictID", 0));
        receiver.put("AreaID", req.longParam("ProvinceID", 0));
        receiver.put("Address", req.param("Address").trim());
    }

    /** An add's or edit's answer: its "Receivers" holds the saved address. */
    private static Map<String, Object> saved(Map<String, Object> receiver, String message) {
        return ok(message, "Receivers", List.of(answer(receiver)));
    }

    /** The keys ReceiverInfo reads, with the names of the address's province, city and district. */
    private static Map<String, Object> answer(Map<String, Object> r) {
        Map<String, Object> province = byId(objects(data().get("Cities")), num(r.get("ProvinceID")));
        Map<String, Object> city = province == null ? null : byId(objects(province.get("Children")), num(r.get("CityID")));
        Map<String, Object> district = city == null ? null : byId(objects(city.get("Children")), num(r.get("DistrictID")));
        return map("ID", r.get("ID"), "Name", r.get("Name"), "Mobile", r.get("Mobile"), "Phone", r.get("Phone"),
                "ProvinceID", r.get("ProvinceID"), "CityID", r.get("CityID"), "DistrictID", r.get("DistrictID"),
                "AreaID", r.get("AreaID"), "Address", r.get("Address"), "ProvinceName", name(province),
                "CityName", name(city), "DistrictName", name(district));
    }

    private static String name(Map<String, Object> area) {
        return area == null ? "" : String.valueOf(area.get("Name"));
    }

    static List<Object> receivers() {
        return StubServer.list("Receivers");
    }

    /** The user's addresses, in the order they were saved. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> receiversOf(Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : receivers()) {
            Map<String, Object> r = (Map<String, Object>) o;
            if (num(r.get("UserID")) == num(user.get("UserID"))) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** The user's address named by ID; else the route answers a failure. */
    private static Map<String, Object> receiverOf(Map<String, Object> user, StubServer.Request req) throws StubServer.Fail {
        for (Map<String, Object> r : receiversOf(user)) {
            if (num(r.get("ID")) == req.longParam("ID", -1)) {
                return r;
            }
        }
        throw new StubServer.Fail("收货地址不存在");
    }

    /** The area with this code anywhere in the tree. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> area(List<Object> areas, long code) {
        for (Object o : areas) {
            Map<String, Object> a = (Map<String, Object>) o;
            if (num(a.get("Code")) == code) {
                return a;
            }
            Map<String, Object> found = area(objects(a.get("Children")), code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> byId(List<Object> areas, long id) {
        for (Object o : areas) {
            if (num(((Map<String, Object>) o).get("ID")) == id) {
                return (Map<String, Object>) o;
            }
        }
        return null;
    }
}
