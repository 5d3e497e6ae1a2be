package app.collage;

/** Stand-in for the AMap search SDK's result of its client check. */
public final class AuthResult {
    public final AuthManager.Code code;
    public final String message;

    public AuthResult(AuthManager.Code code, String message) {
        this.code = code;
        this.message = message;
    }
}
