/*
 * Builds statistics log objects and caches them as a JSON array string under "log_sp_key" in the
 * default MMKV store. The cached batch is uploaded with a PUT request. cacheLog appends a log and
 * starts an upload once the cache holds more than 10 entries. uploadLogs sends a snapshot of the
 * cache, and on status 200 removeUploaded drops those entries if they still lead the cache. The
 * uploading flag allows one upload at a time, and the device fields come from AppContextHolder.
 */
package app.stats;

import android.os.Build;

import app.signature.Md5Utils;
import app.ui.Logger;
import app.ui.RandomHolder;

import com.lzy.okgo.request.PutRequest;
import com.tencent.mmkv.MMKV;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 统计上报器
 */
public class ReportSender {

    /**
     * The instance is created lazily without any locking.
     */
    public static ReportSender instance;

    /**
     * Set to true only when a non-empty batch is sent, and reset to false in both request
     * callbacks.
     */
    public boolean uploading = false;

    public static ReportSender getInstance() {
        if (instance == null) {
            instance = new ReportSender();
        }
        return instance;
    }
    
    /**
     * A failed put is printed, and whatever fields were already set are still returned.
     */
    public final JSONObject buildBaseLog() {
        JSONObject body = new JSONObject();
        try {
            body.put("app_id", AppContextHolder.getInstance().appId);
            body.put("app_name", AppContextHolder.getInstance().appName);
            body.put("app_version", AppContextHolder.getInstance().appVersion);
            body.put("unique_id", AppContextHolder.getInstance().uniqueId);

            body.put("sys", "Android");
            body.put("sys_version", Build.VERSION.RELEASE);
            body.put("equipment_brand", Build.BRAND);
            body.put("equipment_code", Build.MODEL);
            body.put("phone_operator", AppContextHolder.getInstance().phoneOperator);
            body.put("network", AppContextHolder.getInstance().network);
            body.put("channel", AppContextHolder.getInstance().channel);

            // 默认
            body.put("jailbreak", 0);

            long time = System.currentTimeMillis();
            body.put("log_time", time);

            String id = System.currentTimeMillis() + "";
            // nextLong() % 89999 lies in -89998..89998, so abs gives 0..89998 and random is
            // 10000..99998. For example, id "123456789" and random 12345 hash the text
            // "12345678912345".
            int random = (int) (10000 + Math.abs(RandomHolder.random.nextLong() % 89999));
            body.put("log_id", Md5Utils.md5Hex(id + random));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }
    
    /**
     * Adds log_type "start_time" and an attr object holding the duration and an empty load_array
     * to the base fields.
     */
    public JSONObject buildStartLog(long duration) {
        JSONObject body = buildBaseLog();
        try {
            JSONObject extra = new JSONObject();
            extra.put("start_duration", duration);
            extra.put("load_array", new JSONArray());

            body.put("log_type", "start_time");
            body.put("attr", extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    public String readCachedLogs() {
        // Returns "[]" when nothing has been cached yet.
        return MMKV.defaultMMKV().decodeString("log_sp_key", "[]");
    }

    public void cacheLog(JSONObject log) {
        // 先读取，再应用
        String logs = readCachedLogs();
        JSONArray logsArray;
        try {
            logsArray = new JSONArray(logs);
            // A cache of more than 100 entries is dropped entirely before the new log is added, so
            // it never stores more than 101 entries.
            if (logsArray.length() > 100) {
                logsArray = new JSONArray();
            }
            logsArray.put(log);
            MMKV.defaultMMKV().encode("log_sp_key", logsArray.toString());
            // An upload starts at 11 or more cached entries; it runs asynchronously, and the call
            // is ignored while another upload is pending.
            if (logsArray.length() > 10) {
                uploadLogs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearLog() {
        MMKV.defaultMMKV().encode("log_sp_key", "[]");
    }

    /**
     * Re-reads the cache, because logs may have been added while the upload ran. The first n
     * entries are dropped only if they match the uploaded batch element by element in string form.
     * For example, uploaded [a,b] with cache [a,b,c] leaves [c], and cache [c] (after a reset or
     * clearLog) stays [c].
     */
    private void removeUploaded(JSONArray uploaded) throws JSONException {
        JSONArray current = new JSONArray(readCachedLogs());
        int n = uploaded.length();
        boolean prefix = current.length() >= n;
        for (int i = 0; prefix && i < n; i++) {
            prefix = String.valueOf(current.get(i)).equals(String.valueOf(uploaded.get(i)));
        }
        JSONArray remaining = new JSONArray();
        for (int i = prefix ? n : 0; i < current.length(); i++) {
            remaining.put(current.get(i));
        }
        MMKV.defaultMMKV().encode("log_sp_key", remaining.toString());
    }

    public void uploadLogs() {
        if (uploading) {
            return;
        }
        
        String logs = readCachedLogs();
        try {
            final JSONArray logsArray = new JSONArray(logs);
            if (logsArray.length() > 0) {
                uploading = true;
                // The request body has the form {"data": [cached logs]}.
                JSONObject length = new JSONObject();
                length.put("data", logsArray);
                
                String url;
                // The debug flag switches uploads to the sandbox endpoint.
                if (Logger.debug) {
                    url = "https://sandbox.report.example/upload/data";
                } else {
                    url = "https://report.example/upload/data";
                }
                PutRequest<String> request = new PutRequest<>(url);
                
                request.upJson(length);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject result = new JSONObject(response.body());
                            // Only a body with status 200 removes entries; any other status or a
                            // parse error keeps them for the next upload, and the flag below is
                            // still reset.
                            if (result.getInt("status") == 200) {
                                removeUploaded(logsArray);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        uploading = false;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request leaves the cache unchanged.
                        uploading = false;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
