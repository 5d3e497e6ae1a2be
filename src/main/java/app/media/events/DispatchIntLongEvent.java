/*
 * Runnable that keeps an index and a microsecond timestamp and reports them to the holder's
 * listener as an audio underrun.
 */
package app.media.events;

public final class DispatchIntLongEvent implements Runnable {
    public final AudioEventListener.ListenerHolder holder;
    public final long timestampUs;
    public final int index;

    /**
     * The holder comes last here, as in DispatchPositionEvent.
     */
    public DispatchIntLongEvent(int index, long timestampUs, AudioEventListener.ListenerHolder holder) {
        this.holder = holder;
        this.timestampUs = timestampUs;
        this.index = index;
    }

    @Override
    public final void run() {
        holder.listener.onAudioUnderrun(index, timestampUs);
    }
}
