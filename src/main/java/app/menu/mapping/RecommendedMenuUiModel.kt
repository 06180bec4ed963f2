/*
 * Display data for one recommended menu item. Title, brandName and categoryName are var, and the
 * last two default to empty, so callers can set them after construction.
 */
package app.menu.mapping

import com.lanlenia.android.common.entity.availablestores.StoreCondition

data class RecommendedMenuUiModel(
    val id: Int,
    val imageUrl: String,
    var title: String,
    val description: String,
    val priceBasedOnType: Int,
    val priceTag: String,
    val brandId: Int?,
    val categoryId: Int?,
    val type: String,
    val storeConditions: StoreCondition?,
    var brandName: String = "",
    var categoryName: String = "",
    val titleEn: String  = ""
)
