/*
 * Wraps an Android Drawable as a Compose Painter that also tracks when it enters and leaves
 * composition. While it is remembered, the drawable's callback turns invalidations into changes of
 * a Compose state counter and posts frame work to the main-thread handler. onDraw reads that
 * counter, so each invalidation triggers a redraw. Alpha, color filter and layout direction are
 * set directly on the drawable. onForgotten and onAbandoned undo the callback, visibility and
 * animation that onRemembered sets up.
 */
package drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable].
 */
internal class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Holds a change counter, not an opacity. Only the callback writes it and only onDraw reads
     * it. Since only a change in value matters, wrapping past Int.MAX_VALUE is harmless.
     */
    private val alphaState: MutableState<Int> = mutableStateOf(0)

    private var alphaValue: Int
        get() = alphaState.value
        set(value) {
            alphaState.value = value
        }

    // Each invalidation bumps alphaValue so that onDraw runs again
    private val callback: Drawable.Callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                alphaValue++
            }

            /**
             * Frames are scheduled on the shared main-looper handler, and time is an uptime
             * timestamp as postAtTime expects.
             */
            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                getMainHandler().postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                getMainHandler().removeCallbacks(what)
            }
        }
    }

    init {
        // Size the drawable to its intrinsic dimensions when it has them
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * If either intrinsic dimension is negative, the drawable has no intrinsic size, so
     * Size.Unspecified is reported.
     */
    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(
                width = drawable.intrinsicWidth.toFloat(),
                height = drawable.intrinsicHeight.toFloat()
            )
        } else {
            Size.Unspecified
        }

    override fun applyAlpha(alpha: Float): Boolean {
        // Converts the 0..1 range to 0..255 with clamping. For example, 0.5 gives 127.5, which
        // rounds to 128. Returning true tells Compose the alpha is applied here.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter already set on the drawable.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Before API 23 the direction cannot be set here, so false is returned. Otherwise the
        // result of setLayoutDirection is passed back.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable.setLayoutDirection(
                when (layoutDirection) {
                    LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                    LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
                }
            )
        } else {
            false
        }
    }

    override fun onRemembered() {
        // The callback is attached before the drawable is made visible and started, so
        // invalidations and scheduled frames from the animation reach this painter. restart = true
        // restarts any animation from its beginning.
        drawable.callback = callback
        drawable.setVisible(/* visible = */ true, /* restart = */ true)
        (drawable as? Animatable)?.start()
    }

    /**
     * Runs the setup steps in reverse order. Clearing the callback last stops the drawable from
     * invalidating or scheduling through this painter once it leaves composition.
     */
    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(/* visible = */false, /* restart = */ false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        // The object was never successfully remembered, but the same cleanup is applied anyway.
        onForgotten()
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            alphaValue // Read the state so this body gets recomposed when invalidated
            // Bounds follow the draw area on every pass and replace the intrinsic bounds set in
            // init. For example, a 100.4 by 50.6 area becomes 100 by 51.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            try {
                // Saving and restoring in try/finally keeps any canvas changes made by the
                // drawable from leaking into later drawing, even if draw throws.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
}
