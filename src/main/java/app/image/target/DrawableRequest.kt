package app.image.target

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * Wraps the target's current drawable and the request's drawable into one CrossfadeDrawable before
 * notifying the target.
 */
internal class DrawableRequest(
    private val target: DrawableTarget,
    private val model: ImageResult
) : DrawableAction {
    var sizeHint = 0
        private set
    var animated = false
        private set
    override fun execute() {
        val result = model
        val drawableRequest = CrossfadeDrawable(
            start = target.getDrawable(),
            end = result.drawable,
            scale = result.request.scale,
            durationMillis = sizeHint,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize = animated,
        )
        // Other request types build the CrossfadeDrawable but notify nothing.
        when (result) {
            is SuccessResult -> target.onLoadStarted(drawableRequest)
            is ErrorResult -> target.onLoadCleared(drawableRequest)
        }
    }
}
