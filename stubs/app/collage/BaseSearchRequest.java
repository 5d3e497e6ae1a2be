package app.collage;

import android.content.Context;

/**
 * Stand-in for the AMap search SDK's request base: a request builds its URL query from
 * {@link #query} and parses the server's reply (AMap's servers can't be had).
 */
public abstract class BaseSearchRequest {
    public final Context context;
    public final Object query;

    public BaseSearchRequest(Context context, Object query) {
        this.context = context;
        this.query = query;
    }

    public abstract Object parseResult(String reply);

    public abstract String buildRequestUrl();
}
