/*
 * Holds one app-wide ReferenceCountedResource, and releaseGlobal skips releasing at zero, so an
 * extra release never throws.
 */
package app.common

object GlobalResourceHolder {
    @JvmField
    val GLOBAL = ReferenceCountedResource("GLOBAL")

    fun releaseGlobal() {
        if (!GLOBAL.isIdle()) {
            GLOBAL.release()
        }
    }

    fun acquireGlobal() {
        GLOBAL.acquire()
    }
}
