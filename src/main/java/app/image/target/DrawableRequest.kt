package app.image.target

import coil.drawable.CrossfadeDrawable as RequestDrawable
import coil.request.ErrorResult as ErrorRequest
import coil.request.ImageResult as ImageRequest
import coil.request.SuccessResult as PlaceholderRequest

/**
 * Wraps the target's current drawable and the request's drawable into one RequestDrawable before
 * notifying the target.
 */
internal class DrawableRequest : DrawableAction {
    /**
     * Both lateinit fields must be set before execute; reading either earlier throws.
     */
    private lateinit var target: DrawableTarget
    private lateinit var model: ImageRequest
    var sizeHint = 0
        private set
    var animated = false
        private set
    override fun execute() {
        val result = model
        val drawableRequest = RequestDrawable(
            start = target.getDrawable(),
            end = result.drawable,
            scale = result.request.scale,
            durationMillis = sizeHint,
            fadeStart = result !is PlaceholderRequest || !result.isPlaceholderCached,
            preferExactIntrinsicSize = animated,
        )
        // Other request types build the RequestDrawable but notify nothing.
        when (result) {
            is PlaceholderRequest -> target.onLoadStarted(drawableRequest)
            is ErrorRequest -> target.onLoadCleared(drawableRequest)
        }
    }
}
