package tasks

import coil.request.ImageResult
import coil.request.ImageRequest
import coil.size.Size

/**
 * Implementations do their work in a coroutine and return one ImageResult per Input.
 */
interface Handler2 {
    suspend fun handle(input: Input): ImageResult

    /**
     * Both payload and size are always supplied, since neither is nullable.
     */
    interface Input {
        val payload: ImageRequest
        val size: Size
    }
}
