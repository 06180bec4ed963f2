/*
 * Defines a runnable drawable action and a factory interface whose shared default instance builds
 * DrawableDispatcher actions.
 */
package app.image.target

import coil.request.ImageResult

interface DrawableAction {
    fun execute()

    fun interface DispatchFactory {
        fun create(target: DrawableTarget, model: ImageResult?): DrawableAction

        companion object {
            @JvmField
            val INSTANCE: DispatchFactory = DrawableDispatcher.Factory()
        }
    }
}
