/*
 * Shows an icon with a numeric badge: the constructor inflates the layout and sets the icon and
 * its tint from attributes, and count shows the badge with its number when positive or hides it
 * otherwise. Child views are looked up on each access.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.minorfoodgroup.one1112.one.R
import ui.extensions.setTintColor

class IconWithBadge : FrameLayout {
    var drawableRes: Int = 0
        set(value) {
            field = value
            ivIcon?.setImageResource(field)
        }

    var count: Int = 0
        set(value) {
            field = value
            // Zero and negative counts both hide the badge.
            if (value > 0) showBadge(value) else hideBadge()
        }

    private val ivIcon: ImageView?
        get() = findViewById(R.id.ivIconWithBadge)

    private val tvBadge: TextView?
        get() = findViewById(R.id.tvBadgeWithBadge)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_icon_with_badge, this)

        context.obtainStyledAttributes(
            attrs, R.styleable.IconWithBadge, 0, 0
        ).apply {

            try {
                // Index 1 is the icon resource and index 0 the tint color, both defaulting to 0;
                // assigning drawableRes runs its setter, which sets the image, and finally
                // recycles the array even if a read throws.
                val iconRes = getResourceId(1, 0)
                drawableRes = iconRes

                val color = getColor(0, 0)
                ivIcon?.setTintColor(color)

            } finally {
                recycle()
            }
        }

    }

    private fun hideBadge() {
        tvBadge?.visibility = View.GONE
    }

    private fun showBadge(count: Int) {
        tvBadge?.apply {
            text = count.toString()
            visibility = View.VISIBLE
        }
    }
}
