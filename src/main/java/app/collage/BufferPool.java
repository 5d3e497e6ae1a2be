/*
 * Exposes one shared static instance of an AbstractPool subclass built with 5120.
 */
package app.collage;

public final class BufferPool extends AbstractPool {
    public static BufferPool instance = new BufferPool();
    public BufferPool() {
        super(5120);
    }

}
