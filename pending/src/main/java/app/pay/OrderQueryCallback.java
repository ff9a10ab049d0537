/*
 * Handles the HTTP reply to an order query sent from the pay fragment. A success or an error first
 * stores an order result. On finish, the progress dialog is dismissed and, if that result reports
 * success, the fragment is told the payment succeeded.
 */
package app.pay;

import android.app.ProgressDialog;

import oms.mmc.pay.OrderAsync;

public class OrderQueryCallback extends common.http.request.callback.HttpCallback {

    /** 查询结果 */
    public OrderAsync.OrderResult result;

    // 带进度条的弹窗
    public final ProgressDialog progressDialog;
    public final PayFragment page;

    public OrderQueryCallback(PayFragment fragment, ProgressDialog dialog) {
        this.page = fragment;
        this.progressDialog = dialog;
    }

    @Override
    public void onError(common.http.request.callback.error.HttpError response) {
        result = OrderAsync.errorResult();
    }

    @Override
    public void onFinish() {
        page.dialogManager.dismissDialog(progressDialog);
        // This reads the result set by onSuccess or onError, so one of them must run before
        // onFinish or result is still null.
        if (result.isSuccess()) {
            // 判断是否successful
            page.onPaySuccessed(page.params.productid, page.params.serverid, page.params.serviceContent);
        }
    }

    @Override
    public void onSuccess(Object content) {
        result = OrderAsync.parseResult((String) content);
    }

}
