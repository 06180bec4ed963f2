/*
 * Checkable LinearLayout. setChecked stores the flag, pushes it down to every Checkable descendant
 * and refreshes the drawable state; onCreateDrawableState then adds state_checked while the flag
 * is set. A nested ViewGroup that is itself Checkable gets the flag, but this code does not visit
 * its own children.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * LinearLayout with a checked state: it shows in the drawable state (state_checked) and is passed
 * on to the Checkable views inside it.
 */
class CheckableLinearLayout : LinearLayout, Checkable {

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
        // Returns early when the value is unchanged, so repeated calls neither walk the children
        // again nor refresh the drawable state.
        if (this.checked == checked) return
        this.checked = checked
        checkChildren(this, checked)
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so mergeDrawableStates has room to add state_checked.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(state, CHECKED_STATE)
        }
        return state
    }

    private fun checkChildren(group: ViewGroup, checked: Boolean) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is Checkable -> child.isChecked = checked
                is ViewGroup -> checkChildren(child, checked)
            }
        }
    }

    private companion object {
        val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
