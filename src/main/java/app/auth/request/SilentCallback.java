/*
 * Callback that ignores successful replies, for requests sent only for their effect.
 */
package app.auth.request;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public final class SilentCallback extends StringCallback {

    @Override
    public void onSuccess(Response<String> response) {

    }
}
