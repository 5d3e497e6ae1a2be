package app.media.events;

import com.google.android.exoplayer2.util.Util;

public final class DispatchDecoderInitializedEvent implements Runnable {
    public final AudioEventListener.ListenerHolder holder1;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    /**
     * The argument order here is name, timestamp, duration. The callback takes timestamp,
     * duration, name.
     */
    public DispatchDecoderInitializedEvent(AudioEventListener.ListenerHolder holder, String str, long j2, long j3) {
        this.holder1 = holder;
        this.decoderName = str;
        this.initializedTimestampMs = j2;
        this.initializationDurationMs = j3;
    }

    @Override
    public final void run() {
        AudioEventListener.ListenerHolder holder = this.holder1;
        String str = this.decoderName;
        long j = this.initializedTimestampMs;
        long j2 = this.initializationDurationMs;
        int i2 = Util.SDK_INT;
        // Both values are long, so swapping them still compiles but reports the wrong figures.
        holder.listener.onDecoderInitialized(j, j2, str);
    }
}
