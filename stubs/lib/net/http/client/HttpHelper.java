// Stand-in for the maker's legacy HTTP SDK (lib.net.http.client.HttpHelper): sends HttpRequests through OkGo.
package lib.net.http.client;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.mmc.base.http.HttpRequest;

import java.util.Map;

import common.http.request.callback.HttpCallback;
import lib.net.http.client.request.FutureRequest;

public class HttpHelper {

    private static HttpHelper instance;

    private HttpHelper() {
    }

    public static synchronized HttpHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    private static Request<String, ?> toOkGo(HttpRequest request, Object tag) {
        Request<String, ?> okRequest = request.method == HttpRequest.METHOD_POST
                ? new PostRequest<String>(request.url) : new GetRequest<String>(request.url);
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            okRequest.params(param.getKey(), param.getValue());
        }
        if (tag != null) {
            okRequest.tag(tag);
        }
        return okRequest;
    }

    /** Sends the request; the body goes to onSuccess, a failure to onError (no error details), then onFinish. */
    public void request(HttpRequest request, final HttpCallback callback) {
        toOkGo(request, null).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                callback.onError(null);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    /** Sends the request; a successful body completes the request's future. */
    public void addRequest(final FutureRequest request, Object tag) {
        toOkGo(request.request, tag).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                request.future.onResponse(response.body());
            }
        });
    }
}
