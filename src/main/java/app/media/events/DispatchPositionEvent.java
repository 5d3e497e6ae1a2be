package app.media.events;

import com.google.android.exoplayer2.util.Util;

/**
 * Carries a discontinuity index and position. The constructor order matches the callback.
 */
public final class DispatchPositionEvent implements Runnable {
    public final AudioEventListener.ListenerHolder holder1;
    public final int index;
    public final long positionUs;

    public DispatchPositionEvent(int i2, long j, AudioEventListener.ListenerHolder holder) {
        this.holder1 = holder;
        this.index = i2;
        this.positionUs = j;
    }

    @Override
    public final void run() {
        AudioEventListener.ListenerHolder holder = this.holder1;
        int i2 = this.index;
        long j = this.positionUs;
        int i3 = Util.SDK_INT;
        // holder.listener is nullable, so a holder posted here must have a listener.
        holder.listener.onPositionDiscontinuity(i2, j);
    }
}
