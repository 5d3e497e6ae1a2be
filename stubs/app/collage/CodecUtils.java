// Stand-in for the AMap SDK's codec helpers (not served): encodings hand back what they are given.
package app.collage;

import java.nio.charset.StandardCharsets;

public final class CodecUtils {

    public static String encodeParams(String params) {
        return params;
    }

    public static String bytesToString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String buildUserAgent(String source) {
        return source;
    }
}
