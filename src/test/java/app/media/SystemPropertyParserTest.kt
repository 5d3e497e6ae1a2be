/*
 * Checks how SystemPropertyParser reads a bounded long or int from a JVM system property. Each
 * test sets one property name and calls the parser with a default and with bounds. The @After hook
 * clears the property so no value carries into the next test. An unset property gives the default,
 * and a decimal inside the bounds is returned with its sign applied. Text outside the bounds, or
 * text that is not a decimal long, throws IllegalStateException.
 */
package app.media

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SystemPropertyParserTest {
    private val name = "app.media.test.property"

    /**
     * Runs after every test, including failed ones, so a value set by one test never reaches
     * another.
     */
    @After
    fun clear() {
        System.clearProperty(name)
    }

    @Test
    fun unsetPropertyGivesTheDefault() {
        assertEquals(7L, SystemPropertyParser.getLongProperty(name, 7L, 1L, 10L))
    }

    @Test
    fun valueInsideTheBoundsIsParsedWithItsSign() {
        System.setProperty(name, "+10")
        assertEquals(10L, SystemPropertyParser.getLongProperty(name, 7L, 1L, 10L))
        // The most negative long must parse exactly; the bounds Long.MIN_VALUE..0 admit it, so
        // only the parsing is under test here.
        System.setProperty(name, "-9223372036854775808")
        assertEquals(Long.MIN_VALUE, SystemPropertyParser.getLongProperty(name, 7L, Long.MIN_VALUE, 0L))
    }

    @Test
    fun valueOutsideTheBoundsOrNotADecimalLongIsRejected() {
        // One case per way to fail against 1..10: 11 is above, 0 is below, then empty text, a lone
        // sign, trailing letters, and one past Long.MAX_VALUE. The value doubles as the assertion
        // message, so a failure names its case.
        for (value in listOf("11", "0", "", "-", "12a", "9223372036854775808")) {
            System.setProperty(name, value)
            assertThrows(value, IllegalStateException::class.java) {
                SystemPropertyParser.getLongProperty(name, 7L, 1L, 10L)
            }
        }
    }

    @Test
    fun intMaskForcesTheLowerBoundToOneAndTheUpperToIntMax() {
        System.setProperty(name, "0")
        // Mask 4 raises the lower bound 0 to 1, so "0" is rejected.
        assertThrows(IllegalStateException::class.java) { SystemPropertyParser.getIntProperty(name, 5, 0, 10, 4) }
        System.setProperty(name, "2000000000")
        // Mask 8 lifts the upper bound 10 to Int.MAX_VALUE, so 2000000000 is returned unchanged.
        assertEquals(2000000000, SystemPropertyParser.getIntProperty(name, 5, 0, 10, 8))
    }
}
