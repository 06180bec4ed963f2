package com.lanlenia

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.minorfoodgroup.one1112.one.R
import app.ui5.applyAttributes

class PizzaCheckedTextView : AppCompatCheckedTextView {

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

    /**
     * Highlight area from specific start index to specific end index
     *
     * @param start is index from word which needs to be highlighted
     * @param end is index from word which needs to be highlighted
     */
    fun highlightRange(start: Int, end: Int) {
        // Empty text is left as it is, so no span is set on it.
        if (text == null || text.length == 0) return
        // A fresh SpannableString is built, so any spans already on the text are dropped.
        val spannableString = SpannableString(text.toString())
        val foregroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.text_link_highlight
            )
        )
        // start and end must satisfy 0 ≤ start ≤ end ≤ length, or setSpan throws. Text inserted at
        // start is coloured, while text inserted at end is not.
        spannableString.setSpan(
            foregroundColorSpan,
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text = spannableString
    }

    /**
     * Highlights the first occurrence of the given word in the text.
     *
     * @param linkText is a word for which we want highlight text.
     */
    fun setHilightText(linkText: String) {
        if (text == null || text.length == 0 || linkText.length == 0) return
        val textString: String = text.toString()
        // Only the first occurrence is used. For "Read terms" with "terms", the range 5 to 10 is
        // highlighted.
        val indexOfString = textString.indexOf(linkText)
        if (indexOfString < 0) return
        highlightRange(indexOfString, indexOfString + linkText.length)
    }

}
