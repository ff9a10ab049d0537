package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.ResponseBody;

/** Stand-in for OkGo's BitmapCallback: the body decoded as an image (null if it is not one). */
public abstract class BitmapCallback extends AbsCallback<Bitmap> {
    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        try {
            byte[] bytes = body.bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } finally {
            response.close();
        }
    }
}
