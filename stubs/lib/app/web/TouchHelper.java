// Stand-in for the maker's web SDK (lib.app.web.TouchHelper): saves a web page's image to Downloads,
// asking for the storage permission first where Android needs it.
package lib.app.web;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

public class TouchHelper {

    static final int REQUEST_STORAGE = 2001;

    public final Activity activity;
    public final WebView webView;
    public final PermissionHelper permissionHelper = new PermissionHelper();
    private String pendingUrl;

    public TouchHelper(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void saveImage(String url) {
        if (url == null || !URLUtil.isNetworkUrl(url)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            pendingUrl = url;
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, null, "image/*"));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(request);
            Toast.makeText(activity, "图片保存中", Toast.LENGTH_SHORT).show();
        }
    }

    public class PermissionHelper {
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingUrl != null) {
                String url = pendingUrl;
                pendingUrl = null;
                saveImage(url);
            }
        }
    }
}
