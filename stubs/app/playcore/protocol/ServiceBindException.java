package app.playcore.protocol;

/** Stand-in for Play Core's error for a task whose service could not be bound. */
public final class ServiceBindException extends Exception {
    public ServiceBindException() {
        super("Failed to bind to the service.");
    }
}
