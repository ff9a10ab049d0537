// Stand-in for the maker's account SDK (infra.user.account.core.request.PushCollectCallback): the result of
// the push-token report is not used.
package infra.user.account.core.request;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class PushCollectCallback extends StringCallback {

    @Override
    public void onSuccess(Response<String> response) {
    }
}
