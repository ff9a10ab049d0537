/*
 * Runs the next poll after a failed one, reusing the poller's order, handler and callback, with
 * attempt plus one.
 */
package pay.api;

public class PollRetryOnError implements Runnable {
    public final OrderPoller poller;

    public PollRetryOnError(OrderPoller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        OrderApi.pollOrder(poller.context, poller.tag, poller.handler, poller.orderId, poller.attempt + 1, poller.callback);
    }
}
