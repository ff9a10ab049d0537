/*
 * Forwards a click from a pay dialog to the pay fragment, which then refreshes its product
 * information.
 */
package app.pay;

import oms.mmc.pay.dialog.PayDialogManager;

public class DialogClickHandler implements PayDialogManager.OnClickListener {

    public final PayFragment page;

    public DialogClickHandler(PayFragment page) {
        this.page = page;
    }

    /** 点击响应事件 */
    @Override
    public void onClick() {
        page.refreshProductInfo();
    }

}
