/*
 * Runnable that keeps an index and a position in microseconds and reports them to the holder's
 * listener as a position discontinuity.
 */
package app.media.events;

public final class DispatchPositionEvent implements Runnable {
    public final AudioEventListener.ListenerHolder holder;
    public final int index;
    public final long positionUs;

    /**
     * Takes the index first and the holder last.
     */
    public DispatchPositionEvent(int index, long positionUs, AudioEventListener.ListenerHolder holder) {
        this.holder = holder;
        this.index = index;
        this.positionUs = positionUs;
    }

    @Override
    public final void run() {
        holder.listener.onPositionDiscontinuity(index, positionUs);
    }
}
