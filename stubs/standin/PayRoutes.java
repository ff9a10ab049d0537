/*
 * Answers the pay and free-use paths by matching path and method in a fixed order inside answer,
 * returning null for any other path so the server can try its other route groups. Order paths read
 * and change the JSONObjects held in ListRoutes' orders list in place, locking that list while
 * they scan it, so a coupon, a binding or a paid flag set there is seen by later calls. A coupon
 * is removed from the coupons list when an order uses it, so each coupon serves one order.
 * Free-use counts for a user are created on first request with freeUses of each kind, and each
 * count POST lowers one kind by one without going below zero. Records list only orders whose
 * is_pay flag is set.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in server: the pay server's product, channel, installation, order, charge,
 * account-binding and records paths, and the free-use counts. Orders live in ListRoutes' store and
 * stay unpaid: billing does not run here, only test code may mark an order paid there. A record's
 * services expire a product's duration after the paid order that bought it.
 */
public final class PayRoutes implements StandInServer.Routes {
    /** The products for sale: id → {name, amount, service}. */
    public final Map<String, JSONObject> products = new LinkedHashMap<>();
    /** The pay channels of app 10243, in list order. */
    public final JSONArray channels = new JSONArray();
    /** Installations registered: id → device_sn. */
    public final Map<String, String> installations = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Free uses left, by user id ("0" when logged out) and then by kind ("name_analysis", "repetition"). */
    public final Map<String, Map<String, Integer>> freeCounts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Free uses a new user starts with, per kind. */
    public int freeUses = 1;
    /** Users' coupons, as the coupons path gives them plus "user_id" and "app_id"; an order that uses one uses it up. */
    public final List<JSONObject> coupons = Collections.synchronizedList(new ArrayList<>());
    /** The pay page's tip images: {"image": url}. */
    public final JSONArray tips = new JSONArray();

    public PayRoutes() {
        try {
            product("102430001", "宝宝起名VIP会员", 68f, "new_qiming_vip");
            product("102430008", "宝宝起名VIP会员(限时优惠)", 48f, "new_qiming_vip");
            product("102430002", "流行名字", 9.9f, "new_qiming_name_popular");
            product("102430003", "姓名解析(不限次数)", 19.9f, "new_qiming_name_name_analysis");
            product("102430004", "姓名深度解析", 29.9f, "new_qiming_name_name_deep_analysis");
            product("102430005", "高级筛选", 19.9f, "new_qiming_name_super_select");
            product("102430006", "起小名", 9.9f, "new_qiming_name_nick_name");
            product("102430007", "重名查询(不限次数)", 9.9f, "new_qiming_name_repeat");
            channels.put(new JSONObject().put("id", "1").put("mark", "alipay_app").put("name", "支付宝支付"));
            channels.put(new JSONObject().put("id", "2").put("mark", "wechat_app").put("name", "微信支付"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void product(String id, String name, float amount, String service) throws JSONException {
        products.put(id, new JSONObject().put("name", name).put("amount", amount).put("service", service));
    }

    @Override
    public Object answer(StandInServer server, StandInServer.Request r) throws JSONException {
        Map<String, String> q = r.params;
        String path = r.path;
        if (path.startsWith("/order_app/products/") && "GET".equals(r.method)) {
            return point(path.substring("/order_app/products/".length()));
        }
        if (path.equals("/order_app/apps/10243/channels")) {
            return page(channels);
        }
        if (path.equals("/order_app/installations") && "POST".equals(r.method)) {
            String id = "inst-" + (installations.size() + 1);
            installations.put(id, q.get("device_sn"));
            return new JSONObject().put("id", id);
        }
        if (path.equals("/order_app/orders") && "POST".equals(r.method)) {
            return createOrder(server, q);
        }
        if (path.startsWith("/order_app/orders/") && path.endsWith("/coupon")) {
            JSONObject order = order(server, path.substring("/order_app/orders/".length(), path.length() - "/coupon".length()));
            JSONObject coupon = useCoupon("code", q.get("coupon_code"), order.optString("user_id"));
            order.put("amount", discounted((float) order.getDouble("amount"), coupon)).put("coupon_id", coupon.getJSONObject("scope").getString("coupon_id"));
            return new JSONObject().put("code", 200);
        }
        if (path.startsWith("/order_app/orders/") && "GET".equals(r.method)) {
            return order(server, path.substring("/order_app/orders/".length()));
        }
        if (path.equals("/order_app/coupons") && "GET".equals(r.method)) {
            return userCoupons(q.get("user_id"), q.get("app_id"));
        }
        if (path.equals("/order_app/h5/tips")) {
            return new JSONObject().put("list", tips);
        }
        if (path.equals("/api/v1/charge")) {
            return charge(server, q);
        }
        if (path.equals("/order_app/bind/account") && "POST".equals(r.method)) {
            return bind(server, installationDevice(q.get("installation_id")), q.get("user_id"));
        }
        if (path.equals("/order_app/unbind/records/count")) {
            return new JSONObject().put("count", unbound(server, installationDevice(q.get("installation_id"))));
        }
        if (path.equals("/order_app/records") && "GET".equals(r.method) && "user".equals(q.get("entity_name"))) {
            return records(server, q.get("device_sn"), q.get("user_id"));
        }
        if (path.equals("/qmjm/app/select/count")) {
            Map<String, Integer> counts = counts(q.get("user_id"));
            return new JSONObject().put("code", 200).put("data", new JSONObject()
                    .put("name_analysis", counts.get("name_analysis")).put("repetition", counts.get("repetition")));
        }
        if (path.equals("/qmjm/app/count") && "POST".equals(r.method)) {
            Map<String, Integer> counts = counts(q.get("user_id"));
            Integer left = counts.get(q.get("type"));
            if (left == null) {
                throw new StandInServer.Failure(400, "unknown type: " + q.get("type"));
            }
            counts.put(q.get("type"), Math.max(0, left - 1));
            return new JSONObject().put("code", 200).put("data", counts.get(q.get("type")));
        }
        return null;
    }

    /** The point of one or more products joined by "-": names joined, amounts added. */
    private JSONObject point(String ids) throws JSONException {
        StringBuilder name = new StringBuilder();
        float amount = 0;
        for (String id : ids.split("-")) {
            JSONObject p = products.get(id);
            if (p == null) {
                throw new StandInServer.Failure(404, "没有这个商品: " + id);
            }
            name.append(name.length() == 0 ? "" : "+").append(p.getString("name"));
            amount += (float) p.getDouble("amount");
        }
        return new JSONObject().put("id", ids).put("name", name).put("subject", name).put("description", name)
                .put("amount", amount).put("origin_amount", amount).put("currency", "CNY").put("price_adjustment", false);
    }

    private static JSONObject page(JSONArray list) throws JSONException {
        return new JSONObject().put("list", list)
                .put("meta", new JSONObject().put("page", new JSONObject().put("total_page", 1)));
    }

    private String installationDevice(String installationId) {
        String device = installationId == null ? null : installations.get(installationId);
        if (device == null) {
            throw new StandInServer.Failure(404, "installation not found: " + installationId);
        }
        return device;
    }

    private JSONObject createOrder(StandInServer server, Map<String, String> q) throws JSONException {
        String device = installationDevice(q.get("installation_id"));
        JSONArray wanted = new JSONArray(q.get("products"));
        JSONArray list = new JSONArray();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < wanted.length(); i++) {
            JSONObject w = wanted.getJSONObject(i);
            ids.append(i == 0 ? "" : "-").append(w.getString("id"));
            JSONObject item = new JSONObject().put("id", w.getString("id"));
            if (w.has("parameters")) {
                item.put("parameters", new JSONObject(w.getString("parameters")));
            }
            list.put(item);
        }
        JSONObject point = point(ids.toString());
        String subject = q.containsKey("subject") ? q.get("subject") : point.getString("subject");
        String userId = q.get("user_id") == null ? "" : q.get("user_id");
        float amount = (float) point.getDouble("amount");
        if (q.containsKey("coupon_id")) {
            amount = discounted(amount, useCoupon("coupon_id", q.get("coupon_id"), userId));
        }
        JSONObject order = server.routes(ListRoutes.class).addOrder(device, userId, subject, list.getJSONObject(0).getString("id"));
        return order.put("subject", subject).put("description", q.containsKey("description") ? q.get("description") : subject)
                .put("amount", amount).put("coupon_id", q.get("coupon_id")).put("currency", "CNY").put("name", point.getString("name"))
                .put("channel", q.get("channel")).put("module", q.get("module"))
                .put("products", new JSONObject().put("list", list))
                .put("pay_module", new JSONObject().put("title", q.get("module")));
    }

    private JSONObject order(StandInServer server, String orderId) throws JSONException {
        synchronized (server.routes(ListRoutes.class).orders) {
            for (JSONObject o : server.routes(ListRoutes.class).orders) {
                if (orderId.equals(o.optString("order_id"))) {
                    return o;
                }
            }
        }
        throw new StandInServer.Failure(404, "订单不存在");
    }

    /** The user's coupons for the app that have not expired, soonest to expire first. */
    private JSONArray userCoupons(String userId, String appId) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
        List<JSONObject> mine = new ArrayList<>();
        synchronized (coupons) {
            for (JSONObject c : coupons) {
                if (c.optString("user_id").equals(userId) && c.optString("app_id").equals(appId) && c.optString("expired_at").compareTo(now) > 0) {
                    mine.add(c);
                }
            }
        }
        mine.sort((a, b) -> a.optString("expired_at").compareTo(b.optString("expired_at")));
        return new JSONArray(mine);
    }

    /** Takes the user's coupon with the given key ("code", or scope "coupon_id") out of the store. */
    private JSONObject useCoupon(String key, String value, String userId) throws JSONException {
        synchronized (coupons) {
            for (JSONObject c : coupons) {
                String v = "code".equals(key) ? c.optString("code") : c.getJSONObject("scope").optString("coupon_id");
                if (v.equals(value) && c.optString("user_id").equals(userId)) {
                    coupons.remove(c);
                    return c;
                }
            }
        }
        throw new StandInServer.Failure(404, "优惠券不可用: " + value);
    }

    /** The amount after the coupon: "save"/"random" take off save, "discount" keeps discount percent; max_save caps the saving. */
    private static float discounted(float amount, JSONObject coupon) throws JSONException {
        if (amount < coupon.getJSONObject("scope").optDouble("amount", 0)) {
            throw new StandInServer.Failure(400, "未满足优惠券使用金额");
        }
        float off = "discount".equals(coupon.optString("type")) ? amount * (1 - (float) coupon.optDouble("discount", 0) / 100)
                : (float) coupon.optDouble("save", 0);
        return Math.max(amount - Math.min(off, (float) coupon.optDouble("max_save", off)), 0.01f);
    }

    /** The channel's pay parameters for the order; nothing is paid by them here. */
    private JSONObject charge(StandInServer server, Map<String, String> q) throws JSONException {
        JSONObject order = order(server, q.get("order_id"));
        JSONObject channel = null;
        for (int i = 0; i < channels.length(); i++) {
            if (channels.getJSONObject(i).getString("id").equals(q.get("channel_id"))) {
                channel = channels.getJSONObject(i);
            }
        }
        if (channel == null) {
            throw new StandInServer.Failure(404, "没有这个支付方式");
        }
        String orderId = order.getString("order_id");
        String amount = String.format(java.util.Locale.US, "%.2f", order.getDouble("amount"));
        JSONObject parameters;
        if ("wechat_app".equals(channel.getString("mark"))) {
            long now = System.currentTimeMillis() / 1000;
            parameters = new JSONObject().put("appid", "wx-standin").put("partnerid", "standin")
                    .put("prepayid", "prepay-" + orderId).put("noncestr", Long.toHexString(now))
                    .put("timestamp", String.valueOf(now)).put("package", "Sign=WXPay").put("sign", "");
        } else {
            parameters = new JSONObject().put("string", "out_trade_no=" + orderId + "&total_amount=" + amount
                    + "&subject=" + order.optString("subject"));
        }
        return new JSONObject().put("parameters", parameters.toString())
                .put("charge_url", server.getBase() + "/charge/" + orderId);
    }

    /** Gives the device's orders that have no user to the user. */
    private JSONObject bind(StandInServer server, String device, String userId) throws JSONException {
        int n = 0;
        synchronized (server.routes(ListRoutes.class).orders) {
            for (JSONObject o : server.routes(ListRoutes.class).orders) {
                if (device.equals(o.optString("device_sn")) && o.optString("user_id").isEmpty() && userId != null) {
                    o.put("user_id", userId);
                    n++;
                }
            }
        }
        return new JSONObject().put("count", n);
    }

    private int unbound(StandInServer server, String device) {
        int n = 0;
        synchronized (server.routes(ListRoutes.class).orders) {
            for (JSONObject o : server.routes(ListRoutes.class).orders) {
                if (device.equals(o.optString("device_sn")) && o.optString("user_id").isEmpty() && o.optBoolean("is_pay")) {
                    n++;
                }
            }
        }
        return n;
    }

    /** One record per paid order of the device or the user, its services expiring a duration after payment. */
    private JSONObject records(StandInServer server, String device, String userId) throws JSONException {
        JSONArray list = new JSONArray();
        boolean byUser = userId != null && !userId.isEmpty();
        synchronized (server.routes(ListRoutes.class).orders) {
            for (JSONObject o : server.routes(ListRoutes.class).orders) {
                boolean mine = byUser && userId.equals(o.optString("user_id"))
                        || device != null && device.equals(o.optString("device_sn"));
                if (!mine || !o.optBoolean("is_pay")) {
                    continue;
                }
                long paid = paidSeconds(o.getString("paid_at"));
                JSONArray services = new JSONArray();
                JSONArray items = o.getJSONObject("products").getJSONArray("list");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    JSONObject p = products.get(item.getString("id"));
                    JSONObject params = item.optJSONObject("parameters");
                    long duration = params == null ? 0 : params.optLong("_duration");
                    if (p != null) {
                        services.put(new JSONObject().put("name", p.getString("service")).put("expired_at", paid + duration));
                    }
                }
                list.put(new JSONObject().put("id", o.getString("order_id"))
                        .put("services", new JSONObject().put("list", services)));
            }
        }
        return page(list);
    }

    /** paid_at as the pay server writes it ("yyyy-MM-dd HH:mm:ss"), in epoch seconds. */
    private static long paidSeconds(String paidAt) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(paidAt).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Integer> counts(String userId) {
        String key = userId == null || userId.isEmpty() ? "0" : userId;
        synchronized (freeCounts) {
            Map<String, Integer> counts = freeCounts.get(key);
            if (counts == null) {
                counts = Collections.synchronizedMap(new LinkedHashMap<>());
                counts.put("name_analysis", freeUses);
                counts.put("repetition", freeUses);
                freeCounts.put(key, counts);
            }
            return counts;
        }
    }
}
