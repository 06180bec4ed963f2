/*
 * Image view that forces a square size: after the normal measure pass it copies either the
 * measured width or the measured height into both sides, picked by the refer attribute read in
 * each constructor.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import com.minorfoodgroup.one1112.one.R

class SquaredImageView : PizzaImageView {

    // 1 sizes the view by its width, any other value by its height
    private var referMode: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SquaredImageView)
        // A missing refer attribute gives 1, so by default the width sets both sides.
        referMode = a.getInt(R.styleable.SquaredImageView_refer, 1)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a measured 300 by 500 becomes 300 by 300 in mode 1, or 500 by 500
        // otherwise.
        if (1 == referMode) {
            setMeasuredDimension(
                measuredWidth,
                measuredWidth
            )
        } else {
            setMeasuredDimension(
                measuredHeight,
                measuredHeight
            )
        }
    }
}
