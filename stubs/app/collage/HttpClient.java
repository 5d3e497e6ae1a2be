// Stand-in for the AMap SDK's HTTP client (not served). Its one caller is CollageAuth.checkAuth, the
// SDK's key check with AMap's servers, which can't be had: like any licence server's stand-in, it
// always refuses (status 0).
package app.collage;

import java.nio.charset.StandardCharsets;

public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public byte[] execute(HttpRequest request) {
        return "{\"status\":0,\"info\":\"AMap's servers can't be reached\"}".getBytes(StandardCharsets.UTF_8);
    }
}
