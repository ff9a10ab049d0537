package common.http.request.callback.error;

/**
 * Failure of a request sent through lib.net.http.client.HttpHelper (passed to HttpCallback.onError).
 */
public class HttpError {
}
