package com.lzy.okgo.db;

import com.lzy.okgo.cache.CacheEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for OkGo's cache store: kept in memory for the life of the process (the real one is a
 * database), keyed by the request's cacheKey.
 */
public class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, CacheEntity<?>> entries = new ConcurrentHashMap<>();

    public CacheEntity<?> get(String key) {
        return entries.get(key);
    }

    public void replace(String key, CacheEntity<?> entity) {
        entries.put(key, entity);
    }
}
