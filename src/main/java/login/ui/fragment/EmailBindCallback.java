/*
 * Handles the email-binding reply: success shows a confirmation toast and closes the activity, and
 * failure shows the server's parsed error message.
 */
package login.ui.fragment;

import android.view.View;

import app.toast.impl.ToastHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import common.http.util.ErrorParser;

public class EmailBindCallback extends StringCallback {
    public final EmailBindFragment fragment;

    public EmailBindCallback(EmailBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ToastHolder.instance.showMsg(fragment.getActivity(), "邮箱绑定成功");
        View anchor = fragment.confirmButton;
        Runnable finishTask = new FinishActivityRunnable(fragment);
        // Finishing is posted one second later on the confirm button, so the toast is visible
        // before FinishActivityRunnable sets RESULT_OK and closes the activity.
        anchor.postDelayed(finishTask, 1000L);
    }

    @Override
    public void onError(Response<String> response) {
        ToastHolder.instance.showMsg(fragment.getActivity(),
                ErrorParser.parse(response).message);
    }
}
