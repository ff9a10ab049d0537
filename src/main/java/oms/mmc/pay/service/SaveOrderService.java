/*
 * Uploads order tasks that were saved as serialized files in the TaskDirectory folder. start
 * launches the service, and onHandleIntent runs on the IntentService worker thread. It returns at
 * once when the network is down or the folder is empty; otherwise it tries to take an exclusive
 * lock on a .lock file in that folder and does nothing when the lock is held elsewhere. Each
 * remaining file is read back as an OrderTask and sent as a blocking HTTP request. Files that do
 * not yield an OrderTask are deleted, and uploads are deleted once OrderAsync.parseStatus reports
 * success; all other files stay for a later run.
 */
package oms.mmc.pay.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.pay.TaskDirectory;
import app.util.AppUtils;
import app.ui.Logger;

import com.mmc.base.http.HttpRequest;

import lib.net.http.client.HttpHelper;
import lib.net.http.client.request.FutureRequest;
import lib.net.http.client.request.RequestFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.TimeUnit;

import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.OrderTask;

/**
 * The intent carries no data; each start leads to one full pass over the task folder.
 */
public class SaveOrderService extends IntentService {

    public static final String TAG = SaveOrderService.class.getSimpleName();

    public SaveOrderService() {
        super(TAG);
    }

    /**
     * Each call queues one more run of onHandleIntent.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SaveOrderService.class);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();

        // The folder and the context used below both come from this TaskDirectory.
        TaskDirectory taskDirectory = new TaskDirectory(context);

        //网络状态
        if (AppUtils.isNetworkAvailable(taskDirectory.context, false)) {
            //获取订单任务
            File[] taskFiles = taskDirectory.dir.listFiles();
            // listFiles returns null when the folder does not exist or cannot be read.
            if (taskFiles == null) {
                return;
            }
            if (taskFiles.length == 0) {
                return;
            }
            //上传订单时加锁
            File lockerFile = new File(taskDirectory.dir, ".lock");
            // The lock file lives inside the task folder, so it appears in the listing and the
            // loop skips it by name.
            lockerFile.deleteOnExit();
            FileOutputStream fileStream = null;
            FileLock fileLock = null;
            try {
                fileStream = new FileOutputStream(lockerFile);
                FileChannel channel = fileStream.getChannel();
                // tryLock does not wait. It yields null when another process holds the lock, and
                // this run then uploads nothing.
                fileLock = channel.tryLock();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fileLock != null) {
                for (File taskFile : taskFiles) {
                    if (taskFile == null) {
                        continue;
                    }
                    if (!taskFile.exists()) {
                        continue;
                    }
                    if (".lock".equals(taskFile.getName())) {
                        continue;
                    }

                    OrderTask task = null;
                    ObjectInputStream ois = null;
                    try {
                        // A file that cannot be opened or read, or that holds another type, leaves
                        // task null.
                        ois = new ObjectInputStream(new FileInputStream(taskFile));
                        Object object = ois.readObject();
                        ois.close();
                        if (object instanceof OrderTask) {
                            task = (OrderTask) object;
                        }
                    } catch (Exception e) {
                        Logger.log(6, "a", "读取GM序列化的订单对象失败", e);
                    } finally {
                        if (ois != null) {
                            try {
                                ois.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Such files are deleted rather than kept, so they are not read again on later
                    // runs.
                    if (task == null) {
                        taskFile.getName();
                        taskFile.delete();
                        continue;
                    }

                    int method;
                    // Any method other than post (compared ignoring case), including null, is sent
                    // as method 0.
                    if ("post".equalsIgnoreCase(task.getMethod())) {
                        method = 1;
                    } else {
                        method = 0;
                    }

                    HttpRequest.Builder builder = new HttpRequest.Builder(task.getUrl());
                    // The wait below uses the current timeout of this retry policy.
                    builder.setRetryPolicy(7000, 2, 1.0f);
                    builder.method = method;
                    if (task.getParams() != null && task.getParams().size() > 0) {
                        for (String key : task.getParams().keySet()) {
                            builder.addParam(key, task.getParams().get(key));
                        }
                    }
                    HttpRequest request = builder.build();

                    String resp = null;
                    HttpHelper httpHelper = HttpHelper.getInstance(taskDirectory.context);
                    // FutureRequest with a RequestFuture turns the asynchronous HttpHelper call
                    // into a blocking wait on this worker thread.
                    RequestFuture<String> future = new RequestFuture<String>();
                    int time = request.config.retryPolicy.getCurrentTimeout();
                    httpHelper.addRequest(new FutureRequest(request, future), null);
                    try {
                        // A timeout or failure leaves resp null; the file is then kept unless
                        // parseStatus reports success for null.
                        resp = future.get(time, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only a success status removes the task file; otherwise it remains for the
                    // next run of the service.
                    if (OrderAsync.parseStatus(resp).isSuccess()) {
                        taskFile.delete();
                    }
                }
                try {
                    // The lock is released only after every file has been tried, and then its
                    // stream is closed.
                    fileLock.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Without the lock, the stream is closed if it was opened, and no task file is
                // touched.
                if (fileStream != null) {
                    try {
                        fileStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
