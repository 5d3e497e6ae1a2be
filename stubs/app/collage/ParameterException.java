package app.collage;

/** Stand-in for the AMap SDK's error for an invalid request parameter. */
public final class ParameterException extends Exception {
    public ParameterException(String message) {
        super(message);
    }
}
