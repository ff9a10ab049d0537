package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo's Request base: collects url, headers, parameters, tag and cache settings,
 * then execute(callback) sends the call through OkGo's OkHttp client (enqueue) and reports to the
 * callback on the main thread. With a cache mode other than NO_CACHE, a valid entry under cacheKey
 * (default: the request URL) answers instead of the network (onCacheSuccess), and a network
 * answer is stored under that key.
 */
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected long cacheTime = CacheEntity.CACHE_NEVER_EXPIRE;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public abstract HttpMethod getMethod();

    /** Builds the OkHttp request (method, URL and body) from the collected parameters. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** How long (ms) an IF_NONE_CACHE_REQUEST entry stays valid; -1 = for ever. */
    @SuppressWarnings("unchecked")
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request.Builder builder = generateRequest().tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final okhttp3.Request request = builder.build();
        final String key = cacheKey != null ? cacheKey : request.url().toString();

        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            main.post(() -> callback.onStart(this));
        }

        if (cacheMode != CacheMode.NO_CACHE) {
            @SuppressWarnings("unchecked")
            final CacheEntity<T> entity = (CacheEntity<T>) CacheManager.INSTANCE.get(key);
            if (entity != null && !entity.isExpire(cacheMode, cacheTime, System.currentTimeMillis())) {
                main.post(() -> {
                    callback.onCacheSuccess(Response.success(entity.getData(), null));
                    callback.onFinish();
                });
                return;
            }
        }

        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any network failure goes straight to onError here; OkGo first retries a
                // SocketTimeoutException up to the request's retry count.
                deliverError(main, callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) throws IOException {
                // Every status outside 200..299 becomes an HttpException here; OkGo sends only 404
                // and 5xx statuses to onError and passes other statuses on to convertResponse and
                // onSuccess.
                if (!raw.isSuccessful()) {
                    // keep the error body readable for the caller
                    ResponseBody body = raw.body();
                    byte[] bytes = body == null ? new byte[0] : body.bytes();
                    okhttp3.Response buffered = raw.newBuilder()
                            .body(ResponseBody.create(body == null ? null : body.contentType(), bytes))
                            .build();
                    deliverError(main, callback, buffered, new HttpException(raw.code(), raw.message()));
                    return;
                }
                final T data;
                try {
                    data = callback.convertResponse(raw);
                } catch (Throwable t) {
                    deliverError(main, callback, raw, t);
                    return;
                }
                // Any converted body is stored here, a Bitmap too; OkGo does not cache Bitmap
                // bodies.
                if (cacheMode != CacheMode.NO_CACHE) {
                    CacheManager.INSTANCE.replace(key, new CacheEntity<>(key, data, System.currentTimeMillis()));
                }
                main.post(() -> {
                    callback.onSuccess(Response.success(data, raw));
                    callback.onFinish();
                });
            }
        });
    }

    private static <T> void deliverError(Handler main, final Callback<T> callback, final okhttp3.Response raw, final Throwable t) {
        main.post(() -> {
            callback.onError(Response.<T>error(raw, t));
            callback.onFinish();
        });
    }
}
