package lib.account.common.core.task;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mmc.linghit.login.core.LoginMsgHandler;

import java.util.Map;

import pay.api.OrderApi;

/**
 * Stand-in for the maker account SDK's logout report: POST /auth/user/logout with the given
 * parameters and the current access token (run before the session is cleared).
 */
public class ReportTask {
    static final String PATH = "/auth/user/logout";

    private final Map<String, String> params;
    private final Callback<String> callback;

    public ReportTask(Map<String, String> params, Callback<String> callback) {
        this.params = params;
        this.callback = callback;
    }

    public void start() {
        PostRequest<String> request = new PostRequest<>(OrderApi.apiUrl(PATH));
        request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), request.getMethod().toString(), PATH));
        String token = LoginMsgHandler.getInstance().getToken();
        if (token != null) {
            request.headers("access_token", token);
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.params(entry.getKey(), entry.getValue());
            }
        }
        request.execute(callback != null ? callback : new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }
}
