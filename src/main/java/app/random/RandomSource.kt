/*
 * Declares the random-number interface and builds the half-open range draw on top of nextBits,
 * nextInt() and nextInt(until). The companion, DefaultRandom, forwards every call to an instance
 * from PlatformRandomProvider. It serializes as a marker that resolves back to itself.
 */
package app.random

import app.platform.PlatformRandomProvider
import java.io.Serializable

abstract class RandomSource {
    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextInt(until: Int): Int

    open fun nextInt(from: Int, until: Int): Int {
        checkRange(from, until)

        val diff = until - from

        return when {
            // until - from goes negative when the span exceeds Int.MAX_VALUE. A span of exactly
            // 2^31 wraps to Int.MIN_VALUE, which passes the power-of-two test and takes
            // nextBits(31).
            diff > 0 || diff == Int.MIN_VALUE -> {
                val bits = if (diff and -diff == diff) { // diff is a power of 2
                    nextBits(floorLog2(diff))
                } else {
                    var rnd: Int
                    var n: Int
                    do {
                        rnd = nextInt() ushr 1
                        n = rnd % diff
                    } while (rnd - n + (diff - 1) < 0)
                    n
                }

                from + bits
            }
            else -> {
                // A span wider than 2^31 covers over half of all ints, so each whole-int draw
                // lands in range with probability above one half.
                var rnd: Int
                do {
                    rnd = nextInt()
                } while (rnd !in from until until)
                rnd
            }
        }
    }

    companion object DefaultRandom : RandomSource(), Serializable {
        private val defaultRandom: RandomSource = PlatformRandomProvider.instance.defaultRandom()

        private object DefaultSerialized : Serializable {
            private const val serialVersionUID: Long = 0L

            // Deserialization yields the existing companion rather than a new instance.
            private fun readResolve(): Any = DefaultRandom
        }

        private fun writeReplace(): Any = DefaultSerialized

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)
        override fun nextInt(): Int = defaultRandom.nextInt()
        override fun nextInt(until: Int): Int = defaultRandom.nextInt(until)
        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)
    }
}
