/*
 * A compound LinearLayout that inflates a counter layout with a number label between minus and
 * plus buttons, taking its starting value, bounds, icons and text colour and size from XML
 * attributes. Both constructors run initView, which reads the attributes, fills the label, tints
 * the icons and wires the click areas. A click on either area steps the value by one, stays within
 * mMinValue to mMaxValue, calls onValueChanged with the old and new numbers, and only then updates
 * the field and the label.
 */
package com.lanlenia

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.minorfoodgroup.one1112.one.R
import ui.extensions.setTintColor

// Views of layout_pizza_number_picker, looked up by id.
private val android.view.View.numberTextView: android.widget.TextView get() = requireViewById<android.widget.TextView>(R.id.numberTextView)
private val android.view.View.decreaseButton: android.widget.ImageView get() = requireViewById<android.widget.ImageView>(R.id.decreaseButton)
private val android.view.View.increaseButton: android.widget.ImageView get() = requireViewById<android.widget.ImageView>(R.id.increaseButton)
private val android.view.View.decreaseButtonArea: android.view.View get() = requireViewById<android.view.View>(R.id.decreaseButtonArea)
private val android.view.View.increaseButtonArea: android.view.View get() = requireViewById<android.view.View>(R.id.increaseButtonArea)

class PizzaNumberPicker : LinearLayout {

    // Inclusive bounds; the working defaults are 1 and 99 from initView, since both constructors
    // overwrite these initializers.
    var mMinValue: Int = 0
    var mMaxValue: Int = 0

    // Assigning this directly checks no bound, leaves the label as it was and fires no callback;
    // the label is written only in initView, decrease and increase.
    var value: Int = 0
    // Invoked before value changes, so reading value inside the callback still returns the old
    // number.
    var onValueChanged: ((oldValue: Int, newValue: Int) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun decrease() {
        // Steps down only if the result stays at or above the minimum, e.g. value 1 with min 1
        // gives 0 < 1, so the click does nothing.
        if (value - 1 >= mMinValue) {
            notifyValueChanged(value, value - 1)
            value -= 1
            numberTextView.text = value.toString()
        }
    }

    private fun increase() {
        // Same check at the top, e.g. value 99 with max 99 gives 100 > 99, so nothing happens.
        if (value + 1 <= mMaxValue) {
            notifyValueChanged(value, value + 1)
            value += 1
            numberTextView.text = value.toString()
        }
    }

    private fun notifyValueChanged(oldValue: Int, newValue: Int) {
        onValueChanged?.invoke(oldValue, newValue)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        LayoutInflater.from(context).inflate(R.layout.layout_pizza_number_picker, this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.PizzaNumberPicker)
        val drawableMinusRes = a.getResourceId(R.styleable.PizzaNumberPicker_drawableMinus, R.drawable.ic_minus)
        val drawablePlusRes =
                a.getResourceId(R.styleable.PizzaNumberPicker_drawablePlus, R.drawable.ic_plus)
        val numColor = a.getColor(R.styleable.PizzaNumberPicker_numberTextColor, Color.WHITE)
        // 0 stands for an absent attribute and leaves the layout's own text size, see the check
        // below.
        val numSize = a.getDimension(R.styleable.PizzaNumberPicker_numberTextSize, 0f)

        value = a.getInteger(R.styleable.PizzaNumberPicker_value, 1)
        mMinValue = a.getInteger(R.styleable.PizzaNumberPicker_minValue, 1)
        mMaxValue = a.getInteger(R.styleable.PizzaNumberPicker_maxValue, 99)

        // Recycled once every attribute is read; the typed array must not be touched after this.
        a.recycle()

        numberTextView.text = value.toString()
        numberTextView.setTextColor(numColor)
        if (numSize > 0f) {
            // Raw pixels, because getDimension has already turned the XML unit into px.
            numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numSize)
        }
        decreaseButton.setImageResource(drawableMinusRes)
        increaseButton.setImageResource(drawablePlusRes)
        // Both icons take the number colour so the row reads as one colour.
        decreaseButton.setTintColor(numColor)
        increaseButton.setTintColor(numColor)

        // Listeners go on the area views rather than on the icons themselves, so a tap anywhere in
        // an area counts.
        decreaseButtonArea.setOnClickListener {
            decrease()
        }
        increaseButtonArea.setOnClickListener {
            increase()
        }
    }
}
