// Stand-in for the maker's HTTP SDK (lib.net.http.RequestManager): cancels the OkGo requests sent under a tag.
package lib.net.http;

import com.lzy.okgo.OkGo;

public class RequestManager {

    public static class Holder {
        public static final RequestManager INSTANCE = new RequestManager();
    }

    public void cancel(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
