/*
 * Runs the next poll after an unpaid result, reusing the poller's order, handler and callback,
 * with attempt plus one.
 */
package pay.api;

public class PollRetryOnSuccess implements Runnable {
    public final OrderPoller poller;

    public PollRetryOnSuccess(OrderPoller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        OrderApi.pollOrder(poller.context, poller.tag, poller.handler, poller.orderId, poller.attempt + 1, poller.callback);
    }
}
