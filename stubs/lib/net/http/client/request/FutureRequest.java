// Stand-in for the maker's legacy HTTP SDK (lib.net.http.client.request.FutureRequest): a request whose
// response body is handed to a waiting future.
package lib.net.http.client.request;

import com.mmc.base.http.HttpRequest;

public class FutureRequest {

    public final HttpRequest request;
    public final RequestFuture<String> future;

    public FutureRequest(HttpRequest request, RequestFuture<String> future) {
        this.request = request;
        this.future = future;
    }
}
