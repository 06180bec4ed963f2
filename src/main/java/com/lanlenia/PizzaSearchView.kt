/*
 * An AppCompat SearchView built only from XML; both constructors open the PizzaSearchView
 * styleable and recycle it at once without reading any attribute from it.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView
import com.minorfoodgroup.one1112.one.R

class PizzaSearchView : SearchView {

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
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PizzaSearchView)

        ta.recycle()
    }

}
