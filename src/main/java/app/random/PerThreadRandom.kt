/*
 * Gives each thread its own java.util.Random, which initialValue creates the first time that
 * thread reads random.
 */
package app.random

import java.util.Random

internal class PerThreadRandom : RandomBase() {
    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue() = Random()
    }

    private val implStorage = RandomThreadLocal()

    override val random: Random get() = implStorage.get()
}
