package app.collage;

/** Stand-in for the AMap location SDK's pool base; it holds the pool's capacity. */
public abstract class AbstractPool {
    public final int capacity;

    protected AbstractPool(int capacity) {
        this.capacity = capacity;
    }
}
