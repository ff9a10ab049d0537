// Stand-in for the maker's legacy pay SDK (oms.mmc.pay.OrderTask): an order report saved to disk until it
// is sent.
package oms.mmc.pay;

import java.io.Serializable;
import java.util.HashMap;

public class OrderTask implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String url;
    /** "get" or "post". */
    private final String method;
    private final HashMap<String, String> params;

    public OrderTask(String url, String method, HashMap<String, String> params) {
        this.url = url;
        this.method = method;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}
