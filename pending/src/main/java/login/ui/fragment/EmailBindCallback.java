package login.ui.fragment;

import android.view.View;

import common.http.callback.StringCallback;
import common.http.model.HttpResponse;
import common.http.util.ErrorParser;
import common.util.ImageUtils;

/**
 * On success it waits one second before finishing, so the toast shows while the screen is still
 * open.
 */
public class EmailBindCallback extends StringCallback {
    public final EmailBindFragment fragment;

    public EmailBindCallback(EmailBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
        ImageUtils.showToast(fragment.getActivity(), "邮箱绑定成功");
        View anchor = fragment.confirmButton;
        Runnable finishTask = new FinishActivityRunnable(fragment);
        // The delay runs on confirmButton's queue.
        anchor.postDelayed(finishTask, 1000L);
    }

    @Override
    public void onError(HttpResponse<String> response) {
        ImageUtils.showToast(fragment.getActivity(),
                ErrorParser.parse(response).message);
    }
}
