/*
 * Extends AppCompatImageButton so XML can set a background tint, an image tint and a url handed to
 * loadOnClick. With adjustViewBounds on, measuring scales the free side from the drawable's aspect
 * ratio. The compatTinted flag links the tint methods: the deferred step in
 * setsafeCompatImageTintList applies its color only while no compat-tint setter has run. The
 * adjustViewBounds field mirrors the superclass setting so onMeasure can read it.
 */
package com.lanlenia

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import extensions.ContextDrawables
import ui.extensions.doOnNextGlobalLayout
import extensions.hasDelayedPressedParent
import ui.extensions.loadOnClick
import ui.extensions.setTintColor
import ui.extensions.setTintResource
import com.minorfoodgroup.one1112.one.R
import kotlin.math.min

class PizzaImageButton : AppCompatImageButton {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyAttributes(context, attrs)
    }

    /**
     * This is initialised from getAdjustViewBounds after the superclass constructor returns. From
     * then on, the setAdjustViewBounds override keeps it in step.
     */
    private var adjustViewBounds = getAdjustViewBounds()

    /**
     * Either compat-tint setter sets this to true, which makes any pending deferred tint step do
     * nothing.
     */
    private var compatTinted = false

    @SuppressLint("CustomViewStyleable")
    private fun applyAttributes(context: Context, attrs: AttributeSet) =
        run {
            // The url is captured inside the apply block but used after it, so loadOnClick runs
            // only once the TypedArray is recycled.
            val url: String?
            context.obtainStyledAttributes(attrs, R.styleable.PizzaImageView).apply {

                url = getString(R.styleable.PizzaImageView_url)

                val bgColor = getColor(
                    R.styleable.PizzaImageView_backgroundTintCompat, Int.MAX_VALUE
                )
                val tintColor = getColor(
                    R.styleable.PizzaImageView_tintCompat, Int.MAX_VALUE
                )

                // Check colors to apply
                if (bgColor != Int.MAX_VALUE) {
                    ViewCompat.setBackgroundTintList(
                        this@PizzaImageButton, ContextDrawables.colorStateListOf(context, bgColor)
                    )
                }

                if (tintColor != Int.MAX_VALUE) {
                    setsafeCompatImageTintList(tintColor)
                }

                recycle()
            }
            if (!url.isNullOrEmpty()) this.loadOnClick(url)
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable ?: run {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        if (adjustViewBounds) {
            val dw = d.intrinsicWidth
            val dh = d.intrinsicHeight

            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)

            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)

            // Only one EXACTLY side is used to scale the other. If both sides or neither are
            // EXACTLY, the superclass measures.
            when {
                heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY -> {
                    // This keeps the drawable's ratio. For example, a 24x12 drawable under an
                    // exact height of 48 gives 24 * 48 / 12 = 96, with the multiplication done
                    // first so truncation happens once.
                    val newWidth = (dw * heightSize / dh)

                    // If hasDelayedPressedParent returns true, the scaled width is kept even above
                    // the spec. Otherwise it is capped: 96 against a width spec of 80 gives 80.
                    if (hasDelayedPressedParent(this)) {
                        setMeasuredDimension(newWidth, heightSize)
                    } else {
                        setMeasuredDimension(min(newWidth, widthSize), heightSize)
                    }
                }

                widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY -> {
                    // This mirrors the height case. An exact width of 48 and a 12x24 drawable give
                    // 48 * 24 / 12 = 96, capped by the height spec unless hasDelayedPressedParent
                    // is true.
                    val newHeight = dh * widthSize / dw
                    if (hasDelayedPressedParent(this)) {
                        setMeasuredDimension(widthSize, newHeight)
                    } else {
                        setMeasuredDimension(widthSize, min(newHeight, heightSize))
                    }
                }

                else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        this.adjustViewBounds = adjustViewBounds
        super.setAdjustViewBounds(adjustViewBounds)
    }

    fun setBackgroundTintList(color: Int) {
        ViewCompat.setBackgroundTintList(
            this@PizzaImageButton,
            ContextDrawables.colorStateListOf(context, color)
        )
    }

    fun setBackgroundTintListByColorId(colorId: Int) {
        setBackgroundTintList(ContextCompat.getColor(context, colorId))
    }

    fun setCompatImageTintList(color: Int) {
        compatTinted = true
        setTintColor(color)
    }

    fun setCompatImageTintListByColorId(colorId: Int) {
        compatTinted = true
        setTintResource(colorId)
    }

    // Applies the color as a filter right away and as compat tint after the next
    // global layout, unless a compat tint has been set in the meantime.
    fun setsafeCompatImageTintList(color: Int) {
        setColorFilter(color)
        doOnNextGlobalLayout {
            if (!compatTinted) {
                setCompatImageTintList(color)
            }
        }
    }
}
