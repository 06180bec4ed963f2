/*
 * A RoundedImageView made square after normal measuring. The refer attribute of the
 * SquaredImageView styleable picks which measured side wins: 1, the default, copies the width into
 * the height, and any other value copies the height into the width.
 */
package com.lanlenia

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.minorfoodgroup.one1112.one.R

class RoundedSquaredImageView : RoundedImageView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    /**
     * Set once at construction from the XML attribute; only 1 is width-led.
     */
    private var refer = 0

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SquaredImageView)
        this.refer = ta.getInt(R.styleable.SquaredImageView_refer, 1)
        ta.recycle()
    }

    override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int
    ) {
        // Runs first so measuredWidth and measuredHeight hold this pass's values before one
        // replaces the other.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (refer == 1) {
            setMeasuredDimension(measuredWidth, measuredWidth)
        } else {
            setMeasuredDimension(measuredHeight, measuredHeight)
        }
    }
}
