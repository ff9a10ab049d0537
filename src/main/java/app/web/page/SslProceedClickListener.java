/*
 * The positive button of the SSL warning dialog: it tells the pending SslErrorHandler to proceed,
 * so the WebView keeps loading despite the certificate error. The fragment argument is ignored.
 */
package app.web.page;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslProceedClickListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslProceedClickListener(WebPayFragment fragment, SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
