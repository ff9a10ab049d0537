// Stand-in for the maker's legacy HTTP SDK (com.mmc.base.http.HttpRequest): url, method (0 GET, 1 POST),
// form params and retry policy of one request.
package com.mmc.base.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {

    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    public final String url;
    public final int method;
    public final Map<String, String> params;
    public final Config config;

    public static class RetryPolicy {
        private final int timeoutMs;
        private final int maxRetries;
        private final float backoffMultiplier;

        public RetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
            this.timeoutMs = timeoutMs;
            this.maxRetries = maxRetries;
            this.backoffMultiplier = backoffMultiplier;
        }

        public int getCurrentTimeout() {
            return timeoutMs;
        }

        public int getMaxRetries() {
            return maxRetries;
        }

        public float getBackoffMultiplier() {
            return backoffMultiplier;
        }
    }

    public static class Config {
        public final RetryPolicy retryPolicy;

        Config(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
        }
    }

    public static class Builder {
        private final String url;
        public int method = METHOD_GET;
        public Map<String, String> params = new LinkedHashMap<>();
        private RetryPolicy retryPolicy = new RetryPolicy(10000, 1, 1f);

        public Builder(String url) {
            this.url = url;
        }

        public Builder setRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
            retryPolicy = new RetryPolicy(timeoutMs, maxRetries, backoffMultiplier);
            return this;
        }

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }

    private HttpRequest(Builder builder) {
        url = builder.url;
        method = builder.method;
        params = new LinkedHashMap<>(builder.params);
        config = new Config(builder.retryPolicy);
    }
}
