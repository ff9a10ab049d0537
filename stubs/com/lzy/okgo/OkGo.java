package com.lzy.okgo;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo 3.x (com.lzy.okgo, not served by the registry): holds the one OkHttp client
 * that every request goes through and cancels calls by tag. When the system property "app.server"
 * names a base URL (the stand-in server on loopback), every request goes there instead of the host
 * the code names, which travels along in the X-Forwarded-Host header.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient;

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    String server = System.getProperty("app.server");
                    HttpUrl to = server == null ? null : HttpUrl.parse(server);
                    if (to == null) return chain.proceed(chain.request());
                    HttpUrl from = chain.request().url();
                    return chain.proceed(chain.request().newBuilder()
                            .url(from.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build())
                            .header("X-Forwarded-Host", from.host())
                            .build());
                })
                .build();
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Cancels every queued or running call whose request was tagged with {@code tag}. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
