/*
 * Holds pixel sizes converted from fixed dp values when the object is first accessed. Named
 * aliases reuse the numeric entries instead of converting again.
 */
package app.dimens

import units.DimensionConverter

object Dimens {

    val dimen4 = DimensionConverter.dpToPx(4f)
    val dimen8 = DimensionConverter.dpToPx(8f)
    private val dimen12 = DimensionConverter.dpToPx(12f)
    private val dimen16 = DimensionConverter.dpToPx(16f)
    val dimen20 = DimensionConverter.dpToPx(20f)
    val dimen24 = DimensionConverter.dpToPx(24f)
    val dimen1000 = DimensionConverter.dpToPx(1000f)
    /**
     * Each alias shares the pixel value already computed for the entry it names, so changing
     * dimen24 also changes dimenGap, dimenMarginWide, dimenSpacingTop and dimenVerticalPadding.
     */
    val dimenGap = dimen24
    val dimenSmallGap = dimen20
    val dimen32 = DimensionConverter.dpToPx(32f)
    val dimenMargin8 = DimensionConverter.dpToPx(8f)
    val dimenMarginWide = dimen24
    val dimenSpacingTop = dimen24
    val dimenSpacingTitle = dimen16
    val dimenVerticalPadding = dimen24
}
