package app.rng

import kotlin.random.Random

/**
 * Stand-in for kotlin-stdlib's internal AbstractPlatformRandom: a kotlin Random that draws every
 * value from the java.util.Random that [impl] hands back.
 */
abstract class PlatformRandom : Random() {
    abstract fun impl(): java.util.Random

    // The top bitCount bits of a random int; 0 bits give 0.
    override fun nextBits(bitCount: Int): Int = impl().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = impl().nextInt()

    override fun nextInt(until: Int): Int = impl().nextInt(until)

    override fun nextLong(): Long = impl().nextLong()

    override fun nextBoolean(): Boolean = impl().nextBoolean()

    override fun nextDouble(): Double = impl().nextDouble()

    override fun nextFloat(): Float = impl().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { impl().nextBytes(it) }
}
