package common.http.request.callback;

import common.http.request.callback.error.HttpError;

/**
 * Callback of a request sent through lib.net.http.client.HttpHelper: the response body on
 * success, the error on failure, then onFinish in both cases.
 */
public abstract class HttpCallback {

    public abstract void onSuccess(Object content);

    public abstract void onError(HttpError error);

    public abstract void onFinish();
}
