/*
 * Crash screen that tidies the cached report log, then either shows the crashing Throwable or
 * closes itself. It first sets an edge-to-edge window and the layout. It then reads the cached
 * logs; if the last entry is a start_time record, it drops that entry and stores the rest in MMKV
 * under log_sp_key, and only after that calls clearLog. With logging enabled it shows the stack of
 * the Throwable passed in the "data" extra, with a close button. Otherwise it finishes after 1000
 * ms.
 */
package oms.mmc.performance.crash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.stats.ReportSender;

import monitor.crash.CloseClickListener;

import app.ui.Logger;

import com.tencent.mmkv.MMKV;

import oms.mmc.performance.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 崩溃日志页面
 */
public class UploadErrorActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, so older
        // devices keep the default window.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_upload_error);
        String json = ReportSender.getInstance().readCachedLogs();  //读日志文件
        try {
            JSONArray array = new JSONArray(json);
            // Only arrays of two or more entries are trimmed. For example, with three entries
            // whose last has log_type "start_time", the first two are saved; a single entry is
            // never removed.
            if (array.length() > 1) {
                JSONObject object = array.getJSONObject(array.length() - 1);
                if ("start_time".equals(object.getString("log_type"))) {
                    array.remove(array.length() - 1);
                    MMKV.defaultMMKV().encode("log_sp_key", array.toString());
                }
            }
        } catch (Exception e) {
            // Unparsable logs, or a last entry without log_type, land here and are only printed;
            // clearLog below still runs.
            e.printStackTrace();
        }
        ReportSender.getInstance().clearLog();
        if (Logger.enabled) {
            Intent intent = getIntent();
            // The extra must be a Throwable or the cast fails. If it is absent, nothing is shown
            // and this branch schedules no finish, so the screen stays open.
            Throwable data = (Throwable) intent.getSerializableExtra("data");
            if (data != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(data.toString());
                builder.append("\n\n");
                // Each frame becomes one line such as "a.B_run(B.java)"; line numbers are not
                // included.
                for (int i = 0; i < data.getStackTrace().length; i++) {
                    builder.append(data.getStackTrace()[i].getClassName());
                    builder.append("_");
                    builder.append(data.getStackTrace()[i].getMethodName());
                    builder.append("(");
                    builder.append(data.getStackTrace()[i].getFileName());
                    builder.append(")\n");
                }
                ((LinearLayout) findViewById(R.id.ly_crash)).setVisibility(View.VISIBLE);
                TextView textView = (TextView) findViewById(R.id.tv_crash);
                textView.setText(builder.toString());

                findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));
            }
        } else {

            // The Handler is created on the UI thread inside onCreate, so the finish runs there
            // one second after creation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UploadErrorActivity.this.finish();
                }
            }, 1000);
        }

    }


}
