package app.media.events;

import com.google.android.exoplayer2.util.Util;

/**
 * The constructor takes index before timestamp, the same order the callback uses.
 */
public final class DispatchIntLongEvent implements Runnable {
    public final AudioEventListener.ListenerHolder holder1;
    public final long timestampUs;
    public final int index;

    public DispatchIntLongEvent(int i2, long j, AudioEventListener.ListenerHolder holder) {
        this.holder1 = holder;
        this.timestampUs = j;
        this.index = i2;
    }

    @Override
    public final void run() {
        AudioEventListener.ListenerHolder holder = this.holder1;
        long j = this.timestampUs;
        int i2 = this.index;
        int i3 = Util.SDK_INT;
        // holder.listener is nullable, so a holder posted here must have a listener.
        holder.listener.onAudioUnderrun(i2, j);
    }
}
