// Stand-in for the AMap SDK's auth settings (the SDK is not served); used by CollageAuth.checkAuth.
package app.collage;

public class AuthConfig {
    public String userAgent;
    public String userAgentSource;
    public String sdkVersion;
    public String product;

    public String getProduct() {
        return product;
    }
}
