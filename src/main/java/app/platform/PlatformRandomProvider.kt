package app.platform

import app.random.PerThreadRandom
import app.random.RandomSource

/**
 * Supplies the platform's default random source (as Kotlin's PlatformImplementations does).
 */
internal open class PlatformRandomProvider {
    open fun defaultRandom(): RandomSource = PerThreadRandom()

    companion object {
        val instance: PlatformRandomProvider = PlatformRandomProvider()
    }
}
