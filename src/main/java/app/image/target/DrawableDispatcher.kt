/*
 * Forwards a finished load result's drawable to its target: a success goes to onLoadStarted, an
 * error goes to onLoadCleared, and a null result does nothing.
 */
package app.image.target

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

internal class DrawableDispatcher(
    private val target: DrawableTarget,
    private val model: ImageResult?,
) : DrawableAction {

    override fun execute() {
        when (model) {
            is SuccessResult -> target.onLoadStarted(model.drawable)
            is ErrorResult -> target.onLoadCleared(model.drawable)
            null -> {}
        }
    }

    internal class Factory : DrawableAction.DispatchFactory {
        override fun create(target: DrawableTarget, model: ImageResult?): DrawableAction {
            return DrawableDispatcher(target, model)
        }

        /**
         * Any two Factory instances compare equal, and hashCode comes from the class, so all
         * instances hash alike and stay consistent with equals.
         */
        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        override fun hashCode(): Int {
            return Factory::class.java.hashCode()
        }
    }
}
