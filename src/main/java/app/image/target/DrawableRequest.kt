package app.image.target

import drawable.RequestDrawable
import request.ErrorRequest
import request.ImageRequest
import request.PlaceholderRequest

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
            drawable = target.getDrawable(),
            value = result.drawable,
            cacheKey = result.options.cacheKey,
            sizeHint = sizeHint,
            animate = result !is PlaceholderRequest || !result.shouldCrossFade,
            isAnimated = animated,
        )
        // Other request types build the RequestDrawable but notify nothing.
        when (result) {
            is PlaceholderRequest -> target.onLoadStarted(drawableRequest)
            is ErrorRequest -> target.onLoadCleared(drawableRequest)
        }
    }
}
