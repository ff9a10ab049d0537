// Stand-in for the maker's web SDK (oms.mmc.web.MMCWebChromeClient): a WebChromeClient that lets pages pick
// files; the picked file comes back through the activity result (request 1323, or 132 on old WebViews)
// and uploadMessages / uploadMessage.
package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MMCWebChromeClient extends WebChromeClient {

    public static final int REQUEST_FILE = 132;
    public static final int REQUEST_FILES = 1323;

    /** Starts activities for the page, e.g. the file picker. */
    public interface WebViewEventCallBack {
        void startActivityForResult(Intent intent, int requestCode);
    }

    public final Activity activity;
    public final WebViewEventCallBack callBack;
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessages;
    /** A photo taken for the page; none is taken by this client. */
    public Uri cameraUri;

    public MMCWebChromeClient(Activity activity, WebViewEventCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (uploadMessages != null) {
            uploadMessages.onReceiveValue(null);
        }
        uploadMessages = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        callBack.startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILES);
        return true;
    }
}
