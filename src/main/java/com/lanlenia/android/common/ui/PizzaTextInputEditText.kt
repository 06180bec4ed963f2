/*
 * Edit text that moves itself vertically to make room for a floating hint. It sits 11dp up when it
 * is empty and has no focus, and 1dp up when it has focus or holds text. The offset is updated on
 * focus changes and by setTextAndAnimate, and every text change is passed to the onTextChanged
 * callback.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.minorfoodgroup.one1112.one.R

class PizzaTextInputEditText : TextInputEditText {

    /**
     * Null until a caller assigns onTextChanged; while it is null, the override below skips the
     * callback.
     */
    private var onTextChangedListener: ((CharSequence) -> Unit)? = null
    var onTextChanged: ((CharSequence) -> Unit)?
        get() = onTextChangedListener
        set(value) {
            onTextChangedListener = value
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    private fun setHintOffset(offset: Float) {
        // The offset is given in dp and converted to pixels, so -11 at a density of 2 becomes -22
        // pixels.
        translationY =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, offset, context.resources.displayMetrics
            )
        invalidate()
        requestLayout()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PizzaTextInputEditText)
        typedArray.recycle()

        // The starting offset assumes the field starts empty and without focus.
        setHintOffset(-11f)
        onFocusChangeListener = OnFocusChangeListener { view: View, hasFocus: Boolean ->
            onHintFocusChanged(
                this,
                view,
                hasFocus
            )
        }
    }

    fun setTextAndAnimate(text: CharSequence?) {
        super.setText(text)
        // Plain setText does not move the field, so callers must use this method to keep the
        // offset in step with the text.
        setHintOffset(if (text.isNullOrEmpty()) -11f else -1f)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        onTextChangedListener?.invoke(text)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    companion object {
        private fun onHintFocusChanged(
            editText: PizzaTextInputEditText,
            view: View,
            hasFocus: Boolean,
        ) {
            // The offset only follows focus while the text is empty; once text is present, the
            // field stays at -1dp.
            if (editText.text.isNullOrEmpty()) {
                editText.setHintOffset(if (hasFocus) -1f else -11f)
            }
        }
    }
}
