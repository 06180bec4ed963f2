/*
 * An AppCompat text view that recolours chosen substrings of its text with ForegroundColorSpans.
 * highlightLinks finds the first occurrence of each given string and passes its range to
 * setSpanColor, which adds a span to a cached SpannableString and sets it back as the text. The
 * cache is rebuilt whenever its plain text stops matching the view's text, so spans from earlier
 * calls accumulate only while the text stays the same.
 */
package com.lanlenia

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.minorfoodgroup.one1112.one.R
import app.ui5.applyAttributes

open class PizzaTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        applyAttributes(context, attrs)
    }

    /**
     * Built from text on first use and rebuilt when the text changes, so spans apply to the
     * current text.
     */
    private var spannable: SpannableString? = null
    /**
     * start and end are character offsets, start included and end excluded, e.g. (0, 4) colours
     * the first four characters; colorId is a colour resource id.
     */
    fun setSpanColor(start: Int, end: Int, colorId: Int) {
        if (!text.isNullOrEmpty()) {
            spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                    start,
                    end,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setText(spannableString)
        }
    }

    fun highlightLinks(colorRes: Int, vararg linkText: String) {
        if (!text.isNullOrEmpty()) {
            for (i in linkText.indices) {
                // Empty strings are skipped, since indexOf of "" returns 0 and would colour
                // nothing.
                if (linkText[i].isNotEmpty()) {
                    val start =
                            text.toString().indexOf(linkText[i])
                    if (start >= 0) {
                        setSpanColor(start, start + linkText[i].length, colorRes)
                    }
                }
            }
        }
    }

    val spannableString: SpannableString
        get() {
            // Compares plain text only, so new text drops the old spans while the same text keeps
            // them.
            if (spannable == null || spannable.toString() != text.toString()) {
                spannable = SpannableString(text.toString())
            }
            return spannable!!
        }

    fun setHilightText(vararg linkText: String) {
        highlightLinks(R.color.text_link_highlight, *linkText)
    }
}
