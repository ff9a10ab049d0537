package mmc.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import i.d.a.g_2;
import i.d.a.k.c.f_2;
import i.d.a.k.e.b.e;
import i.d.a.k.e.b.r;
import i.d.a.k.e.f.h_2;
import i.d.a.o.a_2;
import i.d.a.q.i_2;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * glide的图像读取方式
 */
public class GlideImageLoader implements ImageLoader {


    public static final long serialVersionUID = 6785386342729186225L;
    /**
     * Shared base options. Every load that applies options clones this first, so per-call
     * resources and transforms never leak into later requests.
     */
    public a_2 mOptions = new a_2().o(h_2.b, Boolean.TRUE)
            .q(false)
            .e(f_2.a);

    /**
     * One-shot config. Only loadFileImage and loadUrlImage read it, and both reset it to null, so
     * it must be set right before each such call.
     */
    public LoadConfig mLoadConfig;

    @Override
    public void loadFileImage(Activity activity, ImageView image, String filePath, int defResId) {
        a_2 options = mOptions.clone();
        // Only a positive defResId is passed to l and g. Zero or negative adds nothing here.
        if (defResId > 0) {
            options = options.l(defResId).g(defResId);
        }

        if (mLoadConfig != null && mLoadConfig.isLoadToCorner()) {
            // 8 is scaled by screen density in the constructor, e.g. 8 × 3.0 = 24 px.
            RoundCornerTransform cornerTransform = new RoundCornerTransform(8);
            // A nonzero config radius replaces the scaled value as-is, so it is used as pixels
            // with no density scaling.
            if (mLoadConfig.getCornerRadius() != 0) {
                cornerTransform.cornerRadius = mLoadConfig.getCornerRadius();
            }
            options = options.r(cornerTransform, true);
        }
        // Cleared after reading so the config applies to this one load only.
        mLoadConfig = null;

        g_2 requestManager = i.d.a.c.d(activity);
        // filePath is not checked; new File(null) throws NullPointerException.
        File file = new File(filePath);
        i.d.a.f_2 builder = requestManager.c();
        builder.h = file;
        builder.k = true;
        builder.a(options);
        builder.e(image);
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadUrlImage(Activity activity, final ImageView image, String url, int defResId) {
        url = replaceEscape(url);

        a_2 options = mOptions.clone();
        // A positive defResId is used as given, any negative value falls back to
        // base_def_img_rect, and exactly 0 adds no resource.
        if (defResId > 0) {
            options = options.l(defResId).g(defResId);
        } else if (defResId != 0) {
            options = options.l(R.mipmap.base_def_img_rect).g(R.mipmap.base_def_img_rect);
        }
        if (mLoadConfig != null && mLoadConfig.isLoadToCorner()) {
            // 该圆角变换当前未应用到options
            RoundCornerTransform cornerTransform;
            if (mLoadConfig.isFitCenterCrop()) {
                cornerTransform = new RoundCornerTransform(8);
                cornerTransform.centerCrop = true;
            } else {
                cornerTransform = new RoundCornerTransform(8);
            }
            if (mLoadConfig.getCornerRadius() != 0) {
                cornerTransform.cornerRadius = mLoadConfig.getCornerRadius();
            }
        }
        // Reset so the config does not carry into the next call.
        mLoadConfig = null;

        i.d.a.f_2<Drawable> builder = i.d.a.c.d(activity).f(url);
        builder.a(options);
        builder.e(image);
    }

    @Override
    public void loadUrlImageToRound(Activity activity, ImageView image, String url, int defResId) {
        url = replaceEscape(url);
        a_2 options = mOptions.clone();
        if (defResId > 0) {
            options = options.l(defResId).g(defResId);
            // When defResId is 0, neither a resource nor the i_2 transform with
            // DownsampleStrategy.c is added.
            options = options.s(DownsampleStrategy.c, new i.d.a.k.e.b.i_2());
        } else if (defResId != 0) {
            options = options.l(R.mipmap.base_def_img_rect).g(R.mipmap.base_def_img_rect);
            options = options.s(DownsampleStrategy.c, new i.d.a.k.e.b.i_2());
        }
        i.d.a.f_2<Drawable> builder = i.d.a.c.d(activity).f(url);
        builder.a(options);
        builder.e(image);
    }

    @Override
    public void loadUrlImageToCorner(Activity activity, ImageView image, String url, int defResId) {
        url = replaceEscape(url);
        a_2 options = mOptions.clone();
        if (defResId > 0) {
            options = options.l(defResId).g(defResId);
        } else if (defResId != 0) {
            options = options.l(R.mipmap.base_def_img_rect).g(R.mipmap.base_def_img_rect);
        }
        // Fixed 8, scaled by density in the constructor.
        options = options.r(new RoundCornerTransform(8), true);
        i.d.a.f_2<Drawable> builder = i.d.a.c.d(activity).f(url);
        builder.a(options);
        builder.e(image);
    }

    /**
     * Center-crops to the target size before rounding. radius is scaled by density like the fixed
     * 8.
     */
    public void loadUrlImageToCornerWithCrop(Activity activity, ImageView image, String url, int defResId, int radius) {
        url = replaceEscape(url);
        a_2 options = mOptions.clone();
        if (defResId > 0) {
            options = options.l(defResId).g(defResId);
        } else if (defResId != 0) {
            options = options.l(R.mipmap.base_def_img_rect).g(R.mipmap.base_def_img_rect);
        }
        RoundCornerTransform transform = new RoundCornerTransform(radius);
        transform.centerCrop = true;
        options = options.r(transform, true);
        i.d.a.f_2<Drawable> builder = i.d.a.c.d(activity).f(url);
        builder.a(options);
        builder.e(image);
    }

    @Override
    public void loadDrawableResId(Activity activity, ImageView image, int resId) {
        // Uses neither mOptions nor mLoadConfig, so a pending config stays set.
        i.d.a.c.d(activity)
                .e(resId)
                .e(image);
    }

    @Override
    public void clearMemoryCache(Activity activity) {
        i.d.a.c glide = i.d.a.c.b(activity);
        // Throws IllegalArgumentException unless i_2.j() holds; the message requires a background
        // thread.
        if (!i_2.j()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        // 清除磁盘缓存，只能在子线程中调用
        glide.a.f.getDiskCache().clear();
    }

    /**
     * Null or empty input is returned unchanged. The regex matches one literal backslash, so every
     * backslash is removed, e.g. a\/b becomes a/b.
     */
    private String replaceEscape(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return str.replaceAll("\\\\", "");
    }


    /**
     * cornerRadius holds pixels once constructed. centerCrop is off unless set after construction.
     */
    public static class RoundCornerTransform extends e {

        public boolean centerCrop;
        public float cornerRadius;

        /**
         * e.g. 8 at density 2.75 gives 22 px. Uses system display metrics, not the activity's
         * resources.
         */
        public RoundCornerTransform(int cornerRadius) {
            // 将角度转换为像素，可防止某些手机出现“屏幕密度很高而出现的图片大小不匹配”
            this.cornerRadius = Resources.getSystem().getDisplayMetrics().density * cornerRadius;
        }

        @Override
        public Bitmap a(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // With centerCrop, r.b is applied with the target size first; otherwise the rounded
            // result keeps the source's own dimensions.
            if (centerCrop) {
                toTransform = r.b(pool, toTransform, outWidth, outHeight);
            }
            return roundBitmap(pool, toTransform);
        }


        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }

        /**
         * 圆角处理
         *
         * @param pool
         * @param source 原Bitmap
         * @return 转化后的Bitmap
         */
        public final Bitmap roundBitmap(@NonNull BitmapPool pool, Bitmap source) {
            // Null source yields null.
            if (source == null) {
                return null;
            }

            int width = source.getWidth();
            int height = source.getHeight();

            // Same size as the source and always ARGB_8888, so the cut corners can hold alpha.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);

            Paint paint = new Paint();
            // 渲染器
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            //抗锯齿
            paint.setAntiAlias(true);
            // 画一个圆角矩形，然后Paint用刚才创建的渲染器
            RectF mRect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(mRect, cornerRadius, cornerRadius, paint);
            return result;
        }
    }// end of class

    @Override
    public void setLoadConfig(LoadConfig config) {
        // Stays set until loadFileImage or loadUrlImage runs; other loaders neither read nor clear
        // it.
        this.mLoadConfig = config;
    }

    @Override
    public void loadUrlImageToCorner(Activity activity, ImageView image, String url, int defResId, int radius) {
        url = replaceEscape(url);
        a_2 options = mOptions.clone();
        if (defResId > 0) {
            options = options.l(defResId).g(defResId);
        } else if (defResId != 0) {
            options = options.l(R.mipmap.base_def_img_rect).g(R.mipmap.base_def_img_rect);
        }
        options = options.r(new RoundCornerTransform(radius), true);
        i.d.a.f_2<Drawable> builder = i.d.a.c.d(activity).f(url);
        builder.a(options);
        builder.e(image);
    }

    @Override
    public void loadImageToBitmap(Activity activity, String url, final LoadImageCallback loadCallback) {
        url = replaceEscape(url);
        i.d.a.f_2<Bitmap> builder = i.d.a.c.d(activity).b();
        builder.h(url);
        builder.c(new i.d.a.o.b.f_2<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (loadCallback != null) loadCallback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (loadCallback != null) loadCallback.onFail();
            }
        });
    }

    public void loadGif(Activity ctx, ImageView imageView, int resId) {
        g_2 requestManager = i.d.a.c.d(ctx);
        i.d.a.f_2 builder = requestManager.a(i.d.a.k.e.f.c.class);
        builder.a(g_2.l);
        builder.f(resId);
        builder.e(imageView);
    }

    public void loadImageToGif(Activity app, @DrawableRes int id, ImageView target) {
        i.d.a.f_2<Drawable> builder = i.d.a.c.d(app).e(id);

        // 通过glide的异步监听完成加载gif回调
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        };

        // 监听播放的gif，并获取绘图结果
        builder.i_3 = null;
        (builder.i_3 = new ArrayList<>()).add(requestListener);
        builder.e(target); // 显示在控件中
    }
}
