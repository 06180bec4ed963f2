package com.lanlenia

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Property
import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.minorfoodgroup.one1112.one.R
import kotlin.math.max

/**
 * Floating action button that draws a round count badge at the top-right of its content area and
 * animates the badge in or out.
 */
open class PizzaCounterFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    var count: Int = 0
        set(count) {
            // Setting the same value again does nothing, so no redraw or animation starts.
            if (max(count, 0) == field) return

            // Negative counts are stored as 0. A negative value set while the count is already 0
            // is stopped by the check above.
            field = if (count <= 0) 0 else count

            // The text is refreshed even when no animation follows.
            updateText()

            if (ViewCompat.isLaidOut(this))
                animateBadge()
        }

    // region: animation
    private var animator: ObjectAnimator? = null
    // endregion

    // region: paint
    private val textPaint: Paint
    private val backgroundPaint: Paint

    private val shadowPaint: Paint
    // endregion


    private val textSize: Float
    private val animDuration: Int
    private var scale = 1f

    private val textHeight: Float
    private val badgeBounds: Rect

    private var countText = ""

    private val visibleRect: Rect

    /**
     * Drives the badge scale for the animator. get always returns 0, and animateBadge always
     * passes both start and end values.
     */
    private val animationProperty: Property<PizzaCounterFab, Float> =
        object : Property<PizzaCounterFab, Float>(Float::class.java, "animation") {
            override fun get(`object`: PizzaCounterFab): Float = 0f

            override fun set(`object`: PizzaCounterFab, value: Float) {
                // The overshoot interpolator briefly takes scale above 1 before it settles.
                scale = value
                postInvalidateOnAnimation()
            }
        }

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.PizzaCounterFab, 0, 0)

        //pixel density
        val density = resources.displayMetrics.density

        // set button compat padding
        useCompatPadding = true

        // set text
        textSize = BADGE_TEXT_SIZE_DP * density

        // Set the badge size, adjusts with pixel density
        val badgeSize = BADGE_PADDING_DP * density

        animDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

        // Initialize text paint for the badge
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
            textSize = this@PizzaCounterFab.textSize
            textAlign = Paint.Align.CENTER
            typeface = Typeface.SANS_SERIF
        }

        // Initialize background paint for the badge
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL

            // A new Paint starts black, and that stays the badge color if neither a tint list nor
            // a color background is found. The XML attribute below overrides both.
            var bColor = color // Starts with just the default color black
            // Attempts to get background tint
            val tintList = backgroundTintList
            if (tintList != null) {
                bColor = tintList.defaultColor
            } else {
                // Otherwise check to see if the background is a color
                val background = background
                if (background is ColorDrawable) {
                    bColor = background.color
                }
            }

            // Used define badge background color in XML
            color = attributes.getColor(R.styleable.PizzaCounterFab_badgeBackgroundColor, bColor)
        }
        attributes.recycle()

        // region: shadow
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = SHADOW_COLOR
        }
        // endregion

        // Measure text height for positioning and expanding the badge as needed
        val textBounds = Rect()
        // Measured on "99+", the widest text ever shown, so the badge keeps one size for every
        // count.
        textPaint.getTextBounds(OVERFLOW_TEXT, 0, OVERFLOW_TEXT.length, textBounds)
        textHeight = textBounds.height().toFloat()
        val intialTextWidth = textPaint.measureText(OVERFLOW_TEXT)

        // Figure out how wide the badge needs to be
        val badgeRadius = (max(intialTextWidth, textHeight) / 2f) + badgeSize
        // Square with a side of twice the radius, truncated to whole pixels. Example at density 2:
        // padding is 4 px, so a "99+" 40 px wide gives radius 24 and a 48 px square.
        badgeBounds = Rect(0, 0, (badgeRadius * 2).toInt(), (badgeRadius * 2).toInt())

        // rectangle which will hold fab drawable
        visibleRect = Rect()

        // The initial count is 0, so countText starts as "0".
        updateText()
    }

    private fun animateBadge() {
        // A count of 0 shrinks the badge from full size. Any other count grows it from nothing,
        // even if it was already showing.
        val startValue = if (count == 0) 1f else 0f
        val endValue = if (count == 0) 0f else 1f

        // Ensure the previous animation is wrapped up
        if (isAnimating) animator!!.cancel()

        // A running animation is cancelled first, so only one animator writes scale.
        animator = ObjectAnimator.ofObject(
            this, animationProperty, null, startValue, endValue
        ).apply {
            interpolator = overshootInterpolator
            duration = animDuration.toLong()
        }

        animator!!.start()
    }

    private val isAnimating: Boolean
        get() = animator?.isRunning == true

    private fun updateText() = run {
        // Counts above 99 show as "99+".
        countText = if (count > MAX_DISPLAY_COUNT) OVERFLOW_TEXT else count.toString()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // At a count of 0 the badge is still drawn while the shrink animation runs.
        if ((count <= 0) && !isAnimating) return

        if (getContentRect(visibleRect)) {

            // Puts the badge's top-right corner on the content rect's top-right. If getContentRect
            // returns false, the last position is kept.
            badgeBounds.offsetTo(
                visibleRect.left + (visibleRect.width() - badgeBounds.width()),
                visibleRect.top
            )
        }

        val badgeCenterX = badgeBounds.centerX().toFloat()
        val badgeCenterY = badgeBounds.centerY().toFloat()
        // The radius and the text size both follow scale. textHeight keeps its unscaled value.
        val badgeRadius = badgeBounds.width() / 2f * scale

        canvas.apply {
            drawCircle(
                badgeCenterX,
                badgeCenterY,
                badgeRadius,
                backgroundPaint
            )
            // Same circle again with the translucent black shadow paint, which darkens the
            // background color.
            drawCircle(
                badgeCenterX,
                badgeCenterY,
                badgeRadius,
                shadowPaint
            )

            // Draw the badge text
            textPaint.textSize = textSize * scale

            // The baseline sits half the text height below the centre, so the text is vertically
            // centred.
            drawText(
                countText,
                badgeCenterX,
                (badgeCenterY + (textHeight / 2)),
                textPaint
            )
        }
    }

    companion object {
        private val overshootInterpolator = OvershootInterpolator()

        private const val MAX_DISPLAY_COUNT = 99
        private const val OVERFLOW_TEXT = "99+"
        private const val BADGE_TEXT_SIZE_DP = 11
        private const val BADGE_PADDING_DP = 2

        private val SHADOW_COLOR = Color.parseColor("#33000000")

    }
}
