package tasks

import coil.request.ImageResult as Outcome
import coil.request.ImageRequest as Payload
import coil.size.Size

/**
 * Implementations do their work in a coroutine and return one Outcome per Input.
 */
interface Handler2 {
    suspend fun handle(input: Input): Outcome

    /**
     * Both payload and size are always supplied, since neither is nullable.
     */
    interface Input {
        val payload: Payload
        val size: Size
    }
}
