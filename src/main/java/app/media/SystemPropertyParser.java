/*
 * Reads a system property as a base-10 long, checks it against an inclusive range and returns a
 * default when it is unset or unreadable. The int variant adjusts its bounds by mask bits and
 * delegates here.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.IntRange;

public final class SystemPropertyParser {
    /**
     * Returns defaultValue when the property is absent; a present value that fails to parse or
     * lies outside from..to throws IllegalStateException instead.
     */
    public static final long getLongProperty(@NotNull String name, long defaultValue, long from, long to) {
        // Read only so that SystemPropertyInit is initialised first.
        int init = SystemPropertyInit.READY;
        String value = null;
        Long parsedValue = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
        }
        if (value != null) {
            if (!(10 <= new IntRange(2, 36).getLast())) {
                throw new IllegalArgumentException(new StringBuilder("radix ").append(10)
                        .append(" was not in valid range ").append(new IntRange(2, 36)).toString());
            }
            Long parsed = null;
            parse:
            {
                int length = value.length();
                if (length == 0) {
                    break parse;
                }
                char first = value.charAt(0);
                // Positive results may reach -Long.MAX_VALUE in negated form; a leading minus
                // widens this to Long.MIN_VALUE.
                long limit = -Long.MAX_VALUE;
                boolean negative;
                int index;
                // Any first character below '0' must be a sign, and a sign alone is rejected.
                if (first < '0') {
                    if (length == 1) {
                        break parse;
                    }
                    if (first == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                    } else if (first == '+') {
                        negative = false;
                    } else {
                        break parse;
                    }
                    index = 1;
                } else {
                    negative = false;
                    index = 0;
                }
                // Digits are accumulated as a negative number so that Long.MIN_VALUE fits.
                long result = 0L;
                // Starts at Long.MIN_VALUE / 36 and is narrowed to limit / 10 once exceeded.
                long limitBeforeMul = -256204778801521550L;
                while (index < length) {
                    int digit = Character.digit((int) value.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (result < limitBeforeMul) {
                        // Once the bound has been narrowed, exceeding it again means the next
                        // multiply would overflow.
                        if (limitBeforeMul != -256204778801521550L) {
                            break parse;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            break parse;
                        }
                    }
                    long multiplied = result * 10;
                    // Rejects a digit that would push the negated total past limit; for example
                    // "9223372036854775808" fails here while "-9223372036854775808" yields
                    // Long.MIN_VALUE.
                    if (multiplied < limit + digit) {
                        break parse;
                    }
                    result = multiplied - digit;
                    index++;
                }
                // The total is kept negative, so "123" accumulates to -123 and is negated here.
                parsed = negative ? result : -result;
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + value + "'").toString());
            }
            long longValue = parsed.longValue();
            parsedValue = Long.valueOf(longValue);
            if (!(from <= longValue && longValue <= to)) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + from + ".." + to + ", but is '" + longValue + "'").toString());
            }
        }
        return parsedValue == null ? defaultValue : parsedValue.longValue();
    }

    /**
     * Mask bit 4 forces the lower bound to 1 and bit 8 the upper to Integer.MAX_VALUE; int bounds
     * keep the final cast lossless.
     */
    public static int getIntProperty(String name, int defaultValue, int from, int to, int mask) {
        if ((mask & 4) != 0) {
            from = 1;
        }
        if ((mask & 8) != 0) {
            to = Integer.MAX_VALUE;
        }
        return (int) getLongProperty(name, (long) defaultValue, (long) from, (long) to);
    }
}
