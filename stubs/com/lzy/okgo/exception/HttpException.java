package com.lzy.okgo.exception;

/** Stand-in for OkGo's HttpException: the server answered with a status outside 200..299. */
public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
