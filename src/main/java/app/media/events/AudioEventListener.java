/*
 * Declares the callbacks for audio decoder and playback events, and a holder that pairs an
 * optional Handler with a listener. The Dispatch*Event runnables in this package each keep a
 * holder. When run, each one calls one of these methods on the holder's listener. A holder is
 * therefore what an event needs in order to reach its listener.
 */
package app.media.events;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoSize;

public interface AudioEventListener {

    void onAudioInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioError(Exception audioError);

    void onVideoFrameRendered(long timeUs, Object output);

    void onAudioUnderrun(int index, long timestampUs);

    void onPositionDiscontinuity(int index, long positionUs);

    void onAudioEnabled(DecoderCounters decoderCounters);

    void onDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);
    @Deprecated
    void onAudioSessionReleased();

    void removeListener(VideoSize listener);

    void onDecoderName(String decoderName);

    void onAudioDisabled(DecoderCounters decoderCounters);

    /**
     * Both fields may be null. The dispatch runnables call listener without checking it, so any
     * holder given to them needs a non-null listener.
     */
    final class ListenerHolder {

        @Nullable
        public final Handler handler;
        @Nullable
        public final AudioEventListener listener;

        public ListenerHolder(@Nullable Handler handler, @Nullable AudioEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
