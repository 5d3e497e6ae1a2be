package app.media.events;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import com.google.android.exoplayer2.util.Util;

/**
 * Replays an input-format change. The reuse evaluation may be null, as the listener's parameter
 * allows.
 */
public final class DispatchFormatEvent implements Runnable {
    public final AudioEventListener.ListenerHolder holder1;
    public final Format format;
    public final DecoderReuseEvaluation reuseEvaluation;

    public DispatchFormatEvent(AudioEventListener.ListenerHolder holder, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        this.holder1 = holder;
        this.format = format;
        this.reuseEvaluation = decoderReuseEvaluation;
    }

    @Override
    public final void run() {
        AudioEventListener.ListenerHolder holder = this.holder1;
        Format format = this.format;
        DecoderReuseEvaluation decoderReuseEvaluation = this.reuseEvaluation;
        int i2 = Util.SDK_INT;
        // The session-released callback always fires first, then the format change; keep this
        // order.
        holder.listener.onAudioSessionReleased();
        holder.listener.onAudioInputFormatChanged(format, decoderReuseEvaluation);
    }

}
