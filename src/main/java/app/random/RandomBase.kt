/*
 * Adapts a java.util.Random to RandomSource, and each call reads the random property afresh, so
 * subclasses decide which instance is used.
 */
package app.random

import java.util.Random

internal abstract class RandomBase : RandomSource() {
    abstract val random: Random

    override fun nextBits(bitCount: Int): Int = takeUpperBits(random.nextInt(), bitCount)

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(until: Int): Int = random.nextInt(until)
}
