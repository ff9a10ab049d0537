/*
 * Records the position that a pay list adapter reports as selected by writing it into the pay
 * fragment's selectedIndex, replacing any earlier value.
 */
package app.pay;

import com.linghit.pay.PayListAdapter;

public class PositionListener implements PayListAdapter.OnPosSelectCallback {

    public final PayFragment page;

    public PositionListener(PayFragment fragment) {
        this.page = fragment;
    }

    /** 选中返回第几个 */
    @Override
    public void onPosSelected(int position) {
        page.selectedIndex = position;
    }

}
