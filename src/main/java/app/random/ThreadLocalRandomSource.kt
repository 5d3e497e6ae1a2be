/*
 * Routes each PlatformRandom draw to ThreadLocalRandom.current(), fetched per call so each thread
 * uses its own generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import app.rng.PlatformRandom

class ThreadLocalRandomSource : PlatformRandom() {

    override fun impl(): Random = ThreadLocalRandom.current()
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    /**
     * Bounds follow ThreadLocalRandom: until is exclusive and must exceed from.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
