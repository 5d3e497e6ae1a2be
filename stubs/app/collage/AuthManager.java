package app.collage;

import android.content.Context;

import com.amap.api.services.core.AMapException;

/**
 * Stand-in for the AMap search SDK's client check that PoiSearchImpl runs first. That check lives
 * inside the served SDK, which runs it again when a search is handed to it (PoiSearchTask); here
 * only a missing context fails.
 */
public final class AuthManager {
    private AuthManager() {
    }

    public static AuthResult authenticate(Context context, ClientOptions options) {
        if (context == null) {
            return new AuthResult(Code.IllegalArgument, AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        return new AuthResult(Code.SuccessCode, "success");
    }

    /** The outcome, with the AMapException error code it stands for. */
    public enum Code {
        SuccessCode(AMapException.CODE_AMAP_SUCCESS),
        IllegalArgument(AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);

        private final int errorCode;

        Code(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getDescription() {
            return errorCode;
        }
    }
}
