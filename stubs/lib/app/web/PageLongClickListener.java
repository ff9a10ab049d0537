// Stand-in for the maker's web SDK (lib.app.web.PageLongClickListener): a long press on a page image saves it.
package lib.app.web;

import android.view.View;
import android.webkit.WebView;

public class PageLongClickListener implements View.OnLongClickListener {

    private final TouchHelper helper;

    public PageLongClickListener(TouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = helper.webView.getHitTestResult();
        if (result != null && (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            helper.saveImage(result.getExtra());
            return true;
        }
        return false;
    }
}
