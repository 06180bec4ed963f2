package com.lanlenia.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import app.databinding.ViewAppBarBinding
import resources.Styleables
import com.google.android.material.appbar.AppBarLayout
import extensions.gone
import extensions.visibleIf

class AppBar(context: Context, attributeSet: AttributeSet?) : AppBarLayout(context, attributeSet) {

    private val binding = ViewAppBarBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        elevation = 0f
        // With no elevation and no outline there is no shadow until applyElevation asks for one.
        outlineProvider = null

        // Indexes: 2 title, 0 navigation icon, 1 show logo.
        val typedArray = context.obtainStyledAttributes(attributeSet, Styleables.AppBar)
        binding.titleText.text = typedArray.getString(2)
        typedArray.getDrawable(0)?.also {
            binding.navigationIcon.setImageDrawable(it)
            binding.navigationIcon.gone()
        }
        // The logo shows unless the attribute turns it off.
        val isShowLogo = typedArray.getBoolean(1, true)
        binding.logoImage visibleIf isShowLogo
        typedArray.recycle()
    }

    fun applyElevation(
        hasElevation: Boolean = false,
        elevationValue: Float = 10f
    ) {
        if (hasElevation) {
            elevation = elevationValue
            // The BACKGROUND outline lets the shadow follow the background's shape.
            outlineProvider = ViewOutlineProvider.BACKGROUND
        } else {
            elevation = 0f
            outlineProvider = null
        }
    }

    fun setOnActionIconClicked(onClicked: OnClickListener) {
        binding.navigationIcon.setOnClickListener(onClicked)
    }

    /**
     * Back taps are taken by the logo image, not the navigation icon.
     */
    fun setOnBackClicked(onClicked: OnClickListener) {
        binding.logoImage.setOnClickListener(onClicked)
    }

    fun setTitle(title: String) {
        setTitleText(title)
    }

    fun setTitleText(title: String) {
        binding.titleText.text = title
    }
}
