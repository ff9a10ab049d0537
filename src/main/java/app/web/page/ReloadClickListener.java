/*
 * A click listener for the reload layout that reloads the fragment's WebView, which it reads at
 * the moment of the click.
 */
package app.web.page;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final WebPayFragment fragment;

    public ReloadClickListener(WebPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.webView.reload();
    }
}
