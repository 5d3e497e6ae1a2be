/*
 * Keeps a format change and its reuse evaluation, and delivers them to the holder's listener when
 * run.
 */
package app.media.events;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class DispatchFormatEvent implements Runnable {
    public final AudioEventListener.ListenerHolder holder;
    public final Format format;
    public final DecoderReuseEvaluation reuseEvaluation;

    public DispatchFormatEvent(AudioEventListener.ListenerHolder holder, Format format, DecoderReuseEvaluation reuseEvaluation) {
        this.holder = holder;
        this.format = format;
        this.reuseEvaluation = reuseEvaluation;
    }

    @Override
    public final void run() {
        // onAudioSessionReleased is called first, so the listener receives it before every format
        // change. The interface accepts a null reuse evaluation.
        holder.listener.onAudioSessionReleased();
        holder.listener.onAudioInputFormatChanged(format, reuseEvaluation);
    }

}
