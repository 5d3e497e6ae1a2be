/*
 * Runnable that reports a rendered output and its time in microseconds to the holder's listener.
 */
package app.media.events;

import android.view.Surface;

public final class DispatchRenderedFrameEvent implements Runnable {
    public final AudioEventListener.ListenerHolder holder;
    public final Object output;
    public final long timeUs;

    /**
     * The constructor accepts only a Surface but stores it as an Object, which is the parameter
     * type of onVideoFrameRendered.
     */
    public DispatchRenderedFrameEvent(AudioEventListener.ListenerHolder holder, Surface output, long timeUs) {
        this.holder = holder;
        this.output = output;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        holder.listener.onVideoFrameRendered(timeUs, output);
    }
}
