package style

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** Colours and icon of an address-type chip in one state (selected or not). */
data class ChipStyle(
    @ColorRes val textColorRes: Int,
    @ColorRes val backgroundColorRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val strokeColorRes: Int,
)
