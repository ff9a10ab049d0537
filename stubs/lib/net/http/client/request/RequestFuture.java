// Stand-in for the maker's legacy HTTP SDK future (decompiled as i.c.b.g.f_2): the future a
// FutureRequest completes with the response body.
package lib.net.http.client.request;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** get waits until onResponse (called by HttpHelper for a FutureRequest) delivers the body. */
public class RequestFuture<T> implements Future<T> {
    private T result;
    private boolean done;

    public synchronized void onResponse(T response) {
        result = response;
        done = true;
        notifyAll();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized T get() throws InterruptedException {
        while (!done) {
            wait();
        }
        return result;
    }

    @Override
    public synchronized T get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long end = System.currentTimeMillis() + unit.toMillis(timeout);
        while (!done) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                throw new TimeoutException();
            }
            wait(left);
        }
        return result;
    }
}
