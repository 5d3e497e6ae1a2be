package app.collage;

/** Stand-in for the AMap SDK's registry of the HTTP client factory in use. */
public final class HttpClientRegistry {
    public static volatile DefaultClientFactory factory;

    private HttpClientRegistry() {
    }
}
