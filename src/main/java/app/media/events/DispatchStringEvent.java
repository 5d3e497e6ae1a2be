/*
 * Runnable that passes a stored string to the holder's listener as the decoder name when run.
 */
package app.media.events;

public final class DispatchStringEvent implements Runnable {

    public final AudioEventListener.ListenerHolder holder;
    public final String value;

    public DispatchStringEvent(AudioEventListener.ListenerHolder holder, String value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        holder.listener.onDecoderName(value);
    }
}
