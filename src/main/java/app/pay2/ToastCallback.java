/*
 * Takes the returned string as an image URL and loads it into the fragment's introducerImage
 * through GlideImageLoader. It does this only when the fragment is still attached and the string
 * is non-empty.
 */
package app.pay2;

import android.text.TextUtils;

import com.linghit.pay.OnDataCallBack;

import mmc.image.GlideImageLoader;

public class ToastCallback implements OnDataCallBack {
    public final PayFragment fragment;

    public ToastCallback(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallBack(Object data) {
        String msg = (String) data;
        if (this.fragment.isAdded() && !TextUtils.isEmpty(msg)) {
            new GlideImageLoader().loadUrlImage(fragment.getActivity(), fragment.introducerImage, msg, 0);
        }
    }
}
