/*
 * Builds an upload request whose body is a copy of a zipped log, sent with zip content headers, no
 * parameters and no caching. Its URL is a decoded format string filled with the log type and a
 * signature computed from the first 50 bytes of the data plus a decoded salt.
 */
package app.collage;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class ZipLogUpload extends BaseRequest {
    public byte[] clock;
    public String sign = "1";

    public ZipLogUpload(String logType, byte[] zipData) {
        // Cloning keeps later changes to the caller's array from altering the body and its
        // signature.
        clock = zipData.clone();
        sign = logType;
        this.i = 5;
        c(1);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/zip");
        // The length matches the body exactly, because getBody returns this same array.
        headers.put("Content-Length", String.valueOf(clock.length));
        return headers;
    }

    @Override
    public final String buildUrl() {
        byte[] en = Constants.a;
        // The arguments fill the format in order: "1", the log type, "1", "open", then the
        // signature.
        return String.format(CodecUtils.o("IaHR0cDovL2xvZ3MuYW1hcC5jb20vd3MvbG9nL3VwbG9hZD9wcm9kdWN0PSVzJnR5cGU9JXMmcGxhdGZvcm09JXMmY2hhbm5lbD0lcyZzaWduPSVz"), "1", sign, "1", "open", computeSign(clock));
    }

    // Hashes the first 50 bytes of the upload followed by the salt
    private static String computeSign(byte[] logData) {
        byte[] secret = CodecUtils.j("SIGN_SALT_PLACEHOLDER");
        byte[] payload = new byte[secret.length + 50];
        // The upload must hold at least 50 bytes, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(logData, 0, payload, 0, 50);
        System.arraycopy(secret, 0, payload, 50, secret.length);

        byte[] hash = null;
        try {
            MessageDigest md = MessageDigest.getInstance(CodecUtils.o("ETUQ1"));
            md.update(payload);
            hash = md.digest();
        } catch (Throwable t) {
            SdkErrorLogger.log("MD5", "gmb", t);
        }

        String sign = null;
        try {
            // If hashing failed, hash is still null here; any Throwable from the conversion is
            // logged and null is returned as the signature.
            sign = CodecUtils.t(hash);
        } catch (Throwable t) {
            SdkErrorLogger.log("ut", "h2s", t);
        }
        return sign;
    }

    @Override
    public final Map<String, String> getParams() {
        return null;
    }

    @Override
    public final byte[] getBody() {
        return clock;
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }
}
