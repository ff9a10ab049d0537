package com.lzy.okgo.cache;

import java.util.Calendar;

/** Stand-in for OkGo's cache entry: a converted response body and the time it was stored. */
public class CacheEntity<T> {
    /** cacheTime value meaning "never expires" (the default of every request). */
    public static final long CACHE_NEVER_EXPIRE = -1;

    private final String key;
    private final T data;
    private final long localExpire;

    public CacheEntity(String key, T data, long localExpire) {
        this.key = key;
        this.data = data;
        this.localExpire = localExpire;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }

    /** The time (ms) the entry was stored. */
    public long getLocalExpire() {
        return localExpire;
    }

    public boolean isExpire(CacheMode cacheMode, long cacheTime, long now) {
        if (cacheMode == CacheMode.VALID_FOR_TODAY) {
            Calendar stored = Calendar.getInstance();
            stored.setTimeInMillis(localExpire);
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(now);
            return stored.get(Calendar.YEAR) != today.get(Calendar.YEAR)
                    || stored.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR);
        }
        return cacheTime != CACHE_NEVER_EXPIRE && now - localExpire > cacheTime;
    }
}
