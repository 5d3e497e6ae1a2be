package app.media.events;

import android.view.Surface;

import com.google.android.exoplayer2.util.Util;

/**
 * The output arrives as a Surface but is stored and passed on as a plain Object.
 */
public final class DispatchRenderedFrameEvent implements Runnable {
    public final AudioEventListener.ListenerHolder holder1;
    public final Object output;
    public final long timeUs;

    public DispatchRenderedFrameEvent(AudioEventListener.ListenerHolder holder, Surface obj, long j) {
        this.holder1 = holder;
        this.output = obj;
        this.timeUs = j;
    }

    @Override
    public final void run() {
        AudioEventListener.ListenerHolder holder = this.holder1;
        Object obj = this.output;
        long j = this.timeUs;
        int i2 = Util.SDK_INT;
        // The time comes first in the callback, which is the reverse of the constructor's order.
        holder.listener.onVideoFrameRendered(j, obj);
    }
}
