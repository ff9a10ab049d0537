// Stand-in for the maker's legacy HTTP SDK (lib.net.http.client.request.FutureRequest): a request whose
// response body is handed to a waiting future.
package lib.net.http.client.request;

import com.mmc.base.http.HttpRequest;

import i.c.b.g.f_2;

public class FutureRequest {

    public final HttpRequest request;
    public final f_2<String> future;

    public FutureRequest(HttpRequest request, f_2<String> future) {
        this.request = request;
        this.future = future;
    }
}
