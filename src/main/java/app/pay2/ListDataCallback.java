/*
 * Handles the pay-channel list response for the fragment. A non-empty list is passed to
 * setupChannels and the list view gets load state 4. A null or empty result gets state 2. Both
 * cases attach a RetryClickListener that reloads through loadInfo. Responses that arrive after the
 * fragment is detached are ignored.
 */
package app.pay2;

import com.linghit.pay.LoadStateView;
import com.linghit.pay.OnDataCallBack;
import com.linghit.pay.model.ResultModel;

public class ListDataCallback implements OnDataCallBack {

    public final PayFragment fragment;

    public ListDataCallback(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallBack(Object object) {
        ResultModel resultModel = (ResultModel) object;
        if (this.fragment.isAdded()) {
            if (resultModel != null && resultModel.getList() != null && !resultModel.getList().isEmpty()) {
                PayFragment.setupChannels(this.fragment, resultModel.getList());
                LoadStateView.setState(this.fragment.channelListView, this.fragment.listLoadState, 4, new RetryClickListener(fragment));
                return;
            }

            LoadStateView.setState(this.fragment.channelListView, this.fragment.listLoadState, 2, new RetryClickListener(fragment));
        }
    }

}
