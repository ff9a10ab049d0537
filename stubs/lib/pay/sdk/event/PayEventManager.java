// Stand-in for the maker's pay SDK (lib.pay.sdk.event.PayEventManager): holds the listeners of the pay page
// that is open.
package lib.pay.sdk.event;

import com.linghit.pay.IPayEventHandle;
import com.linghit.pay.InnerPayCallback;

public class PayEventManager {

    public static class Holder {
        public static final PayEventManager INSTANCE = new PayEventManager();
    }

    public IPayEventHandle listener;
    public InnerPayCallback callback;
}
