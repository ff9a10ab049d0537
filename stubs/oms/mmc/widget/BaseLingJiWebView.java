// Stand-in for the maker's web SDK (oms.mmc.widget.BaseLingJiWebView): a WebView with JavaScript and DOM
// storage on.
package oms.mmc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseLingJiWebView extends WebView {

    public BaseLingJiWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BaseLingJiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
