/*
 * Listener for the payment-channel list. It stores the chosen position on the fragment and sends
 * an analytics event labelled with the channel name to both MobclickAgent and
 * ImageUtils.trackEvent.
 */
package app.pay2;

import com.linghit.pay.PayListAdapter;
import com.linghit.pay.model.PayChannelModel;
import com.umeng.analytics.MobclickAgent;

import lib.common.base.util.ImageUtils;

public class PayChannelSelectListener implements PayListAdapter.OnPosSelectCallback {

    public final PayFragment fragment;

    public PayChannelSelectListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPosSelected(int position) {
        this.fragment.selectedIndex = position;
        PayChannelModel channel = this.fragment.channels.get(position);
        // selectedIndex is written before this check, so a null channel still becomes the
        // selection; it just logs no event.
        if (channel == null) {
            return;
        }
        String label = "支付方式：" + channel.getName();
        MobclickAgent.onEvent(this.fragment.getActivity(), "v1024_pay", label);
        ImageUtils.trackEvent("v1024_pay", label);
    }
}
