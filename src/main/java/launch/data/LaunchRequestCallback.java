/*
 * Handles the server response that lists launch entries for one guide type. A non-empty list
 * replaces that type's stored rows, then the image of the entry inserted last is downloaded
 * through ImageDownloadCallback, which shows the guide after caching it. While the Activity is
 * valid, the other outcomes call showGuide at once: an empty body, an empty or missing list, no
 * image URL, JSON errors and request errors. Cached responses are ignored.
 */
package launch.data;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mmc.core.share.MMCLaunchImageTools;

import app.pay2.PayManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发起页数据请求回调
 */
public final class LaunchRequestCallback extends StringCallback {

    public final Activity activity;
    public final int guideType;
    public final MMCLaunchImageTools.OnDownloadLinstener listener;

    public LaunchRequestCallback(Activity activity, int guideType, MMCLaunchImageTools.OnDownloadLinstener listener) {
        this.activity = activity;
        this.guideType = guideType;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // A finished or invalid Activity gets no callback and causes no database writes.
        if (PayManager.isContextInvalid(activity)) {
            return;
        }
        handleServerStartUpdate(activity, guideType, response.body(), listener);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (PayManager.isContextInvalid(activity)) {
            return;
        }
        if (listener != null) {
            listener.showGuide();
        }
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        //缓存不做处理
    }

    /**
     * 处理服务器请求的相关数据
     */
    private void handleServerStartUpdate(Activity activity, int guideType, String json, MMCLaunchImageTools.OnDownloadLinstener l) {
        if (TextUtils.isEmpty(json)) {
            if (l != null) {
                l.showGuide();
            }
            return;
        }

        try {
            JSONObject obj = new JSONObject(json);
            // getString throws when "list" is absent; the catch below handles that and still shows
            // the guide.
            if (TextUtils.isEmpty(obj.getString("list"))) {
                if (l != null) {
                    l.showGuide();
                }
                return;
            }

            JSONArray array = obj.getJSONArray("list");
            // Old rows of this type are deleted only when the new list is non-empty, so an empty
            // list leaves the previous entry available to show.
            if (array.length() > 0) {

                //入库操作
                LaunchDao dao = LaunchDao.getInstance(activity.getApplicationContext());
                //删除旧的数据
                dao.deleteByGuideType(guideType);

                String imgUrl = null;

                int length = array.length();
                // Walks the list from last to first and skips entries whose id is 0. The
                // lowest-index valid entry is therefore inserted last, gets the highest _id, and
                // is the row queryShowItem picks; imgUrl ends up as its image. Example: [A, B, C]
                // is inserted as C, B, A, and A's image is fetched.
                while (--length >= 0) {
                    JSONObject jsonObj = array.getJSONObject(length);
                    if (jsonObj.optLong("id") == 0) continue;
                    //保存data数据
                    dao.insertLaunchData(jsonObj);

                    // getString throws if "img" is missing, which stops the inserts of the entries
                    // still to come and jumps to the catch.
                    imgUrl = jsonObj.getString("img");
                }

                //加载图片
                if (!TextUtils.isEmpty(imgUrl)) {
                    Request request = new GetRequest<>(imgUrl);
                    request.tag("LoadLocalNetData");
                    request.execute(new ImageDownloadCallback(activity, imgUrl, l));
                } else if (l != null) {
                    l.showGuide();
                }
            } else {
                if (l != null) {
                    l.showGuide();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if (l != null) {
                l.showGuide();
            }
        }
    }
}
