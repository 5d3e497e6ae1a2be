package app.collage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the AMap SDK's codec helpers: UTF-8 text, length-prefixed fields and hex. The
 * SDK's hidden strings are not decoded: o hands back what it is given.
 */
public final class CodecUtils {
    private CodecUtils() {
    }

    public static String encodeParams(String params) {
        return params;
    }

    public static String bytesToString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String buildUserAgent(String source) {
        return source;
    }

    public static String o(String value) {
        return value;
    }

    public static byte[] j(String value) {
        return toBytes(value);
    }

    public static byte[] toBytes(String value) {
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }

    /** Lower-case hex of the bytes. */
    public static String t(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return hex.toString();
    }

    /** A length as two big-endian bytes. */
    public static byte[] encodeLength(int length) {
        return new byte[]{(byte) (length >> 8 & 255), (byte) (length & 255)};
    }

    /** A string as one length byte and its UTF-8 bytes; null or empty as a single 0. */
    public static void writeString(ByteArrayOutputStream stream, String value) throws IOException {
        byte[] bytes = toBytes(value);
        int length = Math.min(bytes.length, 255);
        stream.write(length);
        stream.write(bytes, 0, length);
    }
}
