/*
 * A WebView whose height can be capped by the maxHeight XML attribute, given in pixels.
 * readAttributes stores the cap at construction, and onMeasure replaces the parent's height spec
 * with an AT_MOST spec of that size whenever the cap is not negative.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import com.minorfoodgroup.one1112.one.R

class PizzaWebView : WebView {

    /**
     * -1 means no cap; it is read on each measure, so a new value takes effect on the next layout
     * pass.
     */
    var maxHeight = -1

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PizzaWebView)
        maxHeight = ta.getDimensionPixelSize(
                R.styleable.PizzaWebView_maxHeight, -1
        )
        ta.recycle()
    }

    override fun onMeasure(width: Int, height: Int) {
        val widMeasure = width
        // When maxHeight is set, the parent's height spec is replaced with AT_MOST maxHeight, e.g. 400 lets content grow
        // to at most 400px.
        val hMeasure = if (maxHeight < 0) height else View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        super.onMeasure(widMeasure, hMeasure)

    }
}
