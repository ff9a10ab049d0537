/*
 * Request callback whose cached responses expire once they are more than one day old.
 */
package pay.api;

import com.lzy.okgo.request.base.Request;

public class ExpiringCacheCallback<T> extends i.i.a.c.a.f_2<T> {


    public ExpiringCacheCallback(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public boolean cacheExpire(long headerMillis, long otherMillis, long nowMillis) {
        // 86,400,000 ms counted from headerMillis; otherMillis plays no part.
        return nowMillis - headerMillis > 24 * 60 * 60 * 1000L; // 缓存24小时
    }
}
