package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in server: the account server's paths. It keeps the codes it "sent" (by phone or
 * e-mail), the users it created on a first login, their passwords and the tokens it issued, and
 * answers login, user info, profile, binding, password and logout from them. A carrier one-key
 * token is one it never issued, so that login is refused and the app falls back to the SMS login.
 */
public final class LoginRoutes implements StandInServer.Routes {
    /** The last code sent, by phone number or e-mail address. */
    public final Map<String, String> codes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Users by user_center_id, each as the user-info JSON. */
    public final Map<String, JSONObject> users = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Passwords by user_center_id. */
    public final Map<String, String> passwords = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Access tokens issued → user_center_id; refresh tokens likewise. */
    public final Map<String, String> tokens = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, String> refreshTokens = Collections.synchronizedMap(new LinkedHashMap<>());

    private final SecureRandom random = new SecureRandom();

    @Override
    public Object answer(StandInServer server, StandInServer.Request r) throws JSONException {
        Map<String, String> q = r.params;
        switch (r.method + " " + r.path) {
            case "POST /auth/sms/code":
                return sendCode(phone(q.get("phone")));
            case "POST /auth/email":
                return sendCode(email(q.get("email")));
            case "POST /auth/user/login/code": {
                String phone = phone(q.get("phone"));
                checkCode(phone, q.get("code"));
                JSONObject user = find("phone", phone);
                if (user == null) {
                    user = create(phone);
                }
                return issue(user.getString("user_center_id"));
            }
            case "POST /auth/user/login": {
                JSONObject user = account(q.get("account"));
                String id = user == null ? null : user.getString("user_center_id");
                if (id == null || passwords.get(id) == null || !passwords.get(id).equals(q.get("password"))) {
                    throw new StandInServer.Failure(400, "账号或密码错误");
                }
                return issue(id);
            }
            case "POST /auth/user/one/sy":
                throw new StandInServer.Failure(400, "一键登录失败，请使用验证码登录");
            case "GET /auth/user/account/state":
                if (account(q.get("account")) == null) {
                    throw new StandInServer.Failure(404, "账号不存在");
                }
                return new JSONObject().put("code", 0);
            case "POST /auth/token": {
                String id = refreshTokens.remove(q.get("refresh_token"));
                if (id == null) {
                    throw new StandInServer.Failure(401, "登录已失效，请重新登录");
                }
                tokens.values().remove(id);
                return issue(id);
            }
            case "GET /auth/user/info":
                return user(r);
            case "PUT /auth/user/info": {
                JSONObject user = user(r);
                for (String key : new String[]{"nickname", "realname", "province", "city", "area", "avatar",
                        "birth_province", "birth_city", "birth_area"}) {
                    if (q.containsKey(key)) {
                        user.put(key, q.get(key));
                    }
                }
                for (String key : new String[]{"gender", "marriage", "job", "birthday"}) {
                    if (q.containsKey(key) && !q.get(key).isEmpty()) {
                        user.put(key, Long.parseLong(q.get(key)));
                    }
                }
                return user;
            }
            case "POST /auth/user/phone": {
                JSONObject user = user(r);
                String phone = phone(q.get("phone"));
                checkCode(phone, q.get("code"));
                if (find("phone", phone) != null) {
                    throw new StandInServer.Failure(400, "该手机号已绑定其他账号");
                }
                return user.put("phone", phone);
            }
            case "POST /auth/user/email": {
                JSONObject user = user(r);
                String email = email(q.get("email"));
                checkCode(email, q.get("code"));
                return user.put("email", email);
            }
            case "POST /auth/user/password/reset": {
                JSONObject user = user(r);
                if (q.get("password") == null || q.get("password").length() < 6
                        || !q.get("password").equals(q.get("password_confirmation"))) {
                    throw new StandInServer.Failure(400, "两次输入的密码不一致");
                }
                checkCode(user.optString("phone"), q.get("code"));
                passwords.put(user.getString("user_center_id"), q.get("password"));
                return new JSONObject().put("code", 0);
            }
            case "POST /auth/user/password/forget": {
                JSONObject user = account(q.get("account"));
                if (user == null) {
                    throw new StandInServer.Failure(404, "账号不存在");
                }
                checkCode(q.get("account"), q.get("code"));
                passwords.put(user.getString("user_center_id"), q.get("password"));
                return new JSONObject().put("code", 0);
            }
            case "POST /auth/user/logout": {
                String token = r.headers.getFirst("access_token");
                String id = token == null ? null : tokens.remove(token);
                if (id != null) {
                    refreshTokens.values().remove(id);
                }
                return new JSONObject().put("code", 0);
            }
            default:
                return null;
        }
    }

    private static String phone(String phone) {
        if (phone == null || phone.isEmpty()) {
            throw new StandInServer.Failure(400, "请输入手机号码");
        }
        if (!phone.matches("(\\+?86)?1\\d{10}|\\+?\\d{6,15}")) {
            throw new StandInServer.Failure(400, "手机号码格式不正确");
        }
        return phone;
    }

    private static String email(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StandInServer.Failure(400, "邮箱格式不正确");
        }
        return email;
    }

    private JSONObject sendCode(String to) throws JSONException {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(to, code);
        return new JSONObject().put("code", 0).put("msg", "验证码已发送");
    }

    /** A code is good once: the one last sent to that phone or address. */
    private void checkCode(String to, String code) {
        String sent = codes.get(to);
        if (code == null || code.isEmpty()) {
            throw new StandInServer.Failure(400, "请输入验证码");
        }
        if (sent == null || !sent.equals(code)) {
            throw new StandInServer.Failure(400, "验证码错误");
        }
        codes.remove(to);
    }

    private JSONObject find(String key, String value) {
        synchronized (users) {
            for (JSONObject u : users.values()) {
                if (value != null && !value.isEmpty() && value.equals(u.optString(key))) {
                    return u;
                }
            }
        }
        return null;
    }

    private JSONObject account(String account) {
        JSONObject user = find("phone", account);
        return user != null ? user : find("email", account);
    }

    private JSONObject create(String phone) throws JSONException {
        String id = String.valueOf(100001 + users.size());
        String tail = phone.substring(phone.length() - 4);
        JSONObject user = new JSONObject().put("user_center_id", id).put("phone", phone)
                .put("nickname", "用户" + tail).put("avatar", "").put("gender", 2).put("birthday", 0)
                .put("email", "").put("password_status", 0).put("register_time", System.currentTimeMillis() / 1000);
        users.put(id, user);
        return user;
    }

    private JSONObject issue(String userId) throws JSONException {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        String refresh = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, userId);
        refreshTokens.put(refresh, userId);
        return new JSONObject().put("access_token", token).put("expire_in", 7 * 24 * 3600)
                .put("refresh_token", refresh).put("scope", new org.json.JSONArray().put("user"));
    }

    /** The user of the request's access_token. */
    private JSONObject user(StandInServer.Request r) {
        String token = r.headers.getFirst("access_token");
        String id = token == null ? null : tokens.get(token);
        if (id == null) {
            throw new StandInServer.Failure(401, "登录已失效，请重新登录");
        }
        return users.get(id);
    }
}
