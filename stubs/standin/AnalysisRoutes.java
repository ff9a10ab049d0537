package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: the name analysis (GET /qmjm/baobaoqiming/jiexi), computed plainly
 * from a small character table (pinyin and tone, strokes, radical, five element, structure) and a
 * small poem table; the same-name figures are derived from the characters' table weights. (The
 * free-use counts, /qmjm/app/select/count and /qmjm/app/count, are PayRoutes'.)
 */
public final class AnalysisRoutes implements StandInServer.Routes {
    /** char, pinyin (tone mark), tone 1-4, strokes, radical, element, structure, weight 1-9, male share %, meaning. */
    private static final String[][] CHARS = {
            {"王", "wáng", "2", "4", "王", "土", "单一", "9", "50", "君主，统领；喻出众"},
            {"李", "lǐ", "3", "7", "木", "木", "上下", "9", "50", "李树，果木；喻桃李满门"},
            {"张", "zhāng", "1", "7", "弓", "火", "左右", "9", "50", "张开，伸展；喻舒展有为"},
            {"刘", "liú", "2", "6", "刂", "金", "左右", "8", "50", "古兵器；喻刚毅"},
            {"陈", "chén", "2", "7", "阝", "火", "左右", "8", "50", "陈列，陈述；喻条理分明"},
            {"杨", "yáng", "2", "7", "木", "木", "左右", "7", "50", "杨树；喻挺拔向上"},
            {"赵", "zhào", "4", "9", "走", "火", "左下包围", "6", "50", "古国名；喻源远流长"},
            {"黄", "huáng", "2", "11", "黄", "土", "上下", "6", "50", "黄色，土地之色；喻富足"},
            {"周", "zhōu", "1", "8", "冂", "金", "上三包围", "6", "50", "周全，周到；喻完满"},
            {"吴", "wú", "2", "7", "口", "木", "上下", "6", "50", "古国名；喻声名远扬"},
            {"徐", "xú", "2", "10", "彳", "金", "左右", "5", "50", "缓慢，从容；喻稳重"},
            {"孙", "sūn", "1", "6", "子", "水", "左右", "5", "50", "子孙；喻家族绵延"},
            {"林", "lín", "2", "8", "木", "木", "左右", "5", "50", "树林；喻人才济济"},
            {"何", "hé", "2", "7", "亻", "木", "左右", "4", "50", "疑问之词；喻好学善问"},
            {"高", "gāo", "1", "10", "高", "木", "上下", "4", "50", "高大，高远；喻志向远大"},
            {"马", "mǎ", "3", "3", "马", "水", "单一", "4", "50", "骏马；喻奔腾向前"},
            {"欧", "ōu", "1", "8", "欠", "土", "左右", "2", "50", "复姓欧阳之首字"},
            {"阳", "yáng", "2", "6", "阝", "土", "左右", "5", "55", "太阳，光明；喻开朗温暖"},
            {"司", "sī", "1", "5", "口", "金", "右上包围", "2", "50", "主管，掌管；喻担当"},
            {"小", "xiǎo", "3", "3", "小", "金", "单一", "6", "55", "细小，谦和；喻谦逊"},
            {"明", "míng", "2", "8", "日", "火", "左右", "8", "70", "光明，明亮；喻聪慧通达"},
            {"华", "huá", "2", "6", "十", "水", "上下", "7", "60", "繁盛，光彩；喻才华出众"},
            {"伟", "wěi", "3", "6", "亻", "土", "左右", "7", "90", "伟大，雄壮；喻成就非凡"},
            {"芳", "fāng", "1", "7", "艹", "木", "上下", "6", "10", "花草的香气；喻品德美好"},
            {"娜", "nà", "4", "9", "女", "火", "左右", "5", "5", "柔美多姿；喻婀娜动人"},
            {"静", "jìng", "4", "14", "青", "金", "左右", "6", "15", "安静，沉静；喻娴雅端庄"},
            {"丽", "lì", "4", "7", "一", "火", "上下", "6", "10", "美丽，华丽；喻秀美"},
            {"强", "qiáng", "2", "12", "弓", "木", "左右", "6", "90", "强大，有力；喻坚韧"},
            {"磊", "lěi", "3", "15", "石", "土", "品字", "5", "95", "石多，光明磊落；喻胸怀坦荡"},
            {"军", "jūn", "1", "6", "冖", "木", "上下", "6", "95", "军队，统帅；喻英武"},
            {"洋", "yáng", "2", "9", "氵", "水", "左右", "5", "80", "海洋，盛大；喻胸怀宽广"},
            {"勇", "yǒng", "3", "9", "力", "土", "上下", "5", "95", "勇敢；喻无畏"},
            {"杰", "jié", "2", "8", "木", "木", "上下", "6", "90", "杰出，才能出众之人"},
            {"涛", "tāo", "1", "10", "氵", "水", "左右", "5", "90", "大波浪；喻气势磅礴"},
            {"超", "chāo", "1", "12", "走", "金", "左下包围", "5", "90", "超越，出众；喻卓越"},
            {"秀", "xiù", "4", "7", "禾", "金", "上下", "5", "20", "秀美，优异；喻清秀聪颖"},
            {"霞", "xiá", "2", "17", "雨", "水", "上下", "4", "10", "彩霞；喻绚丽多彩"},
            {"平", "píng", "2", "5", "干", "水", "单一", "5", "60", "平安，平和；喻安稳"},
            {"英", "yīng", "1", "8", "艹", "木", "上下", "6", "40", "花，杰出之人；喻英华出众"},
            {"文", "wén", "2", "4", "文", "水", "单一", "7", "65", "文采，文雅；喻知书达理"},
            {"辉", "huī", "1", "12", "光", "水", "左右", "5", "80", "光辉；喻前程光明"},
            {"子", "zǐ", "3", "3", "子", "水", "单一", "7", "55", "古时对人的尊称；喻有德之人"},
            {"轩", "xuān", "1", "7", "车", "土", "左右", "6", "85", "气度不凡；喻器宇轩昂"},
            {"涵", "hán", "2", "11", "氵", "水", "左右", "6", "35", "包容，涵养；喻有修养"},
            {"浩", "hào", "4", "10", "氵", "水", "左右", "6", "90", "浩大，广阔；喻胸襟开阔"},
            {"宇", "yǔ", "3", "6", "宀", "土", "上下", "6", "85", "屋宇，天地；喻气度宏大"},
            {"然", "rán", "2", "12", "灬", "金", "上下", "5", "50", "如此，自然；喻坦然从容"},
            {"怡", "yí", "2", "8", "忄", "土", "左右", "5", "10", "和悦，愉快；喻心境安乐"},
            {"欣", "xīn", "1", "8", "欠", "木", "左右", "6", "20", "喜悦；喻欣欣向荣"},
            {"雨", "yǔ", "3", "8", "雨", "水", "单一", "6", "35", "雨露；喻滋润恩泽"},
            {"梓", "zǐ", "3", "11", "木", "木", "左右", "6", "55", "梓树，故乡；喻栋梁之材"},
            {"思", "sī", "1", "9", "心", "金", "上下", "6", "35", "思考，思念；喻聪慧有情"},
            {"睿", "ruì", "4", "14", "目", "金", "上下", "5", "75", "睿智，通达；喻明智"},
            {"晨", "chén", "2", "11", "日", "金", "上下", "5", "65", "清晨；喻朝气蓬勃"},
            {"诗", "shī", "1", "8", "讠", "金", "左右", "5", "20", "诗歌；喻文采风雅"},
            {"月", "yuè", "4", "4", "月", "木", "单一", "5", "20", "月亮；喻皎洁温柔"},
            {"春", "chūn", "1", "9", "日", "木", "上下", "5", "50", "春天；喻生机盎然"},
            {"风", "fēng", "1", "4", "几", "水", "上三包围", "5", "70", "风；喻风度翩翩"},
            {"山", "shān", "1", "3", "山", "土", "单一", "5", "80", "高山；喻稳重可靠"},
            {"安", "ān", "1", "6", "宀", "土", "上下", "6", "50", "平安，安定；喻安宁祥和"},
            {"清", "qīng", "1", "11", "氵", "水", "左右", "5", "50", "清澈，清白；喻品行高洁"},
            {"嘉", "jiā", "1", "14", "口", "木", "上下", "5", "50", "美好，嘉奖；喻嘉言懿行"},
            {"云", "yún", "2", "4", "二", "水", "上下", "5", "40", "白云；喻高远飘逸"},
            {"海", "hǎi", "3", "10", "氵", "水", "左右", "5", "85", "大海；喻胸怀博大"},
            {"天", "tiān", "1", "4", "大", "火", "单一", "5", "75", "天空；喻志存高远"},
            {"心", "xīn", "1", "4", "心", "金", "单一", "5", "30", "心灵；喻真诚善良"},
            {"白", "bái", "2", "5", "白", "水", "单一", "4", "50", "洁白；喻纯洁坦荡"},
            {"光", "guāng", "1", "6", "儿", "火", "上下", "5", "75", "光明，光彩；喻前途光明"},
            {"花", "huā", "1", "7", "艹", "木", "上下", "4", "5", "花朵；喻美丽芬芳"},
            {"江", "jiāng", "1", "6", "氵", "水", "左右", "5", "75", "江河；喻奔流不息"},
            {"玉", "yù", "4", "5", "王", "木", "单一", "5", "20", "美玉；喻温润高洁"},
            {"远", "yuǎn", "3", "7", "辶", "土", "左下包围", "5", "80", "遥远，长远；喻志向远大"},
            {"志", "zhì", "4", "7", "心", "火", "上下", "5", "85", "志向；喻有抱负"},
            {"兰", "lán", "2", "5", "八", "木", "上下", "5", "10", "兰花；喻高雅脱俗"},
            {"梅", "méi", "2", "11", "木", "木", "左右", "4", "10", "梅花；喻坚韧不屈"},
            {"一", "yī", "1", "1", "一", "土", "单一", "5", "60", "第一，专一；喻始终如一"},
            {"新", "xīn", "1", "13", "斤", "金", "左右", "5", "60", "新的；喻日新月异"},
            {"星", "xīng", "1", "9", "日", "金", "上下", "5", "50", "星辰；喻闪耀出众"},
            {"雪", "xuě", "3", "11", "雨", "水", "上下", "4", "20", "白雪；喻纯洁无瑕"},
            {"青", "qīng", "1", "8", "青", "木", "上下", "5", "50", "青色，青春；喻朝气"},
            {"乐", "lè", "4", "5", "丿", "火", "单一", "5", "55", "快乐；喻乐观开朗"},
    };

    /** title, author, dynasty, text (classical poems). */
    private static final String[][] POEMS = {
            {"静夜思", "李白", "唐", "床前明月光，疑是地上霜。举头望明月，低头思故乡。"},
            {"春晓", "孟浩然", "唐", "春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。"},
            {"登鹳雀楼", "王之涣", "唐", "白日依山尽，黄河入海流。欲穷千里目，更上一层楼。"},
            {"江雪", "柳宗元", "唐", "千山鸟飞绝，万径人踪灭。孤舟蓑笠翁，独钓寒江雪。"},
            {"山居秋暝", "王维", "唐", "空山新雨后，天气晚来秋。明月松间照，清泉石上流。竹喧归浣女，莲动下渔舟。随意春芳歇，王孙自可留。"},
            {"咏柳", "贺知章", "唐", "碧玉妆成一树高，万条垂下绿丝绦。不知细叶谁裁出，二月春风似剪刀。"},
            {"春夜喜雨", "杜甫", "唐", "好雨知时节，当春乃发生。随风潜入夜，润物细无声。野径云俱黑，江船火独明。晓看红湿处，花重锦官城。"},
            {"鹿柴", "王维", "唐", "空山不见人，但闻人语响。返景入深林，复照青苔上。"},
            {"相思", "王维", "唐", "红豆生南国，春来发几枝。愿君多采撷，此物最相思。"},
            {"黄鹤楼送孟浩然之广陵", "李白", "唐", "故人西辞黄鹤楼，烟花三月下扬州。孤帆远影碧空尽，唯见长江天际流。"},
            {"早发白帝城", "李白", "唐", "朝辞白帝彩云间，千里江陵一日还。两岸猿声啼不住，轻舟已过万重山。"},
            {"出塞", "王昌龄", "唐", "秦时明月汉时关，万里长征人未还。但使龙城飞将在，不教胡马度阴山。"},
            {"游子吟", "孟郊", "唐", "慈母手中线，游子身上衣。临行密密缝，意恐迟迟归。谁言寸草心，报得三春晖。"},
            {"赋得古原草送别", "白居易", "唐", "离离原上草，一岁一枯荣。野火烧不尽，春风吹又生。远芳侵古道，晴翠接荒城。又送王孙去，萋萋满别情。"},
            {"望岳", "杜甫", "唐", "岱宗夫如何，齐鲁青未了。造化钟神秀，阴阳割昏晓。荡胸生曾云，决眦入归鸟。会当凌绝顶，一览众山小。"},
            {"绝句", "杜甫", "唐", "两个黄鹂鸣翠柳，一行白鹭上青天。窗含西岭千秋雪，门泊东吴万里船。"},
            {"竹石", "郑燮", "清", "咬定青山不放松，立根原在破岩中。千磨万击还坚劲，任尔东西南北风。"},
            {"题西林壁", "苏轼", "宋", "横看成岭侧成峰，远近高低各不同。不识庐山真面目，只缘身在此山中。"},
            {"关雎", "佚名", "先秦", "关关雎鸠，在河之洲。窈窕淑女，君子好逑。"},
    };

    /** The most common surnames, most common first. */
    private static final String SURNAME_RANK = "王李张刘陈杨黄赵吴周徐孙马胡朱郭何罗高林";
    private static final String[] PROVINCES = {"广东", "山东", "河南", "四川", "江苏", "河北", "湖南", "浙江", "安徽", "湖北"};
    private static final String[] ELEMENTS = {"木", "火", "土", "金", "水"};
    private static final String[] TONE_NAMES = {"阴平", "阳平", "上声", "去声"};

    private static final Map<String, String[]> TABLE = new HashMap<>();

    static {
        for (String[] c : CHARS) {
            TABLE.put(c[0], c);
        }
    }

    @Override
    public Object answer(StandInServer server, StandInServer.Request r) throws JSONException {
        switch (r.path) {
            case "/qmjm/baobaoqiming/jiexi":
                return new JSONObject().put("code", 0).put("msg", "ok").put("data", analyse(r.params));
            default:
                return null;
        }
    }

    /** The report, or JSONObject.NULL when a character is not in the table ("no result"). */
    private static Object analyse(Map<String, String> q) throws JSONException {
        String name = q.getOrDefault("name", "");
        int given = parse(q.get("mingNum"), 1);
        if (name.length() < 2 || given < 1 || given >= name.length()) {
            return JSONObject.NULL;
        }
        List<String[]> chars = new ArrayList<>();
        for (int i = 0; i < name.length(); i++) {
            String[] c = TABLE.get(name.substring(i, i + 1));
            if (c == null) {
                return JSONObject.NULL;
            }
            chars.add(c);
        }
        int surnameLength = name.length() - given;
        boolean female = "0".equals(q.get("gender"));
        String birthday = q.getOrDefault("birthday", "");
        String yearElement = birthday.length() >= 4 ? ELEMENTS[((birthday.charAt(3) - '0') / 2 + 3) % 5] : null;

        JSONArray words = new JSONArray();
        JSONArray hanZi = new JSONArray();
        JSONArray pinyins = new JSONArray();
        JSONArray tones = new JSONArray();
        JSONArray toneNames = new JSONArray();
        JSONArray levels = new JSONArray();
        JSONArray initials = new JSONArray();
        JSONArray finals = new JSONArray();
        JSONArray initialKinds = new JSONArray();
        JSONArray finalKinds = new JSONArray();
        JSONArray characters = new JSONArray();
        JSONArray shapes = new JSONArray();
        JSONArray strokes = new JSONArray();
        List<String> meanings = new ArrayList<>();
        for (int i = 0; i < chars.size(); i++) {
            String[] c = chars.get(i);
            String plain = plain(c[1]);
            String initial = initial(plain);
            words.put(new JSONObject().put("name", c[0]).put("pinyin", c[1]).put("wuxing", c[5]));
            hanZi.put(new JSONObject().put("character", c[0]).put("pinYin", c[1]).put("buShou", c[4])
                    .put("biHua", Integer.parseInt(c[3])).put("shuXing", c[5]).put("jieShi", c[9])
                    .put("isLastName", i < surnameLength));
            pinyins.put(c[1]);
            tones.put(c[1]);
            toneNames.put(TONE_NAMES[Integer.parseInt(c[2]) - 1]);
            levels.put(Integer.parseInt(c[2]));
            initials.put(new JSONArray().put(initial).put(plain.substring(initial.length())));
            finals.put(new JSONArray().put(initial).put(plain.substring(initial.length())));
            initialKinds.put(initialKind(initial));
            finalKinds.put(finalKind(initial, plain.substring(initial.length())));
            characters.put(c[0]);
            shapes.put(c[6]);
            strokes.put(c[3]);
            if (i >= surnameLength) {
                meanings.add("「" + c[0] + "」" + c[9] + "。");
            }
        }

        // Tone score: each change of tone between neighbours counts, a repeated tone costs.
        int toneScore = 70;
        int strokeScore = 90;
        int elementScore = 75;
        for (int i = 1; i < chars.size(); i++) {
            String[] a = chars.get(i - 1);
            String[] b = chars.get(i);
            toneScore += a[2].equals(b[2]) ? -8 : 12;
            strokeScore -= Math.abs(Integer.parseInt(a[3]) - Integer.parseInt(b[3]));
            int d = (index(b[5]) - index(a[5]) + 5) % 5;
            elementScore += d == 1 ? 10 : d == 0 ? 3 : d == 2 ? -6 : 0;
        }
        for (int i = surnameLength; i < chars.size(); i++) {
            if (chars.get(i)[5].equals(yearElement)) {
                elementScore += 5;
            }
            if (female == Integer.parseInt(chars.get(i)[8]) < 50) {
                toneScore += 3;
            }
        }
        toneScore = clamp(toneScore);
        strokeScore = clamp(strokeScore);
        elementScore = clamp(elementScore);
        int total = (toneScore + strokeScore + elementScore) / 3;

        int rank = surnameLength == 1 ? SURNAME_RANK.indexOf(name.charAt(0)) : -1;
        String givenName = name.substring(surnameLength);
        JSONArray givenChars = new JSONArray();
        for (int i = 0; i < givenName.length(); i++) {
            givenChars.put(givenName.substring(i, i + 1));
        }
        JSONArray poems = poems(givenName);

        String toneText = "声调为" + join(toneNames) + (toneScore >= 80 ? "，起伏错落，读来响亮。" : "，声调相近，读来略显平淡。");
        JSONObject yinLv = new JSONObject().put("title", "音律分析").put("dec", new JSONObject()
                .put("pinYi", pinyins)
                .put("yinDiaoZuHeContent", new JSONObject().put("title", "声调组合").put("dec", new JSONObject()
                        .put("tone", tones).put("yinDiao", toneNames).put("level", levels)
                        .put("analyzeContent", listDec("声调分析", toneText))
                        .put("jianYiContent", listDec("起名建议", "相邻字宜平仄相间。", "查看音律最佳的名字"))))
                .put("shengMuZuHeContent", new JSONObject().put("title", "声母组合").put("dec", new JSONObject()
                        .put("shengMu", initials).put("faYin", initialKinds).put("syllableType", 0)
                        .put("analyzeContent", listDec("声母分析", "声母发音部位依次为" + join(initialKinds) + "。"))
                        .put("jianYiContent", listDec("起名建议", "相邻字声母宜发音部位不同。", "查看声母搭配最佳的名字"))))
                .put("yunMuZuHeContent", new JSONObject().put("title", "韵母组合").put("dec", new JSONObject()
                        .put("yunMu", finals).put("faYin", finalKinds).put("syllableType", 1)
                        .put("analyzeContent", listDec("韵母分析", "韵母依次为" + join(finalKinds) + "。"))
                        .put("jianYiContent", listDec("起名建议", "相邻字韵母宜开合相间。", "查看韵母搭配最佳的名字"))))
                .put("analyzeContent", new JSONObject().put("title", "音律总评").put("dec", "音律得分" + toneScore + "分。")));

        JSONObject jieGou = new JSONObject().put("title", "字形结构").put("dec", new JSONObject()
                .put("character", characters).put("jiegou", shapes).put("biHua", strokes)
                .put("ziXingContent", new JSONObject().put("title", "字形").put("dec", "结构依次为" + join(shapes) + "。"))
                .put("biHuaContent", new JSONObject().put("title", "笔画").put("dec", "笔画依次为" + join(strokes) + "画。"))
                .put("jianYiContent", listDec("起名建议", "笔画宜繁简相间，结构宜有变化。", "查看字形最佳的名字"))
                .put("analyzeContent", new JSONObject().put("title", "字形总评").put("dec", "字形得分" + strokeScore + "分。")));

        JSONObject yiYi = new JSONObject().put("title", "字形音义")
                .put("yuYi", listDec("寓意", String.join("", meanings)))
                .put("paiMing", new JSONObject().put("title", "姓氏排名").put("dec", rank < 0 ? "20+" : String.valueOf(rank + 1)))
                .put("hanZiJieShiContent", new JSONObject().put("title", "汉字解释").put("dec", hanZi))
                .put("yinLvContent", yinLv)
                .put("ziXingJieGouContent", jieGou);
        if (poems.length() > 0) {
            yiYi.put("shiCiDianGuContent", new JSONObject().put("title", "诗词典故")
                    .put("dec", new JSONObject().put("name", givenChars).put("shiCiDianGuList", poems)));
        }

        return new JSONObject()
                .put("title", name)
                .put("wordList", words)
                .put("gender", q.getOrDefault("gender", ""))
                .put("birthday", birthday)
                .put("xingMingDeFen", new JSONObject().put("zongHeScore", String.valueOf(total))
                        .put("scores", new JSONArray()
                                .put(new JSONObject().put("title", "音律").put("dec", String.valueOf(toneScore)))
                                .put(new JSONObject().put("title", "字形").put("dec", String.valueOf(strokeScore)))
                                .put(new JSONObject().put("title", "五行").put("dec", String.valueOf(elementScore)))))
                .put("ziXingYinYi", yiYi)
                .put("chongMingAnalysis", sameName(name, chars, surnameLength))
                .put("xingGeSuZao", traits("性格塑造", new String[]{"性格特点", "性格优势", "成长建议"}, chars, surnameLength, new String[]{"开朗", "沉稳", "细心", "果断"}))
                .put("renJiJiaoWang", traits("人际交往", new String[]{"交往风格", "人际优势", "相处建议"}, chars, surnameLength, new String[]{"亲和", "坦诚", "包容", "合作"}))
                .put("zhiYeAnalysis", traits("职业分析", new String[]{"职业倾向", "适合行业", "发展建议"}, chars, surnameLength, new String[]{"教育", "技术", "管理", "艺术"}));
    }

    /** Same-name figures: count from the characters' weights, gender ratio from their male shares, regions. */
    private static JSONObject sameName(String name, List<String[]> chars, int surnameLength) throws JSONException {
        long count = 1;
        int male = 0;
        int n = 0;
        for (int i = 0; i < chars.size(); i++) {
            int w = Integer.parseInt(chars.get(i)[7]);
            count *= i < surnameLength ? w * 1000L : w * w;
            if (i >= surnameLength) {
                male += Integer.parseInt(chars.get(i)[8]);
                n++;
            }
        }
        count = count / Math.max(1, (chars.size() - surnameLength - 1) * 40L);
        male = male / n;
        int seed = 0;
        for (String[] c : chars) {
            seed += c[0].codePointAt(0);
        }
        JSONArray provinces = new JSONArray();
        JSONArray values = new JSONArray();
        JSONArray percents = new JSONArray();
        long left = count;
        int share = 30;
        for (int i = 0; i < 5; i++) {
            long v = i == 4 ? left * 20 / 100 : count * share / 100;
            provinces.put(PROVINCES[(seed + i * 3) % PROVINCES.length]);
            values.put(v);
            percents.put(share + "%");
            left -= v;
            share = share * 2 / 3;
        }
        JSONArray graphs = new JSONArray()
                .put(new JSONObject().put("title", "全国同名人数")
                        .put("percent", new JSONArray().put("全国与" + name + "同名同姓的人约有")).put("values", new JSONArray().put(count)))
                .put(new JSONObject().put("title", "分布最多的省份：" + provinces.getString(0)).put("labels", provinces)
                        .put("values", values).put("percent", percents))
                .put(new JSONObject().put("title", "男女比例  男" + male + "% 女" + (100 - male) + "%")
                        .put("labels", new JSONArray().put("男").put("女"))
                        .put("values", new JSONArray().put(count * male / 100).put(count - count * male / 100)))
                .put(bars("年龄分布", new String[]{"00后", "90后", "80后", "70后", "其他"}, seed))
                .put(bars("学历分布", new String[]{"本科", "大专", "硕士", "高中", "其他"}, seed + 1))
                .put(bars("星座分布", new String[]{"白羊座", "金牛座", "双子座", "巨蟹座", "其他"}, seed + 2));
        return new JSONObject().put("title", "重名分析").put("graphList", graphs).put("unlock", false).put("showMargin", true);
    }

    private static JSONObject traits(String title, String[] parts, List<String[]> chars, int surnameLength, String[] labels) throws JSONException {
        int seed = 0;
        for (int i = surnameLength; i < chars.size(); i++) {
            seed += Integer.parseInt(chars.get(i)[3]) * 7 + index(chars.get(i)[5]);
        }
        JSONArray content = new JSONArray();
        for (int g = 0; g < 3; g++) {
            content.put(bars(parts[g], labels, seed + g).put("desc", new JSONArray()
                    .put("名字五行偏" + chars.get(chars.size() - 1)[5] + "，" + labels[(seed + g) % labels.length] + "倾向较明显。")));
        }
        return new JSONObject().put("title", title).put("content", content).put("unlock", false)
                .put("other", "以上" + title + "由名字的五行与笔画推算，仅供参考。");
    }

    private static JSONObject bars(String title, String[] labels, int seed) throws JSONException {
        JSONArray percent = new JSONArray();
        int left = 100;
        for (int i = 0; i < labels.length; i++) {
            int p = i == labels.length - 1 ? left : Math.min(left, 10 + (seed * (i + 3)) % 25);
            percent.put(p + "%");
            left -= p;
        }
        return new JSONObject().put("title", title).put("labels", new JSONArray(labels)).put("percent", percent)
                .put("remark", "数据按名字推算");
    }

    /** Poems holding a character of the given name; the verse is the first line that holds one. */
    private static JSONArray poems(String givenName) throws JSONException {
        JSONArray out = new JSONArray();
        for (String[] p : POEMS) {
            String[] lines = p[3].split("(?<=[。？])");
            for (String line : lines) {
                boolean holds = false;
                for (int i = 0; i < givenName.length(); i++) {
                    holds |= line.contains(givenName.substring(i, i + 1));
                }
                if (holds) {
                    int clause = lines[0].indexOf('，');
                    String type = (lines.length == 2 ? "绝句" : lines.length == 4 ? "律诗" : "诗");
                    type = (clause == 5 ? "五言" : clause == 7 ? "七言" : "四言") + type;
                    out.put(new JSONObject().put("shiName", p[0]).put("author", p[1]).put("dynasty", p[2])
                            .put("type", type).put("verse", line).put("text", p[3]).put("formatText", line));
                    break;
                }
            }
        }
        return out;
    }

    private static JSONObject listDec(String title, String dec) throws JSONException {
        return listDec(title, dec, "");
    }

    private static JSONObject listDec(String title, String dec, String match) throws JSONException {
        return new JSONObject().put("title", title).put("dec", new JSONArray().put(dec)).put("match", match);
    }

    private static String plain(String pinyin) {
        String from = "āáǎàōóǒòēéěèīíǐìūúǔùǖǘǚǜ";
        String to = "aaaaooooeeeeiiiiuuuuüüüü";
        StringBuilder sb = new StringBuilder();
        for (char ch : pinyin.toCharArray()) {
            int i = from.indexOf(ch);
            sb.append(i < 0 ? ch : to.charAt(i));
        }
        return sb.toString();
    }

    private static String initial(String plain) {
        for (String s : new String[]{"zh", "ch", "sh", "b", "p", "m", "f", "d", "t", "n", "l", "g", "k", "h", "j", "q", "x", "r", "z", "c", "s", "y", "w"}) {
            if (plain.startsWith(s)) {
                return s;
            }
        }
        return "";
    }

    private static String initialKind(String initial) {
        if (initial.isEmpty() || initial.equals("y") || initial.equals("w")) return "零声母";
        if ("bpm".contains(initial)) return "双唇音";
        if (initial.equals("f")) return "唇齿音";
        if ("dtnl".contains(initial)) return "舌尖中音";
        if ("gkh".contains(initial)) return "舌根音";
        if ("jqx".contains(initial)) return "舌面音";
        if (initial.length() == 2 || initial.equals("r")) return "翘舌音";
        return "平舌音";
    }

    private static String finalKind(String initial, String fin) {
        if (fin.startsWith("ü") || fin.startsWith("u") && ("jqx".contains(initial) && !initial.isEmpty() || initial.equals("y"))) return "撮口呼";
        if (initial.equals("y")) return "齐齿呼";
        if (initial.equals("w")) return "合口呼";
        if (fin.startsWith("i")) return "齐齿呼";
        if (fin.startsWith("u")) return "合口呼";
        return "开口呼";
    }

    private static String join(JSONArray a) throws JSONException {
        List<String> s = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            s.add(a.getString(i));
        }
        return String.join("、", s);
    }

    private static int index(String element) {
        for (int i = 0; i < ELEMENTS.length; i++) {
            if (ELEMENTS[i].equals(element)) return i;
        }
        return 0;
    }

    private static int clamp(int score) {
        return Math.max(50, Math.min(99, score));
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }
}
