package app.collage;

/** Stand-in for the AMap lite map SDK's script argument that is put into the call as written. */
public final class JsStringArg {
    public final String script;

    public JsStringArg(String script) {
        this.script = script;
    }
}
