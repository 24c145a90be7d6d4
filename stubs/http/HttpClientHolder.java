// Stand-in for the QQ Connect SDK's HTTP client (closed SDK): QQ's servers are not to be had here,
// so every request fails.
package http;

import java.io.IOException;
import java.util.Map;

public final class HttpClientHolder {
    private static final HttpClientHolder INSTANCE = new HttpClientHolder();

    public static HttpClientHolder getInstance() {
        return INSTANCE;
    }

    public HttpResponse request(String url, Map params) throws IOException {
        throw new IOException("no QQ server here: " + url);
    }
}
