/*
 * Loads images into ImageViews or a callback through Glide. Each load method clones the shared
 * base options, adds placeholder and error drawables and an optional transform, then starts a
 * request tied to the given Activity. URL strings pass through replaceEscape first. loadFileImage
 * and loadUrlImage read the one-shot LoadConfig stored by setLoadConfig and then clear it, so
 * setLoadConfig must come immediately before the load it is meant to shape. RoundCornerTransform
 * does the rounded-corner drawing and adds its radius and crop flag to Glide's disk cache key.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * glide的图像读取方式
 */
public class GlideImageLoader implements ImageLoader {


    public static final long serialVersionUID = 6785386342729186225L;
    /**
     * Shared base options: GIF animation is disabled, the memory cache stays on, and both source
     * and transformed results are cached on disk. Load methods clone these before adding per-call
     * settings, so placeholders and transforms never leak into later requests.
     */
    public RequestOptions mOptions = new RequestOptions().set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * One-shot rounded-corner settings from setLoadConfig. Only loadFileImage and loadUrlImage
     * read this field, and both reset it to null, so each config applies to exactly one of those
     * calls; the other load methods neither read nor clear it.
     */
    public LoadConfig mLoadConfig;

    @Override
    public void loadFileImage(Activity activity, ImageView image, String filePath, int defResId) {
        RequestOptions options = mOptions.clone();
        // Only a positive id is used as placeholder and error image here. Unlike the URL methods,
        // a negative id sets nothing.
        if (defResId > 0) {
            options = options.placeholder(defResId).error(defResId);
        }

        // A non-zero config radius replaces the default 8 dp radius and is assigned as-is, with no
        // density scaling. For example, at density 3 the default is 24 px, but a config radius of
        // 10 gives 10 px.
        if (mLoadConfig != null && mLoadConfig.isLoadToCorner()) {
            RoundCornerTransform cornerTransform = new RoundCornerTransform(8);
            if (mLoadConfig.getCornerRadius() != 0) {
                cornerTransform.cornerRadius = mLoadConfig.getCornerRadius();
            }
            options = options.transform(cornerTransform);
        }
        // Cleared even when no transform was applied, so a config never carries over to a later
        // call.
        mLoadConfig = null;

        RequestManager requestManager = Glide.with(activity);
        // new File throws NullPointerException for a null path. A path to a missing file still
        // reaches Glide, and the view ends on the error drawable if defResId was positive.
        File file = new File(filePath);
        RequestBuilder builder = requestManager.asDrawable();
        builder.load(file);
        builder.apply(options);
        builder.into(image);
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadUrlImage(Activity activity, final ImageView image, String url, int defResId) {
        url = replaceEscape(url);

        RequestOptions options = mOptions.clone();
        // Three cases for defResId: a positive id uses that resource, a negative id uses the
        // library's default rectangle image, and 0 sets no placeholder or error image.
        if (defResId > 0) {
            options = options.placeholder(defResId).error(defResId);
        } else if (defResId != 0) {
            options = options.placeholder(R.mipmap.base_def_img_rect).error(R.mipmap.base_def_img_rect);
        }
        if (mLoadConfig != null && mLoadConfig.isLoadToCorner()) {
            // 圆角变换
            RoundCornerTransform cornerTransform;
            // With center-crop on, the transform crops to the view's target size before rounding.
            // Both branches start from an 8 dp radius.
            if (mLoadConfig.isFitCenterCrop()) {
                cornerTransform = new RoundCornerTransform(8);
                cornerTransform.centerCrop = true;
            } else {
                cornerTransform = new RoundCornerTransform(8);
            }
            if (mLoadConfig.getCornerRadius() != 0) {
                cornerTransform.cornerRadius = mLoadConfig.getCornerRadius();
            }
            options = options.transform(cornerTransform);
        }
        mLoadConfig = null;

        // Glide.with(activity) ties the request to that activity's lifecycle.
        RequestBuilder<Drawable> builder = Glide.with(activity).load(url);
        builder.apply(options);
        builder.into(image);
    }

    @Override
    public void loadUrlImageToRound(Activity activity, ImageView image, String url, int defResId) {
        url = replaceEscape(url);
        RequestOptions options = mOptions.clone();
        // When defResId is 0, no placeholder is added, but the image is still cropped to a circle.
        if (defResId > 0) {
            options = options.placeholder(defResId).error(defResId);
        } else if (defResId != 0) {
            options = options.placeholder(R.mipmap.base_def_img_rect).error(R.mipmap.base_def_img_rect);
        }
        // The circle crop applies whatever defResId is. A pending LoadConfig is neither read nor
        // cleared here.
        options = options.circleCrop();
        RequestBuilder<Drawable> builder = Glide.with(activity).load(url);
        builder.apply(options);
        builder.into(image);
    }

    @Override
    public void loadUrlImageToCorner(Activity activity, ImageView image, String url, int defResId) {
        url = replaceEscape(url);
        RequestOptions options = mOptions.clone();
        if (defResId > 0) {
            options = options.placeholder(defResId).error(defResId);
        } else if (defResId != 0) {
            options = options.placeholder(R.mipmap.base_def_img_rect).error(R.mipmap.base_def_img_rect);
        }
        // Fixed 8 dp radius and no cropping. Any pending LoadConfig stays in place for the next
        // loadFileImage or loadUrlImage call.
        options = options.transform(new RoundCornerTransform(8));
        RequestBuilder<Drawable> builder = Glide.with(activity).load(url);
        builder.apply(options);
        builder.into(image);
    }

    public void loadUrlImageToCornerWithCrop(Activity activity, ImageView image, String url, int defResId, int radius) {
        url = replaceEscape(url);
        RequestOptions options = mOptions.clone();
        if (defResId > 0) {
            options = options.placeholder(defResId).error(defResId);
        } else if (defResId != 0) {
            options = options.placeholder(R.mipmap.base_def_img_rect).error(R.mipmap.base_def_img_rect);
        }
        // Here radius is in dp and the constructor converts it, e.g. 4 at density 2.5 gives 10 px.
        // This differs from the raw pixel override used with LoadConfig.
        RoundCornerTransform transform = new RoundCornerTransform(radius);
        transform.centerCrop = true;
        options = options.transform(transform);
        RequestBuilder<Drawable> builder = Glide.with(activity).load(url);
        builder.apply(options);
        builder.into(image);
    }

    @Override
    public void loadDrawableResId(Activity activity, ImageView image, int resId) {
        // Loaded without the shared options, so Glide's default caching and GIF handling apply.
        Glide.with(activity)
                .load(resId)
                .into(image);
    }

    @Override
    public void clearMemoryCache(Activity activity) {
        // Glide.get runs before the thread check, so an off-main-thread caller still sets up the
        // Glide instance before the exception is thrown.
        Glide glide = Glide.get(activity);
        // Throws IllegalArgumentException unless called on the main thread.
        if (!Util.isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        // 清除内存缓存，只能在主线程中调用
        glide.clearMemory();
    }

    private String replaceEscape(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return str.replaceAll("\\\\", "");
    }


    /**
     * Glide bitmap transformation that can center-crop to the requested size and then masks the
     * bitmap to a rounded rectangle. cornerRadius is in pixels. Both public fields are set after
     * construction and both feed the disk cache key.
     */
    public static class RoundCornerTransform extends BitmapTransformation {

        public boolean centerCrop;
        public float cornerRadius;

        /**
         * The argument is in dp and is multiplied by the system display density to give pixels,
         * e.g. 8 at density 2 gives 16 px.
         */
        public RoundCornerTransform(int cornerRadius) {
            // 将角度转换为像素，可防止某些手机出现“屏幕密度很高而出现的图片大小不匹配”
            this.cornerRadius = Resources.getSystem().getDisplayMetrics().density * cornerRadius;
        }

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Cropping first puts the rounded corners on the edges of the output size; without it,
            // the corners are drawn at the source bitmap's own dimensions.
            if (centerCrop) {
                toTransform = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            }
            return roundBitmap(pool, toTransform);
        }


        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The key joins the class name, pixel radius and crop flag, e.g. radius 24.0 with crop
            // ends in "24.0true". Bitmaps cached under one setting are therefore not reused for
            // another.
            messageDigest.update((RoundCornerTransform.class.getName() + cornerRadius + centerCrop).getBytes(CHARSET));
        }

        /**
         * 圆角处理
         *
         * @param pool
         * @param source 原Bitmap
         * @return 转化后的Bitmap
         */
        public final Bitmap roundBitmap(@NonNull BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }

            int width = source.getWidth();
            int height = source.getHeight();

            // The output has the source's dimensions and an ARGB_8888 config, so the area outside
            // the corners can be transparent. It is taken from Glide's bitmap pool rather than
            // newly allocated.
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
        // Applies only to the next loadFileImage or loadUrlImage call; calling it twice before a
        // load keeps only the second config.
        this.mLoadConfig = config;
    }

    @Override
    public void loadUrlImageToCorner(Activity activity, ImageView image, String url, int defResId, int radius) {
        url = replaceEscape(url);
        RequestOptions options = mOptions.clone();
        if (defResId > 0) {
            options = options.placeholder(defResId).error(defResId);
        } else if (defResId != 0) {
            options = options.placeholder(R.mipmap.base_def_img_rect).error(R.mipmap.base_def_img_rect);
        }
        // The radius is in dp and there is no crop. A pending LoadConfig is left untouched.
        options = options.transform(new RoundCornerTransform(radius));
        RequestBuilder<Drawable> builder = Glide.with(activity).load(url);
        builder.apply(options);
        builder.into(image);
    }

    @Override
    public void loadImageToBitmap(Activity activity, String url, final LoadImageCallback loadCallback) {
        url = replaceEscape(url);
        // None of the shared options are applied. A SimpleTarget built without sizes requests the
        // original image size.
        RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap();
        builder.load(url);
        builder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A null callback makes both outcomes a no-op.
                if (loadCallback != null) loadCallback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (loadCallback != null) loadCallback.onFail();
            }
        });
    }

    public void loadGif(Activity ctx, ImageView imageView, int resId) {
        RequestManager requestManager = Glide.with(ctx);
        // asGif keeps the animation, which the shared options would disable; the shared options
        // are not applied here.
        RequestBuilder builder = requestManager.asGif();
        builder.load(resId);
        builder.into(imageView);
    }

    public void loadImageToGif(Activity app, @DrawableRes int id, ImageView target) {
        // Plain drawable load without the shared options, so an animated GIF resource plays.
        RequestBuilder<Drawable> builder = Glide.with(app).load(id);

        // 通过glide的异步监听完成加载gif回调
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false from both callbacks lets Glide carry on normally, setting the
                // loaded drawable or error state on the target. The listener itself does nothing.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        };

        // 监听播放的gif，并获取绘图结果
        builder.listener(requestListener);
        builder.into(target); // 显示在控件中
    }
}
