package app.collage;

/**
 * Stand-in for the AMap SDK's factory of HTTP clients for its servers, which can't be had; it
 * makes none.
 */
public final class DefaultClientFactory {
}
