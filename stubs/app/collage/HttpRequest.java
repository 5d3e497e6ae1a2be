// Stand-in for the AMap SDK's HTTP request (not served).
package app.collage;

import java.util.HashMap;

public class HttpRequest {
    public String deviceId;
    public String url;
    public final HashMap<String, String> headers = new HashMap<>();
    public final HashMap<String, String> params = new HashMap<>();
}
