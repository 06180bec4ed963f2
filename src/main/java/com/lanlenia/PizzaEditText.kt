/*
 * Extends AppCompatEditText so that XML attributes style it at construction time: each constructor
 * reads the PizzaEditText and PizzaTextView attribute sets and passes the values to extension
 * helpers for compound drawables, background tint, underline, strike-through and scrolling.
 * Nothing is read again after construction. A SpannableString copy of the text can be requested
 * separately.
 */
package com.lanlenia

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import extensions.ContextDrawables
import ui.extensions.enableScrolling
import ui.extensions.setCompoundDrawablesTinted
import ui.extensions.setStrikeThrough
import ui.extensions.setUnderline
import com.minorfoodgroup.one1112.one.R

open class PizzaEditText : AppCompatEditText {
    /**
     * Stays null until getSpannableString first runs.
     */
    private var spannableText: SpannableString? = null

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
     * Builds the SpannableString from the text on the first call and returns that same object on
     * every later call, so edits made afterwards are not reflected in it.
     */
    fun getSpannableString(): SpannableString? {
        if (spannableText == null) {
            spannableText = SpannableString(text.toString())
        }
        return spannableText
    }

    /**
     * Two TypedArrays come from the same AttributeSet. The PizzaTextView one is recycled midway,
     * and the PizzaEditText one is recycled last.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet) = run {
        context.obtainStyledAttributes(attrs, R.styleable.PizzaEditText).apply {

            val underline = getBoolean(R.styleable.PizzaEditText_underline, false)
            val strikeThrough = getBoolean(R.styleable.PizzaEditText_strikeThrough, false)

            val validationMode = getInt(R.styleable.PizzaEditText_validate, 1)
            val errorMessage = getString(R.styleable.PizzaEditText_errorString)

            val textViewAttrs = context.obtainStyledAttributes(attrs, R.styleable.PizzaTextView)

            // Content stuff
            val scrollable = textViewAttrs.getBoolean(R.styleable.PizzaTextView_scrollable, false)
            val htmlText = textViewAttrs.getString(R.styleable.PizzaTextView_htmlText)

            // A missing drawable attribute yields resource id -1, which is passed to
            // ContextDrawables.getDrawable unchanged.
            val drawableLeftCompat = ContextDrawables.getDrawable(
                context, textViewAttrs.getResourceId(R.styleable.PizzaTextView_drawableLeftCompat, -1)
            )
            val drawableTopCompat = ContextDrawables.getDrawable(
                context, textViewAttrs.getResourceId(R.styleable.PizzaTextView_drawableTopCompat, -1)
            )
            val drawableRightCompat = ContextDrawables.getDrawable(
                context, textViewAttrs.getResourceId(R.styleable.PizzaTextView_drawableRightCompat, -1)
            )
            val drawableButtomCompat = ContextDrawables.getDrawable(
                context, textViewAttrs.getResourceId(R.styleable.PizzaTextView_drawableButtomCompat, -1)
            )

            // The scale defaults to 1 and the tint to Int.MAX_VALUE. Both go to
            // setCompoundDrawablesTinted with all four drawables, the scale widened to Double.
            val scaledBound = textViewAttrs.getFloat(R.styleable.PizzaTextView_scaledBound, 1f)
            val drawableTint = textViewAttrs.getColor(R.styleable.PizzaTextView_drawableTintCompat, Int.MAX_VALUE)
            this@PizzaEditText.setCompoundDrawablesTinted(
                drawableLeftCompat,
                drawableTopCompat, drawableRightCompat, drawableButtomCompat,
                drawableTint, scaledBound.toDouble()
            )

            // This is read before textViewAttrs.recycle(), because a TypedArray must not be read
            // once recycled.
            val bgColor = textViewAttrs.getColor(R.styleable.PizzaTextView_backgroundTintCompat, Int.MAX_VALUE)
            textViewAttrs.recycle()

            // Check colors to apply
            if (bgColor != Int.MAX_VALUE) {
                // Int.MAX_VALUE is the "not given" default, so the tint list is only replaced when
                // backgroundTintCompat was set.
                ViewCompat.setBackgroundTintList(
                    this@PizzaEditText, ContextDrawables.colorStateListOf(context, bgColor)
                )
            }

            // Apply individual attributes here
            this@PizzaEditText.setUnderline(underline)
            this@PizzaEditText.setStrikeThrough(strikeThrough)

            // Content stuff
            this@PizzaEditText.enableScrolling(scrollable)

            recycle()
        }
    }
}
