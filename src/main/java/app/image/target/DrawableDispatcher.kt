package app.image.target

import coil.request.ErrorResult as ErrorRequest
import coil.request.ImageResult as ImageRequest
import coil.request.SuccessResult as PlaceholderRequest

internal class DrawableDispatcher(
    private val target: DrawableTarget,
    private val model: ImageRequest?,
) : DrawableAction {

    /**
     * Null models and request types other than placeholder or error produce no callback.
     */
    override fun execute() {
        when (model) {
            is PlaceholderRequest -> target.onLoadStarted(model.drawable)
            is ErrorRequest -> target.onLoadCleared(model.drawable)
            null -> {}
        }
    }

    internal class Factory : DrawableAction.DispatchFactory {
        override fun create(target: DrawableTarget, model: ImageRequest?): DrawableAction {
            return DrawableDispatcher(target, model)
        }

        /**
         * All Factory instances are interchangeable, so any two compare equal; hashCode stays
         * consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        override fun hashCode(): Int {
            return Factory::class.java.hashCode()
        }
    }
}
