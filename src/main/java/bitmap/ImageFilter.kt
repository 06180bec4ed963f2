package bitmap

import android.graphics.Bitmap
import coil.size.Size

/**
 * A generic interface for performing bitmap processing operations.
 *
 * The processing logic is executed as a [suspend] function so it can run in a coroutine.
 */
interface ImageFilter {

    /**
     * Name of the filter.
     */
    val name: String

    /**
     * Applies the image transformation to the provided [Bitmap].
     *
     * @param bitmap Source bitmap to be processed.
     * @param options Additional parameters used during processing.
     * @return The resulting [Bitmap].
     */
    suspend fun process(bitmap: Bitmap, options: Size): Bitmap
}
