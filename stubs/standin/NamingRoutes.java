package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server for the naming service and the pay server's person records: the name
 * list (names built from the request's surname, gender and filters out of a small character table,
 * paged), the style and poem groups, the recommended five elements, and the records store
 * (GET/POST /order_app/records for entity "qiming"), which keeps what it was sent per device or user.
 */
public final class NamingRoutes implements StandInServer.Routes {
    /** Stored person records (RecordModel JSON), by owner: the user id, else the device. */
    public final Map<String, List<JSONObject>> records = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The bodies of every name-list request, in order. */
    public final List<JSONObject> nameRequests = Collections.synchronizedList(new ArrayList<>());

    static final String[] STYLES = {"诗意", "大气", "文雅", "阳光", "温婉", "稳重"};
    static final String[] POEMS = {"诗经", "楚辞", "唐诗", "宋词"};

    /** A character of the table: text, pinyin, initial, final, tone, element, strokes, radical, structure, gender (m/f/a), style, poem. */
    static final class Zi {
        final String han, pin, shengMu, yunMu, wuXing, buShou, jieGou, sex, style, poem;
        final int tone, strokes;

        Zi(String row) {
            String[] f = row.split(",");
            han = f[0];
            pin = f[1];
            shengMu = f[2];
            yunMu = f[3];
            tone = Integer.parseInt(f[4]);
            wuXing = f[5];
            strokes = Integer.parseInt(f[6]);
            buShou = f[7];
            jieGou = f[8];
            sex = f[9];
            style = STYLES[Integer.parseInt(f[10])];
            poem = POEMS[Integer.parseInt(f[11])];
        }
    }

    static final List<Zi> TABLE = new ArrayList<>();
    static final Map<String, Zi> BY_HAN = new LinkedHashMap<>();

    static {
        String[] rows = {
                // surnames first (only their pinyin and element are used)
                "王,wáng,w,ang,2,土,4,王,单一,a,0,0", "李,lǐ,l,i,3,木,7,木,上下,a,0,0",
                "张,zhāng,zh,ang,1,火,11,弓,左右,a,0,0", "刘,liú,l,iu,2,金,15,刂,左右,a,0,0",
                "陈,chén,ch,en,2,火,16,阝,左右,a,0,0", "杨,yáng,y,ang,2,木,13,木,左右,a,0,0",
                "赵,zhào,zh,ao,4,火,14,走,左下包围,a,0,0", "周,zhōu,zh,ou,1,金,8,冂,左三包围,a,0,0",
                "欧,ōu,w,ou,1,土,15,欠,左右,a,0,0", "阳,yáng,y,ang,2,土,17,阝,左右,a,0,0",
                // given-name characters
                "子,zǐ,z,i,3,水,3,子,单一,a,2,0", "宇,yǔ,y,u,3,土,6,宀,上下,m,1,1",
                "浩,hào,h,ao,4,水,11,氵,左右,m,1,2", "轩,xuān,x,uan,1,土,10,车,左右,m,3,2",
                "博,bó,b,o,2,水,12,十,左右,m,2,3", "文,wén,w,en,2,水,4,文,单一,a,2,0",
                "泽,zé,z,e,2,水,17,氵,左右,m,5,1", "瑞,ruì,r,ui,4,金,14,王,左右,m,5,2",
                "俊,jùn,j,un,4,火,9,亻,左右,m,3,0", "明,míng,m,ing,2,火,8,日,左右,a,3,2",
                "辰,chén,ch,en,2,土,7,辰,左上包围,m,1,3", "睿,ruì,r,ui,4,金,14,目,上下,m,2,1",
                "一,yī,y,i,1,土,1,一,单一,a,5,3", "安,ān,w,an,1,土,6,宀,上下,a,4,0",
                "怡,yí,y,i,2,火,9,忄,左右,f,4,1", "欣,xīn,x,in,1,木,8,欠,左右,f,3,2",
                "雅,yǎ,y,a,3,木,12,隹,左右,f,2,0", "涵,hán,h,an,2,水,12,氵,左右,f,0,3",
                "诗,shī,sh,i,1,金,13,讠,左右,f,0,0", "婉,wǎn,w,an,3,土,11,女,左右,f,4,1",
                "清,qīng,q,ing,1,水,12,氵,左右,a,0,2", "若,ruò,r,uo,4,木,11,艹,上下,f,4,1",
                "晴,qíng,q,ing,2,火,12,日,左右,f,3,2", "思,sī,s,i,1,金,9,心,上下,a,2,3",
                "佳,jiā,j,ia,1,木,8,亻,左右,f,4,0", "嘉,jiā,j,ia,1,木,14,口,上下,a,1,0",
                "梓,zǐ,z,i,3,木,11,木,左右,a,5,0", "琪,qí,q,i,2,木,13,王,左右,f,4,2",
                "铭,míng,m,ing,2,金,14,钅,左右,m,1,3", "然,rán,r,an,2,金,12,灬,上下,a,0,3",
        };
        for (String row : rows) {
            Zi z = new Zi(row);
            TABLE.add(z);
            BY_HAN.put(z.han, z);
        }
    }

    @Override
    public Object answer(StandInServer server, StandInServer.Request r) throws JSONException {
        switch (r.path) {
            case "/order_app/records":
                if (!"qiming".equals(r.params.get("entity_name"))) {
                    return null; // the entitlement records belong to the pay routes
                }
                return "POST".equals(r.method) ? addRecord(r.params) : listRecords(r.params);
            case "/qmjm/baobaoqiming/names":
                return names(new JSONObject(r.body));
            case "/qmjm/baobaoqiming/group":
                return new JSONObject().put("code", 0).put("msg", "ok")
                        .put("data", new JSONArray("1".equals(r.params.get("type")) ? POEMS : STYLES));
            case "/qmjm/baobaoqiming/wuxing":
                return new JSONObject().put("code", 0).put("msg", "ok").put("data",
                        new JSONObject().put("wuXingList", recommendWuXing(r.params.get("birthday"))));
            default:
                return null;
        }
    }

    private static String owner(Map<String, String> q) {
        String user = q.get("user_id");
        return user != null && !user.isEmpty() ? "user:" + user : "device:" + q.get("device_sn");
    }

    private List<JSONObject> recordsOf(Map<String, String> q) {
        synchronized (records) {
            List<JSONObject> list = records.get(owner(q));
            if (list == null) {
                list = new ArrayList<>();
                records.put(owner(q), list);
            }
            return list;
        }
    }

    private JSONObject addRecord(Map<String, String> q) throws JSONException {
        JSONObject sent = new JSONObject(q.get("attributes"));
        String family = sent.optString("family_name");
        if (family.isEmpty() || !sent.has("birthday")) {
            throw new IllegalArgumentException("family_name and birthday are required");
        }
        List<JSONObject> list = recordsOf(q);
        JSONObject record = new JSONObject(sent.toString());
        String id;
        synchronized (records) {
            int n = 0;
            for (List<JSONObject> l : records.values()) {
                n += l.size();
            }
            id = "record-" + (n + 1);
            record.put("id", id);
            record.put("attributes", new JSONObject().put("list", new JSONArray().put(sent)));
            record.put("services", new JSONObject().put("list", new JSONArray()));
            list.add(record);
        }
        return new JSONObject().put("id", id);
    }

    private JSONObject listRecords(Map<String, String> q) throws JSONException {
        List<JSONObject> all = new ArrayList<>(recordsOf(q));
        int per = Math.max(1, parse(q.get("per_page"), 20));
        int page = Math.max(1, parse(q.get("page"), 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) {
            list.put(all.get(i));
        }
        int total = (all.size() + per - 1) / per;
        return new JSONObject().put("list", list)
                .put("meta", new JSONObject().put("page", new JSONObject().put("total_page", total)));
    }

    private JSONObject names(JSONObject p) throws JSONException {
        nameRequests.add(p);
        String family = p.optString("family_name");
        String sex = "0".equals(p.optString("gender")) ? "f" : "m";
        int num = p.optInt("given_name_num", 2);
        JSONObject c1 = p.optJSONObject("first_name");
        JSONObject c2 = p.optJSONObject("second_name");
        List<String> styles = strings(p.optJSONArray("feng_ge"));
        List<String> poems = strings(p.optJSONArray("shi_ci"));
        String hanZi = p.optString("han_zi", "");

        List<Zi> first = candidates(sex, c1, styles, poems);
        List<Zi> second = candidates(sex, c2, styles, poems);
        List<List<Zi>> found = new ArrayList<>();
        if (num == 1) {
            for (Zi a : first) {
                found.add(Collections.singletonList(a));
            }
        } else {
            for (Zi a : first) {
                for (Zi b : second) {
                    if (a != b && (hanZi.isEmpty() || hanZi.contains(a.han) || hanZi.contains(b.han))) {
                        List<Zi> pair = new ArrayList<>();
                        pair.add(a);
                        pair.add(b);
                        found.add(pair);
                    }
                }
            }
        }
        final int sort = p.has("sort") && !p.isNull("sort") ? p.optInt("sort") : 0;
        List<Zi> surname = new ArrayList<>();
        for (int i = 0; i < family.length(); i++) {
            Zi z = BY_HAN.get(family.substring(i, i + 1));
            surname.add(z);
        }
        Collections.sort(found, new Comparator<List<Zi>>() {
            @Override
            public int compare(List<Zi> a, List<Zi> b) {
                return score(surname, b, sort) - score(surname, a, sort);
            }
        });

        int size = Math.max(1, p.optInt("size", 10));
        int page = Math.max(1, p.optInt("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.put(item(family, surname, found.get(i)));
        }
        JSONObject data = new JSONObject().put("title", family + "姓" + ("f".equals(sex) ? "女孩" : "男孩") + "名字")
                .put("count", found.size()).put("page", page).put("pageCount", (found.size() + size - 1) / size)
                .put("nameList", list);
        return new JSONObject().put("ret", 0).put("msg", list.length() == 0 ? "没有符合条件的名字" : "ok").put("data", data);
    }

    private static List<Zi> candidates(String sex, JSONObject c, List<String> styles, List<String> poems) {
        List<Zi> out = new ArrayList<>();
        String fixed = c == null ? "" : c.optString("han_zi", "");
        for (Zi z : TABLE.subList(10, TABLE.size())) {
            if (!fixed.isEmpty()) {
                if (fixed.equals(z.han)) {
                    out.add(z);
                }
                continue;
            }
            if (!z.sex.equals("a") && !z.sex.equals(sex)) {
                continue;
            }
            if ((!styles.isEmpty() && !styles.contains(z.style)) || (!poems.isEmpty() && !poems.contains(z.poem))) {
                continue;
            }
            if (c != null && (!allows(c, "wu_xing", z.wuXing) || !allows(c, "yin_diao", String.valueOf(z.tone))
                    || !allows(c, "sheng_mu", z.shengMu) || !allows(c, "yun_mu", z.yunMu)
                    || !allows(c, "bu_shou", z.buShou) || !allows(c, "jie_gou", z.jieGou)
                    || z.strokes < c.optInt("bi_hua_min", 0) || z.strokes > c.optInt("bi_hua_max", 99))) {
                continue;
            }
            out.add(z);
        }
        if (!fixed.isEmpty() && out.isEmpty() && fixed.length() == 1) {
            out.add(new Zi(fixed + ",,,,1,土,1,一,单一,a,0,0"));
        }
        return out;
    }

    private static boolean allows(JSONObject c, String key, String value) {
        List<String> wanted = strings(c.optJSONArray(key));
        return wanted.isEmpty() || wanted.contains(value);
    }

    private static List<String> strings(JSONArray a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            out.add(a.optString(i));
        }
        return out;
    }

    /** Plain sub-scores (0-100): tones that vary and end level, strokes near 16, elements that differ. */
    private static int[] scores(List<Zi> surname, List<Zi> given) {
        List<Zi> all = new ArrayList<>(surname);
        all.addAll(given);
        int tones = 60, strokes = 0, elements = 60;
        for (int i = 1; i < all.size(); i++) {
            Zi a = all.get(i - 1), b = all.get(i);
            if (a != null && b != null) {
                tones += a.tone != b.tone ? 12 : 0;
                elements += !a.wuXing.equals(b.wuXing) ? 15 : 0;
            }
        }
        tones += given.get(given.size() - 1).tone <= 2 ? 10 : 0;
        for (Zi z : given) {
            strokes += z.strokes;
        }
        int shape = 100 - Math.min(40, Math.abs(strokes - 16) * 3);
        tones = Math.min(100, tones);
        elements = Math.min(100, elements);
        return new int[]{(tones + shape + elements) / 3, tones, shape, elements};
    }

    /** The score a sort type orders by: 1 match (overall), 2 rhythm, 3 shape, 4 elements; else overall. */
    private static int score(List<Zi> surname, List<Zi> given, int sort) {
        int[] s = scores(surname, given);
        return sort >= 2 && sort <= 4 ? s[sort - 1] : s[0];
    }

    private static JSONObject item(String family, List<Zi> surname, List<Zi> given) throws JSONException {
        JSONArray words = new JSONArray();
        for (int i = 0; i < family.length(); i++) {
            Zi z = surname.get(i);
            words.put(new JSONObject().put("name", family.substring(i, i + 1))
                    .put("pinyin", z == null ? "" : z.pin).put("wuxing", z == null ? "" : z.wuXing));
        }
        for (Zi z : given) {
            words.put(new JSONObject().put("name", z.han).put("pinyin", z.pin).put("wuxing", z.wuXing));
        }
        int[] s = scores(surname, given);
        return new JSONObject().put("wordList", words).put("type", 0)
                .put("scoreContent", new JSONObject().put("title", "综合评分").put("dec", "综合评分 " + s[0]))
                .put("yinLvScoreContent", new JSONObject().put("title", "音律").put("dec", "音律 " + s[1]))
                .put("jieGouScoreContent", new JSONObject().put("title", "字形").put("dec", "字形 " + s[2]))
                .put("wuXingScoreContent", new JSONObject().put("title", "五行").put("dec", "五行 " + s[3]));
    }

    /** The element of the birth year's stem and the one that feeds it. */
    private static JSONArray recommendWuXing(String birthday) {
        String[] order = {"木", "火", "土", "金", "水"};
        int year = birthday != null && birthday.length() >= 4 ? Integer.parseInt(birthday.substring(0, 4))
                : Calendar.getInstance().get(Calendar.YEAR);
        int element = ((year - 4) % 10 + 10) % 10 / 2;
        return new JSONArray().put(order[element]).put(order[(element + 4) % 5]);
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
