/*
 * Display data for one highlighted menu item, where brand, category and store conditions may be
 * null.
 */
package app.menu.mapping

import com.lanlenia.android.common.entity.availablestores.StoreCondition

data class NewItemUiModel(
    val imageUrl: String,
    val title: String,
    val priceBasedOnType: Int,
    val priceTag: String,
    val brandId: Int?,
    val categoryId: Int?,
    val type: String,
    val storeConditions: StoreCondition?
)
