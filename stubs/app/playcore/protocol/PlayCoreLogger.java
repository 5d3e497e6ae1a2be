package app.playcore.protocol;

import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for Play Core's internal logger: log(priority, format, args) writes the formatted line
 * to the Android log at that priority (4 info, 6 error).
 */
public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object[] args) {
        Log.println(priority, tag, args.length == 0 ? format : String.format(Locale.US, format, args));
    }
}
