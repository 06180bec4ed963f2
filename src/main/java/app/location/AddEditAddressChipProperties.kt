/*
 * Holds the text, background and stroke color ints and the drawable resource id for one address
 * chip.
 */
package app.location

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class AddEditAddressChipProperties(
        @ColorInt val textColor: Int,
        @ColorInt val backgroundColor: Int,
        @DrawableRes val icon: Int,
        @ColorInt val strokeColor: Int)
