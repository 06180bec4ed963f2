/*
 * TabLayout subclass whose two constructors both apply a fixed font to the tabs through
 * applyFontToTabs. The styled attributes are obtained and recycled straight away, and none of
 * their values is read.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.minorfoodgroup.one1112.one.R
import app.ui5.applyFontToTabs

class PizzaTabLayout : TabLayout {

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

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PizzaTabLayout)
        typedArray.recycle()

        applyFontToTabs(R.font.helvethaica_med_65)
    }
}
