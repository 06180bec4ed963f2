/*
 * Clips the image view's drawing to a rounded rectangle the size of the view. onSizeChanged
 * rebuilds the shared clip path for each new size, and onDraw applies that path around the
 * superclass drawing.
 */
package com.lanlenia

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view drawn with rounded corners: the image is clipped to a rounded rectangle of the view's
 * size.
 */
open class RoundedImageView : AppCompatImageView {

    private val clipPath = Path()
    private val clipRect = RectF()
    /**
     * Radius in pixels is 8 dp times the screen density, e.g. 8 × 2.0 = 16 px on a density-2.0
     * screen; it is computed once, when the view is constructed.
     */
    private val cornerRadius = CORNER_RADIUS_DP * resources.displayMetrics.density

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipRect.set(0f, 0f, w.toFloat(), h.toFloat())
        // reset clears the rectangle built for the previous size; without it, each resize would
        // add another rounded rectangle to the same path.
        clipPath.reset()
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // save and restoreToCount limit the clip to this view's own drawing, so anything drawn on
        // the canvas afterwards is not clipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }

    private companion object {
        const val CORNER_RADIUS_DP = 8f
    }
}
