package app.collage;

import java.util.Map;

/**
 * Stand-in for the AMap SDK's request to its servers (they can't be had): what a request sends.
 * i and c(...) are the two settings subclasses make.
 */
public abstract class BaseRequest {
    public int i;
    public int mode;

    public void c(int mode) {
        this.mode = mode;
    }

    public abstract Map<String, String> getHeaders();

    public abstract String buildUrl();

    public abstract Map<String, String> getParams();

    public abstract byte[] getBody();

    public abstract boolean isCacheable();
}
