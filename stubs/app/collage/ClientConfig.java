package app.collage;

/** Stand-in for the AMap SDK's HTTP client settings: the tag of the default client. */
public final class ClientConfig {
    public static String defaultTag = "default";

    private ClientConfig() {
    }
}
