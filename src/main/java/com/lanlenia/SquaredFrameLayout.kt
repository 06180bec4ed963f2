/*
 * A FrameLayout that measures itself and its children normally, then sets its measured height to
 * its measured width so its final size is square.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquaredFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
