/*
 * Range checks, an inclusive-range draw and bit helpers shared by the random sources.
 */
package app.random

internal fun emptyRangeMessage(from: Any, until: Any): String =
    "Random range is empty: [$from, $until)."

internal fun checkRange(from: Int, until: Int) {
    require(until > from) { emptyRangeMessage(from, until) }
}

/**
 * Maps the inclusive range to a half-open one: 1..6 becomes nextInt(1, 7). 5..Int.MAX_VALUE
 * becomes nextInt(4, Int.MAX_VALUE) + 1, since last + 1 would overflow. The full Int range takes
 * any nextInt().
 */
fun RandomSource.nextInt(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

    return when {
        range.last < Int.MAX_VALUE -> nextInt(range.first, range.last + 1)
        range.first > Int.MIN_VALUE -> nextInt(range.first - 1, range.last) + 1
        else -> nextInt()
    }
}


/**
 * Index of the highest set bit: 8 gives 3, and 0 gives -1.
 */
fun floorLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

// Keeps the upper bitCount bits of value; yields 0 when bitCount is 0.
internal fun takeUpperBits(value: Int, bitCount: Int): Int =
    (value ushr (32 - bitCount)) and (-bitCount shr 31)
