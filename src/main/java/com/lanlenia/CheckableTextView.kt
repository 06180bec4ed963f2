/*
 * TextView that keeps a checked flag and reports it as state_checked in its drawable state. Unlike
 * CheckableLinearLayout, it has no children to update.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView with a checked state, shown in the drawable state (state_checked) so selector text
 * colours and backgrounds follow it.
 */
class CheckableTextView : AppCompatTextView, Checkable {

    private var checked = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Skips unchanged values, so refreshDrawableState runs only when the flag actually
        // changes.
        if (this.checked == checked) return
        this.checked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        // Goes through setChecked, so toggling also refreshes the drawable state.
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one more slot than requested, because mergeDrawableStates writes state_checked
        // into spare space in the array.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(state, CHECKED_STATE)
        }
        return state
    }

    private companion object {
        val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
