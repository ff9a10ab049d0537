package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: popular names, nicknames and the paid-orders list,
 * with the orders the server holds. An order is created unpaid; only test code marks it paid.
 */
public final class ListRoutes implements StandInServer.Routes {
    /** Given-name characters with their pinyin and a heat weight: boys' then girls'. */
    private static final String[][] BOY = {
            {"浩", "hào", "96"}, {"宇", "yǔ", "93"}, {"轩", "xuān", "90"}, {"泽", "zé", "88"}, {"睿", "ruì", "85"},
            {"辰", "chén", "83"}, {"博", "bó", "80"}, {"俊", "jùn", "77"}, {"铭", "míng", "74"}, {"远", "yuǎn", "70"}};
    private static final String[][] GIRL = {
            {"欣", "xīn", "95"}, {"怡", "yí", "92"}, {"涵", "hán", "90"}, {"诗", "shī", "87"}, {"雅", "yǎ", "84"},
            {"琪", "qí", "82"}, {"若", "ruò", "79"}, {"可", "kě", "76"}, {"悦", "yuè", "73"}, {"宁", "níng", "70"}};
    private static final String[][] SURNAMES = {
            {"王", "wáng"}, {"李", "lǐ"}, {"张", "zhāng"}, {"刘", "liú"}, {"陈", "chén"}, {"杨", "yáng"},
            {"黄", "huáng"}, {"赵", "zhào"}, {"吴", "wú"}, {"周", "zhōu"}, {"林", "lín"}, {"徐", "xú"}};
    /** Nickname characters (said twice) with their meaning: boys' then girls'. */
    private static final String[][] BOY_NICK = {
            {"乐", "快乐无忧"}, {"壮", "身体强壮"}, {"安", "一生平安"}, {"豆", "小巧机灵"}, {"阳", "阳光开朗"}, {"虎", "虎头虎脑、勇敢"}};
    private static final String[][] GIRL_NICK = {
            {"甜", "甜美可人"}, {"朵", "如花朵般美丽"}, {"萌", "天真可爱"}, {"悠", "从容自在"}, {"月", "温柔明亮"}, {"糖", "生活甜蜜"}};
    private static final String[] SEASON = {"冬", "春", "春", "春", "夏", "夏", "夏", "秋", "秋", "秋", "冬", "冬"};

    /** Entries in a popular list before it ends. */
    private static final int POPULAR_MAX = 24;

    /** The orders the server holds, as the pay server returns them, oldest first. */
    public final List<JSONObject> orders = Collections.synchronizedList(new ArrayList<>());

    /** Creates an unpaid order for the device or user and returns it. */
    public JSONObject addOrder(String deviceSn, String userId, String subject, String productId) throws JSONException {
        synchronized (orders) {
            String id = "SO" + (1000 + orders.size() + 1);
            JSONObject o = new JSONObject().put("id", id).put("order_id", id).put("subject", subject)
                    .put("name", subject).put("amount", 0).put("currency", "CNY").put("is_pay", false)
                    .put("device_sn", deviceSn == null ? "" : deviceSn).put("user_id", userId == null ? "" : userId)
                    .put("products", new JSONObject().put("list", new JSONArray().put(new JSONObject().put("id", productId))));
            orders.add(o);
            return o;
        }
    }

    @Override
    public Object answer(StandInServer server, StandInServer.Request r) throws JSONException {
        Map<String, String> q = r.params;
        switch (r.path) {
            case "/qmjm/baobaoqiming/liuxingname":
                return popular(q);
            case "/qmjm/app/nickname":
                return nicknames(q);
            case "/order_app/orders":
                return "GET".equals(r.method) ? paidOrders(q) : null;
            default:
                return null;
        }
    }

    /** Names (type 0: surname + two characters), characters (1) or pinyin pairs (2), hottest first, paged. */
    private JSONObject popular(Map<String, String> q) throws JSONException {
        String surname = q.containsKey("family_name") ? q.get("family_name") : "";
        String[][] table = "0".equals(q.get("gender")) ? GIRL : BOY;
        int type = parseInt(q.get("type"), 0);
        int page = Math.max(1, parseInt(q.get("page"), 1));
        int size = Math.max(1, parseInt(q.get("size"), 8));
        List<Object[]> all = new ArrayList<>(); // {heat, zi list or null, pinyin list}
        if (type == 1) {
            for (String[] c : table) {
                all.add(new Object[]{Integer.parseInt(c[2]), list(c[0]), list(c[1])});
            }
        } else {
            for (String[] a : table) {
                for (String[] b : table) {
                    if (a != b) {
                        int heat = (Integer.parseInt(a[2]) + Integer.parseInt(b[2])) / 2;
                        all.add(type == 2 ? new Object[]{heat, null, list(a[1], b[1])}
                                : new Object[]{heat, list(surname, a[0], b[0]), list(surnamePinyin(surname), a[1], b[1])});
                    }
                }
            }
        }
        all.sort((x, y) -> (Integer) y[0] - (Integer) x[0]);
        int count = Math.min(all.size(), POPULAR_MAX);
        int pageCount = (count + size - 1) / size;
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(count, page * size); i++) {
            Object[] e = all.get(i);
            JSONObject item = new JSONObject().put("pingYin", e[2])
                    .put("scoreContent", new JSONObject().put("title", "热度").put("dec", "第" + (i + 1) + "名 · 热度 " + e[0]));
            if (e[1] != null) {
                item.put("zi", e[1]);
            }
            list.put(item);
        }
        String title = type == 0 ? surname + "姓流行名字" : type == 1 ? "流行用字" : "流行读音";
        return new JSONObject().put("ret", 0).put("msg", "ok").put("data", new JSONObject().put("title", title)
                .put("count", count).put("page", page).put("pageCount", pageCount).put("list", list));
    }

    /** Six nicknames for the gender, starting at the birthday's day, each meaning told with the birth season. */
    private JSONObject nicknames(Map<String, String> q) throws JSONException {
        String[][] table = "0".equals(q.get("gender")) ? GIRL_NICK : BOY_NICK;
        String birthday = q.containsKey("birthday") ? q.get("birthday") : "";
        int month = birthday.length() >= 6 ? parseInt(birthday.substring(4, 6), 1) : 1;
        int day = birthday.length() >= 8 ? parseInt(birthday.substring(6, 8), 1) : 1;
        String season = SEASON[Math.max(0, Math.min(11, month - 1))];
        JSONArray data = new JSONArray();
        for (int i = 0; i < table.length; i++) {
            String[] c = table[(day + i) % table.length];
            data.put(new JSONObject().put("name", c[0] + c[0])
                    .put("meaning", "“" + c[0] + "”寓意" + c[1] + "；" + season + "天出生的宝宝，愿其" + c[1] + "。"));
        }
        return new JSONObject().put("data", data);
    }

    /** The paid orders of the device or user, newest first, paged. */
    private JSONObject paidOrders(Map<String, String> q) throws JSONException {
        String device = q.get("device_sn");
        String user = q.get("user_id");
        int page = Math.max(1, parseInt(q.get("page"), 1));
        int perPage = Math.max(1, parseInt(q.get("per_page"), 20));
        List<JSONObject> mine = new ArrayList<>();
        synchronized (orders) {
            for (JSONObject o : orders) {
                boolean owner = device != null && device.equals(o.optString("device_sn"))
                        || user != null && !user.isEmpty() && user.equals(o.optString("user_id"));
                if (owner && o.optBoolean("is_pay")) {
                    mine.add(0, o);
                }
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) {
            list.put(mine.get(i));
        }
        int totalPage = Math.max(1, (mine.size() + perPage - 1) / perPage);
        return new JSONObject().put("list", list).put("meta", new JSONObject().put("page",
                new JSONObject().put("total_page", totalPage).put("current_page", page).put("per_page", perPage)));
    }

    private static String surnamePinyin(String surname) {
        for (String[] s : SURNAMES) {
            if (s[0].equals(surname)) {
                return s[1];
            }
        }
        return surname;
    }

    private static JSONArray list(String... values) {
        JSONArray a = new JSONArray();
        for (String v : values) {
            a.put(v);
        }
        return a;
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
