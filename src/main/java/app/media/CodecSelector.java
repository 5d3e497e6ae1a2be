/*
 * Scores codecs by a name prefix, matches frames on three leading bytes plus a type or format
 * test, and supplies a one-item iterator of dispatcher factories.
 */
package app.media;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.regex.Pattern;

import codec.CodecUtil;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class CodecSelector implements Id3Decoder.FramePredicate, CodecUtil.CodecScorer {
    @Override
    public int isSoftwareCodec(Object codec) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) codec;
        // Reading the pattern makes sure CodecUtil is initialised.
        Pattern pattern = CodecUtil.CODEC_PATTERN;
        // Scores 1 for names with that prefix, 0 otherwise.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    public static Iterator loadCodecs() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            // Failures surface as ServiceConfigurationError keeping the cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    @Override
    public boolean evaluate(int trackType, int firstByte, int secondByte, int thirdByte, int trackFormat) {
        // Accepts two byte triples, each with its own format code; track type 2 accepts either
        // triple whatever the format.
        return (firstByte == 67 && secondByte == 79 && thirdByte == 77 && (trackFormat == 77 || trackType == 2)) || (firstByte == 77 && secondByte == 76 && thirdByte == 76 && (trackFormat == 84 || trackType == 2));
    }
}
