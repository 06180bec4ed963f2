/*
 * Glide bitmap transformation that draws the source bitmap unscaled at the top-left of a pooled
 * ARGB_8888 bitmap of the requested size, then clears one half of it to transparent. LEFT clears
 * the right half and RIGHT clears the left half, so a source larger than outWidth by outHeight is
 * cropped. The cache key, equality and hash all depend only on the direction, so two instances
 * with the same direction share cached results.
 */
package com.lanlenia.android.common.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class FillSpaceTransformation(private val direction: Direction) : BitmapTransformation() {

    private val transformationId = "com.bumptech.glide.transformations.FillSpace"
    private val idBytes: ByteArray = transformationId.toByteArray(Charset.forName("UTF-8"))

    enum class Direction {
        LEFT, RIGHT
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // The direction name is part of the key, so LEFT and RIGHT results are cached under
        // different keys.
        messageDigest.update(direction.name.toByteArray(Charset.forName("UTF-8")))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val borderedBitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        // Integer division picks the split column; with a width of 101, LEFT clears columns 50 to
        // 100 and RIGHT clears columns 0 to 49.
        val rect = when (direction) {
            Direction.LEFT -> Rect(
                borderedBitmap.width / 2, 0, borderedBitmap.width, borderedBitmap.height
            )
            Direction.RIGHT -> Rect(0, 0, borderedBitmap.width / 2, borderedBitmap.height)
        }

        Canvas(borderedBitmap).apply {
            drawBitmap(toTransform, 0f, 0f, null)
            // The CLEAR mode turns every pixel in rect transparent instead of painting a color
            // over it.
            drawRect(rect, paint)
        }

        return borderedBitmap
    }

    override fun equals(other: Any?): Boolean =
        other is FillSpaceTransformation && other.direction == direction

    /**
     * Equal directions have equal ordinals, so this stays consistent with equals.
     */
    override fun hashCode(): Int = transformationId.hashCode() * 31 + direction.ordinal
}
