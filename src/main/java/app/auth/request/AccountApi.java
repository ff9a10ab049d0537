/*
 * Static helpers that send authentication requests through OkGo. Each builds the full URL with
 * OrderApi.apiUrl and adds HMAC headers computed from the API host, the request's HTTP method and
 * the endpoint path. It then adds the endpoint's parameters and runs the request asynchronously,
 * so the result reaches only the caller's callback. Each method writes the endpoint path twice,
 * once for the URL and once for the signature, and both copies must be changed together.
 */
package app.auth.request;

import android.content.Context;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.callback.StringCallback;
import pay.api.OrderApi;

public class AccountApi {


    public static boolean enabled;


    public static void sendEmailCode(String email, StringCallback callback) {
        String tempUrl = OrderApi.apiUrl("/auth/email");
        PostRequest request = new PostRequest(tempUrl);
        String host = OrderApi.apiHost();
        String path = "/auth/email";
        // The method string is read from the request object, so it is POST here and always matches
        // the verb actually sent.
        request.headers(OrderApi.buildHmacHeaders(host, request.getMethod().toString(), path));
        request.params("email", email);
        request.execute(callback);
    }


    public static void checkAccountState(Context context, String account, StringCallback callback) {
        String tempUrl = OrderApi.apiUrl("/auth/user/account/state");
        GetRequest request = new GetRequest(tempUrl);
        String host = OrderApi.apiHost();
        String method = request.getMethod().toString();
        String apiPath = "/auth/user/account/state";
        request.headers(OrderApi.buildHmacHeaders(host, method, apiPath));
        request.params("account", account);
        request.execute(callback);
    }


    public static void refreshToken(Context context, String token, String refreshToken, StringCallback callback) {
        String tempUrl = OrderApi.apiUrl("/auth/token");
        PostRequest request = new PostRequest(tempUrl);
        String host = OrderApi.apiHost();
        String method = request.getMethod().toString();
        String path = "/auth/token";
        // The signature headers are added first and the access token header after them; the
        // refresh token travels as a form parameter.
        request.headers(OrderApi.buildHmacHeaders(host, method, path));
        request.headers("access_token", token);
        request.params("refresh_token", refreshToken);
        request.execute(callback);
    }
}
