/*
 * Renders a quantity stepper for a product: an add label at zero, then a trash or minus control,
 * the count and a plus control. setUp reads size attributes, inflates the layout and wires the
 * children to private click handlers. Each handler changes productCount, whose setter redraws
 * through updateCountView and fires onProductCountChanged; the handler then fires the increase or
 * decrease callback. Increases first ask onPreProductCountIncrease, which can veto them.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources3.ViewIds.countTextView
import app.resources3.ViewIds.layoutRootView
import app.resources3.ViewIds.minusButton
import app.resources3.ViewIds.minusButtonArea
import app.resources3.ViewIds.plusButton
import app.resources3.ViewIds.plusButtonArea
import app.resources3.ViewIds.trashImageView
import androidx.core.content.ContextCompat.getDrawable
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import ui.extensions.setBackgroundCompat

class AddProductButton : FrameLayout {
    /**
     * Both constructors need a non-null attrs; property initializers run before this body, so the
     * values setUp stores in the fields are not reset to zero afterwards.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUp(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setUp(attrs)
    }

    private var layoutWidth: Int = 0
    private var layoutHeight: Int = 0
    private var contentPadding: Int = 0

    private val maxProductCount = 99

    /**
     * onProductCountChanged fires on every count assignment while enableIncreaseDecrease is true;
     * the increase and decrease callbacks fire only after taps, once the count has changed, so a
     * tap from 2 to 3 calls onProductCountChanged(3) and then onProductCountIncrease(3).
     */
    var onProductCountChanged: ((count: Int) -> Unit)? = null
    var onProductCountIncrease: ((count: Int) -> Unit)? = null
    var onProductCountDecrease: ((count: Int) -> Unit)? = null

    /**
     * Check if can increase product. To stop increase, return `true`
     */
    var onPreProductCountIncrease: ((previousCount: Int, currentCount: Int) -> Boolean)? = null

    /**
     * The setter writes the count label, but updateCountView rewrites that label on the next count
     * change, so this text lasts only until productCount is assigned again.
     */
    var text: String = ""
        set(value) {
            findViewById<TextView>(countTextView)?.apply {
                this.text = value
            }
            field = value
        }

    /**
     * When false, taps on the add label, trash and minus do nothing, and count assignments skip
     * both the redraw and onProductCountChanged.
     */
    var enableIncreaseDecrease = true

    var enableIncrease = true

    var productCount: Int = 0
        set(value) {
            field = value
            if (enableIncreaseDecrease) updateCountView(count = value)
        }

    /**
     * Picks one of three states: 0 hides every control and shows the add label, 1 shows the trash
     * in place of the minus, and 2 or more show minus, count and plus. Both tap areas stay visible
     * from 1 upward, so onMinusAreaClick can route to whichever of minus or trash is showing.
     */
    private fun updateCountView(count: Int) {
        when (count) {
            0 -> {
                findViewById<PizzaImageView>(trashImageView).visibility = View.INVISIBLE
                findViewById<TextView>(minusButton).visibility = View.INVISIBLE
                findViewById<TextView>(plusButton).visibility = View.INVISIBLE
                findViewById<View>(minusButtonArea).visibility = View.INVISIBLE
                findViewById<View>(plusButtonArea).visibility = View.INVISIBLE
                findViewById<TextView>(countTextView).setText(R.string.label_add)
            }

            1 -> {
                findViewById<PizzaImageView>(trashImageView).visibility = View.VISIBLE
                findViewById<TextView>(minusButton).visibility = View.INVISIBLE
                findViewById<TextView>(plusButton).visibility = View.VISIBLE
                findViewById<View>(minusButtonArea).visibility = View.VISIBLE
                findViewById<View>(plusButtonArea).visibility = View.VISIBLE
                findViewById<TextView>(countTextView).text = "1"
            }

            else -> {
                findViewById<TextView>(countTextView).text = count.toString()
                findViewById<PizzaImageView>(trashImageView).visibility = View.INVISIBLE
                findViewById<TextView>(minusButton).visibility = View.VISIBLE
                findViewById<TextView>(plusButton).visibility = View.VISIBLE
                findViewById<View>(minusButtonArea).visibility = View.VISIBLE
                findViewById<View>(plusButtonArea).visibility = View.VISIBLE
            }
        }

        onProductCountChanged?.invoke(count)
    }

    /**
     * Acts only at zero, turning the add label into a count of 1; a true from
     * onPreProductCountIncrease(0, 1) keeps the count at 0, while false or a null callback lets it
     * through.
     */
    private fun onCountTextClick(v: View) {
        if (enableIncreaseDecrease && productCount == 0) {
            val stopIncrease = onPreProductCountIncrease?.invoke(
                productCount,
                productCount + 1
            )
            if (stopIncrease != true) {
                this.productCount = this.productCount + 1
                onProductCountIncrease?.invoke(productCount)
            }
        }
    }

    /**
     * Clears any positive count in one step, so onProductCountDecrease receives 0 whether the
     * count was 1 or 40.
     */
    private fun onTrashClick(v: View) {
        if (enableIncreaseDecrease && productCount > 0) {
            productCount = 0
            onProductCountDecrease?.invoke(productCount)
        }
    }

    /**
     * The minus button is visible only from 2 upward, so a tap here lowers, for example, 3 to 2
     * and then calls onProductCountDecrease(2).
     */
    private fun onMinusClick(v: View) {
        if (enableIncreaseDecrease && productCount > 0) {
            productCount -= 1
            onProductCountDecrease?.invoke(productCount)
        }
    }

    /**
     * Forwards the larger touch area to the visible control: the minus button at 2 or more, the
     * trash at 1; at 0 both are invisible and the tap does nothing.
     */
    private fun onMinusAreaClick(v: View) {
        if (findViewById<TextView>(minusButton).visibility == View.VISIBLE) {
            findViewById<TextView>(minusButton).performClick()
        } else if (findViewById<PizzaImageView>(trashImageView).visibility == View.VISIBLE) {
            findViewById<PizzaImageView>(trashImageView).performClick()
        }
    }

    /**
     * This handler checks enableIncrease and maxProductCount rather than enableIncreaseDecrease,
     * so at 98 one more tap reaches 99 and later taps stop; it uses the same veto rule as
     * onCountTextClick.
     */
    private fun onPlusAreaClick(v: View) {
        if (enableIncrease && productCount < maxProductCount) {
            val stopIncrease =
                onPreProductCountIncrease?.invoke(productCount, productCount + 1)
            if (stopIncrease != true) {
                productCount += 1
                onProductCountIncrease?.invoke(productCount)
            }
        }
    }

    /**
     * The TypedArray is recycled before inflating; inflating with attach true puts the layout's
     * children under this FrameLayout so findViewById reaches them. Initial visibility comes from
     * the layout itself, since productCount is not assigned here.
     */
    private fun setUp(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.AddProductButton, 0, 0
        )
        // Attribute indexes follow R.styleable.AddProductButton: 3 width, 0 height, 1 content
        // padding, 2 text size.
        layoutWidth = a.getDimension(3, 0f).toInt()
        layoutHeight = a.getDimension(0, 0f).toInt()
        contentPadding = a.getDimension(
            1,
            context.resources.getDimension(R.dimen.activity_horizontal_margin_divided2)
        ).toInt()
        val countTextSize = a.getDimension(
            2,
            context.resources.getDimension(R.dimen.addbutton_text_size)
        )
        a.recycle()

        LayoutInflater.from(context).inflate(R.layout.layout_increase_decrease_button, this, true)
        // getDimension yields pixels, hence COMPLEX_UNIT_PX.
        findViewById<TextView>(countTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize)

        if (layoutWidth > 0 && layoutHeight > 0) {
            val params = findViewById<ConstraintLayout>(layoutRootView).layoutParams
            params.width = layoutWidth
            params.height = layoutHeight
            findViewById<ConstraintLayout>(layoutRootView).requestLayout()
        }

        findViewById<PizzaImageView>(trashImageView).setOnClickListener { onTrashClick(it) }
        findViewById<TextView>(minusButton).setOnClickListener { onMinusClick(it) }
        findViewById<View>(minusButtonArea).setOnClickListener { onMinusAreaClick(it) }
        findViewById<View>(plusButtonArea).setOnClickListener { onPlusAreaClick(it) }
        findViewById<TextView>(countTextView).setOnClickListener { onCountTextClick(it) }
    }

    /**
     * Padding is set after the background swap, so the vertical contentPadding read in setUp is
     * what the root keeps whichever drawable is used.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<PizzaImageView>(trashImageView).isEnabled = enabled
        findViewById<TextView>(minusButton).isEnabled = enabled
        findViewById<TextView>(plusButton).isEnabled = enabled
        findViewById<View>(minusButtonArea).isEnabled = enabled
        findViewById<View>(plusButtonArea).isEnabled = enabled
        findViewById<TextView>(countTextView).isEnabled = enabled

        val bgDrawableRes =
            if (enabled) R.drawable.rounded_button_small_padding else R.drawable.rounded_button_small_padding_disabled
        getDrawable(context, bgDrawableRes)?.let {
            findViewById<ConstraintLayout>(layoutRootView).setBackgroundCompat(it)
        }
        findViewById<ConstraintLayout>(layoutRootView).setPadding(
            0,
            contentPadding,
            0,
            contentPadding
        )
    }
}
