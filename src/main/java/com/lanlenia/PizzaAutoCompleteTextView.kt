/*
 * Auto-complete text field that is styled from XML at construction: it reads the underline and
 * strike-through flags from one styleable, and scrolling, HTML text, four compound drawables with
 * tint and scale, and a background tint from another. Both constructors end in applyAttributes,
 * which reads each typed array, recycles it and then applies the collected values through
 * extension functions. It also exposes a spannable copy of its text, which is built once on first
 * access.
 */
package com.lanlenia

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.ViewCompat
import com.minorfoodgroup.one1112.one.R
import extensions.ContextDrawables
import ui.extensions.enableScrolling
import ui.extensions.setCompoundDrawablesTinted
import ui.extensions.setHtmlText
import ui.extensions.setStrikeThrough
import ui.extensions.setUnderline

class PizzaAutoCompleteTextView : AppCompatAutoCompleteTextView {

    /** Store your spannable string here  */
    private var spannable: SpannableString? = null

    constructor(
        context: Context,
        attributeSet: AttributeSet
    ) : super(context, attributeSet) {
        applyAttributes(context, attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        applyAttributes(context, attributeSet)
    }

    @SuppressLint("CustomViewStyleable")
    private fun applyAttributes(context: Context, attributeSet: AttributeSet) {

        // The first attributes are read from the PizzaEditText styleable, the rest from PizzaTextView.
        var typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PizzaEditText)

        // Both flags default to false, so an attribute left unset adds no underline or
        // strike-through.
        val underline = typedArray.getBoolean(R.styleable.PizzaEditText_underline, false)
        val strikeThrough = typedArray.getBoolean(R.styleable.PizzaEditText_strikeThrough, false)
        typedArray.getInt(R.styleable.PizzaEditText_validate, 1)
        typedArray.getString(R.styleable.PizzaEditText_errorString)
        typedArray.recycle()
        typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PizzaTextView)
        val scrollable = typedArray.getBoolean(R.styleable.PizzaTextView_scrollable, false)
        val htmlText = typedArray.getString(R.styleable.PizzaTextView_htmlText)
        // A missing drawable attribute reads as resource id -1 and is passed to
        // ContextDrawables.getDrawable as it stands.
        val drawableLeft =
            ContextDrawables.getDrawable(
                context,
                typedArray.getResourceId(R.styleable.PizzaTextView_drawableLeftCompat, -1)
            )
        val drawableTop =
            ContextDrawables.getDrawable(
                context,
                typedArray.getResourceId(R.styleable.PizzaTextView_drawableTopCompat, -1)
            )
        val drawableRight =
            ContextDrawables.getDrawable(
                context,
                typedArray.getResourceId(R.styleable.PizzaTextView_drawableRightCompat, -1)
            )
        val drawableBottom =
            ContextDrawables.getDrawable(
                context,
                typedArray.getResourceId(
                    R.styleable.PizzaTextView_drawableButtomCompat,
                    -1
                )
            )

        // Scale factor for the compound drawables; 1 is used when the attribute is absent.
        val scaledBound = typedArray.getFloat(R.styleable.PizzaTextView_scaledBound, 1f).toDouble()
        setCompoundDrawablesTinted(
            drawableLeft, drawableTop,
            drawableRight, drawableBottom,
            typedArray.getColor(R.styleable.PizzaTextView_drawableTintCompat, Int.MAX_VALUE),
            scaledBound
        )
        // Int.MAX_VALUE marks an unset background tint, and only a colour actually given in XML is
        // applied as a tint list.
        val backgroundColor = typedArray.getColor(R.styleable.PizzaTextView_backgroundTintCompat, Int.MAX_VALUE)

        if (backgroundColor != Int.MAX_VALUE) {
            ViewCompat.setBackgroundTintList(this, ContextDrawables.colorStateListOf(context, backgroundColor))
        }

        typedArray.recycle()

        // These calls run after recycle because they use only values already copied into locals.
        setUnderline(underline)
        setStrikeThrough(strikeThrough)
        setHtmlText(htmlText)
        enableScrolling(scrollable)
    }

    /**
     * Built from the text at its first access and then cached, so later calls return the same
     * instance even after the text changes.
     */
    val spannableString: SpannableString
        get() {
            if (spannable == null) spannable =
                SpannableString(this.text.toString())

            return spannable!!
        }
}
