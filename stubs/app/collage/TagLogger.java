package app.collage;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in for the AMap SDK's register of log tags. */
public final class TagLogger {
    public static final Set<String> tags = new CopyOnWriteArraySet<>();

    private TagLogger() {
    }

    public static void register(String tag) {
        tags.add(tag);
    }
}
