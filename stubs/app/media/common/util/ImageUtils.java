/*
 * Writes bitmaps to files: saveTempBitmap puts a full-quality PNG in the cache, saveBitmap makes
 * the parent folder, writes the file, then tries to list it in the media store, and getSaveDir
 * gives the external pictures folder or an internal fallback.
 */
package app.media.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stand-in for the maker share SDK's bitmap file helper: share images in the cache, saved images
 * in the app's picture folder and listed in the media store.
 */
public class ImageUtils {
    public static File getSaveDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    public static File saveTempBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        return write(bitmap, file, Bitmap.CompressFormat.PNG, 100) ? file : null;
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap, File file, Bitmap.CompressFormat format,
                                     int quality, String mimeType, String title, String description) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        if (!write(bitmap, file, format, quality)) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, title);
            values.put(MediaStore.Images.Media.DESCRIPTION, description);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, !TextUtils.isEmpty(mimeType) ? mimeType
                    : format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            // The file is saved even when the media store refuses the entry.
            e.printStackTrace();
        }
        return true;
    }

    private static boolean write(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
