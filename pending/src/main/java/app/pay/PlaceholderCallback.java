/*
 * An HTTP callback built with a pay fragment. It ignores errors and finish, and on success only
 * casts the response body to a string.
 */
package app.pay;

public class PlaceholderCallback extends common.http.request.callback.HttpCallback {

    public PlaceholderCallback(PayFragment fragment) {}

    @Override
    public void onError(common.http.request.callback.error.HttpError response) {}

    @Override
    public void onFinish() {}

    @Override
    public void onSuccess(Object content) {
        String data = (String) content;
    }

}
