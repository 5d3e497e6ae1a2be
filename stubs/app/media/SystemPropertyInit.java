package app.media;

/**
 * Stand-in for the kotlinx-coroutines system-property holder that SystemPropertyParser reads
 * before a property, so that this class is initialised first.
 */
final class SystemPropertyInit {
    static int READY = 1;

    private SystemPropertyInit() {
    }
}
