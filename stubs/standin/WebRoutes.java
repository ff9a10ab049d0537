package standin;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in server: the web pages the app opens in its web page activity (the help centre,
 * the feedback page, the web user centre). Each page is plain HTML whose script asks the app's bridge
 * (window.lingjiWebApp) for the app's info and shows it.
 */
public final class WebRoutes implements StandInServer.Routes {
    /** Feedback messages sent from the feedback page, by app id: "appid: text". */
    public final List<String> feedback = Collections.synchronizedList(new ArrayList<>());

    @Override
    public Object answer(StandInServer server, StandInServer.Request r) throws JSONException {
        String host = r.headers.getFirst("X-Forwarded-Host");
        switch (r.path) {
            case "/help": {
                String token = r.params.get("token");
                return page("帮助中心", "<p>应用编号 " + escape(r.params.get("appid")) + "</p>"
                        + "<p>" + (token == null || token.isEmpty() ? "未登录：登录后可查看您的反馈记录" : "已登录：反馈记录 " + count(r.params.get("appid")) + " 条") + "</p>"
                        + "<p><a href=\"/feedback?appid=" + escape(r.params.get("appid")) + "\">意见反馈</a></p>");
            }
            case "/feedback": {
                String appId = r.params.get("appid");
                if ("POST".equals(r.method)) {
                    String text = r.params.get("content");
                    if (text == null || text.trim().isEmpty()) {
                        return page("意见反馈", "<p>请填写反馈内容</p>");
                    }
                    feedback.add(appId + ": " + text.trim());
                    return page("意见反馈", "<p>已收到您的第 " + count(appId) + " 条反馈</p>");
                }
                return page("意见反馈", "<form method=\"post\" action=\"/feedback?appid=" + escape(appId) + "\">"
                        + "<textarea name=\"content\"></textarea><button>提交</button></form>");
            }
            case "/":
                if ("user.example".equals(host) || "sandbox-user.example".equals(host)) {
                    return page("用户中心", "<p id=\"user\">" + ("sandbox-user.example".equals(host) ? "测试环境" : "") + "</p>"
                            + "<script>var q = location.hash.split('token=')[1] || '';"
                            + "document.getElementById('user').textContent += q ? '已登录' : '未登录';</script>");
                }
                return null;
            default:
                return null;
        }
    }

    private int count(String appId) {
        int n = 0;
        synchronized (feedback) {
            for (String f : feedback) {
                if (f.startsWith(appId + ": ")) {
                    n++;
                }
            }
        }
        return n;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1>" + body + "<p id=\"app\"></p>"
                + "<script>var app = JSON.parse(window.lingjiWebApp.getAppInfo());"
                + "document.getElementById('app').textContent = app.appname + ' ' + app.appversion;</script>"
                + "</body></html>";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
