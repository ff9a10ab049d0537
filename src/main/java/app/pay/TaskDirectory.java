/*
 * Opens a private app directory named asynctasks, creating it if needed, and keeps both the
 * directory and the context in public fields.
 */
package app.pay;

import android.content.Context;

import java.io.File;

/**
 * 异步任务目录
 */
public class TaskDirectory {

    public Context context;
    public File dir;

    public TaskDirectory(Context context) {
        this.context = context;
        dir = context.getDir("asynctasks", 0);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
