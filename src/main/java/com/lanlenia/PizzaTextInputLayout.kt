/*
 * A Material TextInputLayout that reaches private superclass fields by reflection to colour, limit
 * and retype the error text and to set the typeface of the floating hint's paint. Both
 * constructors read errorTextColor, red by default, and apply it to the error view right after the
 * superclass is built. The reflection helpers return null when a field is missing or not
 * accessible, and every caller uses ?. so the change is then skipped without an error.
 */
package com.lanlenia

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.TextView
import com.minorfoodgroup.one1112.one.R
import com.google.android.material.textfield.TextInputLayout

class PizzaTextInputLayout : TextInputLayout {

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
        // R.attr.font is the default style attribute and CustomAppTheme the default style, so they
        // supply any value the XML leaves out.
        val ta = context.obtainStyledAttributes(
                attrs, R.styleable.PizzaTextInputLayout, R.attr.font, R.style.CustomAppTheme
        )

        val errorTextColor = ta.getColor(R.styleable.PizzaTextInputLayout_errorTextColor, Color.RED)
        ta.recycle()
        // Takes effect only if the superclass has already created its error view; otherwise
        // nothing is coloured.
        getErrorView()?.setTextColor(errorTextColor)
    }

    // Reads the superclass's private error view by reflection.
    private fun getErrorView(): TextView? {
        try {
            // This class is final, so the superclass here is always TextInputLayout.
            val errorFiled = this::class.java.superclass?.getDeclaredField("mErrorView")
            errorFiled?.isAccessible = true
            return errorFiled?.get(this) as? TextView
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }
        return null
    }

    // Reads the text paint of the superclass's private collapsing text helper by reflection.
    private fun getTextPaint(): TextPaint? {
        try {
            val colortextHelperFiled =
                    this::class.java.superclass?.getDeclaredField("mCollapsingTextHelper")
            colortextHelperFiled?.isAccessible = true
            // Two steps: first the helper object held by the layout, then the mTextPaint field on
            // the helper's own class.
            val helper = colortextHelperFiled?.get(this)

            val test = helper?.javaClass?.getDeclaredField("mTextPaint")
            test?.isAccessible = true
            return test?.get(helper) as TextPaint
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        } catch (e: NullPointerException) {
        }
        return null
    }

    /**
     * Content of the child EditText, or null while no EditText has been added.
     */
    val text: Editable?
        get() = if (editText != null) {
            editText!!.text
        } else null


    /**
     * Ignored when reflection cannot reach the error view.
     */
    fun setErrorMaxLine(maxLines: Int) {
        getErrorView()?.maxLines = maxLines
    }

    /**
     * The superclass is updated first, then the hint paint and error view are set directly.
     */
    override fun setTypeface(typeface: Typeface?) {
        super.setTypeface(typeface)
        getTextPaint()?.typeface = typeface
        getErrorView()?.typeface = typeface
    }
}
