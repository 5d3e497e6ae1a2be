package app.collage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Stand-in for the AMap search SDK's URL encoding of a query value (UTF-8). */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
