package app.media.events;

import com.google.android.exoplayer2.util.Util;

/**
 * Carries a decoder name to onDecoderName, so the call can run later on whatever thread runs this.
 */
public final class DispatchStringEvent implements Runnable {

    public final AudioEventListener.ListenerHolder holder1;
    public final String value;

    public DispatchStringEvent(AudioEventListener.ListenerHolder holder, String str) {
        this.holder1 = holder;
        this.value = str;
    }

    @Override
    public final void run() {
        AudioEventListener.ListenerHolder holder = this.holder1;
        String str = this.value;
        int i2 = Util.SDK_INT;
        // holder.listener is nullable, so a holder posted here must have a listener.
        holder.listener.onDecoderName(str);
    }
}
