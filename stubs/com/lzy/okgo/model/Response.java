package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response: the converted body (success) or the failure (error) of one call.
 * getBody() is the same as body(), for Kotlin's {@code response.body}.
 */
public final class Response<T> {
    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable exception) {
        Response<T> response = new Response<>();
        response.rawResponse = rawResponse;
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    public T getBody() {
        return body;
    }

    /** HTTP status, or -1 when there was no HTTP response (cache hit, network failure). */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public Throwable getException() {
        return exception;
    }

    /** The OkHttp response; for an HTTP error its body can still be read (it was buffered). */
    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
