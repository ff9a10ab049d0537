package com.lzy.okgo.model;

/** Stand-in for OkGo's HttpMethod; toString() gives the method name ("GET", "POST", "PUT"). */
public enum HttpMethod {
    GET,
    POST,
    PUT
}
