package codec;

import java.util.regex.Pattern;

/**
 * Stand-in for the private parts of ExoPlayer's MediaCodecUtil that CodecSelector names: the
 * codec profile pattern and the interface that scores a codec.
 */
public final class CodecUtil {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private CodecUtil() {
    }

    /** Scores a codec; a higher score is preferred. */
    public interface CodecScorer {
        int isSoftwareCodec(Object codec);
    }
}
