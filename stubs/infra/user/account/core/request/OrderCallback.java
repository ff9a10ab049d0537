// Stand-in for the maker's account SDK (infra.user.account.core.request.OrderCallback): the result of the
// order report is not used.
package infra.user.account.core.request;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class OrderCallback extends StringCallback {

    @Override
    public void onSuccess(Response<String> response) {
    }
}
