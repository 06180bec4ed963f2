/*
 * Puts an inflated bar layout inside an AppBarLayout, taking the title, an optional right action
 * icon and the left button's visibility from attributes. It exposes setters for click listeners,
 * the title and the shadow, which starts off with zero elevation and no outline provider.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import app.databinding.ViewAppBarBinding
import com.minorfoodgroup.one1112.one.R
import com.google.android.material.appbar.AppBarLayout
import views.show
import views.visibleIf

class AppBar(context: Context, attributeSet: AttributeSet?) : AppBarLayout(context, attributeSet) {

    private val binding = ViewAppBarBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        elevation = 0f
        outlineProvider = null

        // Indexes follow R.styleable.AppBar: 2 title, 0 right icon, 1 show-logo flag defaulting to
        // true; the right button is shown only when an icon is given.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AppBar)
        binding.title.text = typedArray.getString(2)
        typedArray.getDrawable(0)?.also {
            binding.rightButton.setImageDrawable(it)
            binding.rightButton.show()
        }
        val isShowLogo = typedArray.getBoolean(1, true)
        binding.leftButton visibleIf isShowLogo
        typedArray.recycle()
    }

    fun applyElevation(
        hasElevation: Boolean = false,
        elevationValue: Float = 10f
    ) {
        // Elevation and outline provider are switched together because a view with no outline
        // provider casts no shadow whatever its elevation.
        if (hasElevation) {
            elevation = elevationValue
            outlineProvider = ViewOutlineProvider.BACKGROUND
        } else {
            elevation = 0f
            outlineProvider = null
        }
    }

    fun setOnActionIconClicked(onClicked: OnClickListener) {
        binding.rightButton.setOnClickListener(onClicked)
    }

    fun setOnBackClicked(onClicked: OnClickListener) {
        binding.leftButton.setOnClickListener(onClicked)
    }

    fun setTitle(title: String) {
        setTitleText(title)
    }

    fun setTitleText(title: String) {
        binding.title.text = title
    }
}
