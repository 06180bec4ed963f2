/*
 * An AppCompat radio button that runs the shared applyAttributes helper from both XML constructors
 * and offers its label as a SpannableString built on demand.
 */
package com.lanlenia

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import app.ui5.applyAttributes

class PizzaRadioButton : AppCompatRadioButton {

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

    private var spannable: SpannableString? = null

    /**
     * Built from the text on first access and reused after that, so later text changes do not
     * reach it.
     */
    val spannableString: SpannableString
        get() {
            if (spannable == null) {
                spannable = SpannableString(text.toString())
            }
            return spannable!!
        }

}
