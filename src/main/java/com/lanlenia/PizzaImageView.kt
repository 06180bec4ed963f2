/*
 * Extends AppCompatImageView so XML can set a background tint, an image tint and a url handed to
 * loadOnClick, all read once in the constructor. The compatTinted flag orders the tint calls:
 * whichever compat-tint setter runs first wins over the deferred step queued by
 * setSafeCompatImageTintList.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import extensions.ContextDrawables
import ui.extensions.doOnNextGlobalLayout
import ui.extensions.loadOnClick
import ui.extensions.setTintColor
import ui.extensions.setTintResource
import com.minorfoodgroup.one1112.one.R

open class PizzaImageView : AppCompatImageView {
    constructor(context: Context) : super(context) {
        // Without an AttributeSet, values can only come from the theme. If the theme sets none, no
        // tint is applied and no url is loaded.
        applyAttributes(context, null)
    }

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
     * The deferred step of setSafeCompatImageTintList checks this flag and does nothing once it is
     * true.
     */
    private var compatTinted = false

    private fun applyAttributes(context: Context, attrs: AttributeSet?) =
        run {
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
                        this@PizzaImageView, ContextDrawables.colorStateListOf(context, bgColor)
                    )
                }

                if (tintColor != Int.MAX_VALUE) {
                    setSafeCompatImageTintList(tintColor)
                }

                recycle()
            }

            // This runs after recycle, using the url captured inside the apply block. A null or
            // empty url skips loadOnClick.
            if (!url.isNullOrEmpty()) this.loadOnClick(url)
        }

    fun setBackgroundTintList(color: Int) {
        ViewCompat.setBackgroundTintList(
            this@PizzaImageView,
            ContextDrawables.colorStateListOf(
                context,
                color
            )
        )
    }

    /**
     * Resolves the color resource to a color int and then goes through setBackgroundTintList(Int).
     */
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
    fun setSafeCompatImageTintList(color: Int) {
        setColorFilter(color)
        doOnNextGlobalLayout {
            if (!compatTinted) {
                setCompatImageTintList(color)
            }
        }
    }
}
