/*
 * Keeps a holder and the details of a decoder's initialization, and passes them to the holder's
 * listener through onDecoderInitialized when run.
 */
package app.media.events;

public final class DispatchDecoderInitializedEvent implements Runnable {
    public final AudioEventListener.ListenerHolder holder;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    public DispatchDecoderInitializedEvent(AudioEventListener.ListenerHolder holder, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.holder = holder;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public final void run() {
        // The argument order differs from the constructor's: the two times come first and the name
        // comes last, as the interface requires.
        holder.listener.onDecoderInitialized(initializedTimestampMs, initializationDurationMs, decoderName);
    }
}
