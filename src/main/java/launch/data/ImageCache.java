/*
 * Keeps downloaded bitmaps as PNG files in a folder under the app's external files directory, one
 * file per image URL. A URL becomes a file name by replacing '/' with '_' and ':' with '&', so
 * saveBitmap and loadBitmap reach the same file for the same URL. Each new instance also starts a
 * background check on the shared AsyncTask thread pool, which empties the folder once its files
 * add up to more than 10 MB.
 */
package launch.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缓存
 */
public class ImageCache {

    // 缓存图片的目录
    private static final String CACHE_DIRECTORY = "ling_cache_img";

    /**
     * Application context, so a cache built from an Activity does not hold on to that Activity.
     */
    public Context context;

    public ImageCache(Context context) {
        this.context = context.getApplicationContext();
        // The size check runs off the calling thread, and any exception thrown while submitting it
        // is caught, so construction does not fail because of it.
        try {

            // 开启新线程清空文件所用缓存。
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                // The threshold is in megabytes. For example, 11,534,336 bytes / 1,048,576 = 11,
                // which is above 10, so every file in the folder is deleted; exactly 10 MB is
                // kept.
                @Override
                public void run() {
                    // 计算缓存大小，当超过10M时执行缓存清空。
                    if (getCacheSize(getCacheDirectory(context)) / (1024f * 1024f) > 10f) {
                        new StringBuilder("清除")
                                .append(getCacheDirectory(context))
                                .append("目录文件缓存.")
                                .toString();

                        // 调用清空缓存动作。
                        deleteCacheByDirectory(getCacheDirectory(context));
                    }
                }
            });
        } catch (Exception ignore) {

        }
    }

    /**
     * 读取缓存
     */
    public Bitmap loadBitmap(String url) {
        //合法文件名
        url = url.replace("/", "_");
        url = url.replace(":", "&");
        // decodeFile yields null when nothing decodable was saved for this URL, so a cache miss
        // reaches the caller as null.
        File file = new File(getCacheDirectory(context), url);  // 文件缓存路径及图片名称

        // 解码缓存图片
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Creates the folder on first use, so both reads and writes can build paths inside it.
     */
    public final File getCacheDirectory(Context context) {
        File cacheDir = new File(context.getExternalFilesDir(null), CACHE_DIRECTORY);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 创建缓存文件
     */
    public boolean saveBitmap(String url, Bitmap bitmap) {
        //合法文件名
        url = url.replace("/", "_");
        url = url.replace(":", "&");
        File file = new File(getCacheDirectory(context), url);
        // An existing file counts as success and is not rewritten, so a new image at an already
        // cached URL keeps the old copy.
        if (file.exists()) {
            return true;
        }
        boolean result = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value 85; the returned boolean says
            // whether encoding succeeded.
            result = bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
        } catch (FileNotFoundException e) {
        } finally {
            if (null != fos) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    result = false;
                }
            }
            // The file is removed on any failure: it could not be opened, encoding failed, or
            // flush/close threw. This way a partial image is not left for loadBitmap to read.
            if (!result) {
                file.delete();
            }
        }

        return result;
    }


    /**
     * 清空缓存文件
     */
    private static synchronized void deleteCacheByDirectory(File directory) {
        if (directory.exists() && directory.isDirectory()) {
            String[] filenames = directory.list();
            for (int i = 0; i < filenames.length; i++) {
                // 逐个删除缓存目录下的文件
                new File(directory, filenames[i]).delete();
            }
        }
    }

    /**
     * 获取文件大小
     */
    private static long getCacheSize(File f) {
        // Adds up the lengths of the entries directly inside the folder. A null listing, which
        // happens when the folder is missing or cannot be read, gives 0.
        long size = 0;
        String[] flist = f.list();
        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                size += new File(f, flist[i]).length();
            }
        }
        return size;
    }
}
