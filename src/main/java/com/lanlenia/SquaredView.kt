/*
 * Plain view that is always as tall as it is wide: after the normal measure pass, its measured
 * width is used for both dimensions.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SquaredView constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measuredWidth,
            measuredWidth
        )
    }
}
