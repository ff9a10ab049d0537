package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo's cache modes (the app's OkGo build adds VALID_FOR_TODAY).
 * NO_CACHE: always ask the network, store nothing.
 * IF_NONE_CACHE_REQUEST: answer from the cache while the entry is younger than cacheTime,
 * otherwise ask the network and store its answer.
 * VALID_FOR_TODAY: like IF_NONE_CACHE_REQUEST, but an entry is valid until the end of the day it
 * was stored on.
 */
public enum CacheMode {
    NO_CACHE,
    IF_NONE_CACHE_REQUEST,
    VALID_FOR_TODAY
}
