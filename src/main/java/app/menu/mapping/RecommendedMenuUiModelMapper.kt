/*
 * Maps highlighted brand items to RecommendedMenuUiModel values. It carries itemId over as id and
 * the English name as titleEn, and swaps null strings for empty ones.
 */
package app.menu.mapping

import com.lanlenia.android.common.entity.BrandHighlightedItems

private fun BrandHighlightedItems.toRecommendedMenuUiModel(): RecommendedMenuUiModel {
    // BrandName and categoryName are not passed here, so they stay at their empty defaults.
    return RecommendedMenuUiModel(
        id = this.itemId,
        imageUrl = this.imageUrl.orEmpty(),
        title = this.name.orEmpty(),
        description = this.description.orEmpty(),
        priceBasedOnType = this.priceBasedOnType,
        priceTag = this.priceTag.orEmpty(),
        brandId = this.brandId,
        categoryId = this.categoryId,
        type = this.type.orEmpty(),
        storeConditions = this.storeConditions,
        titleEn = this.nameEn.orEmpty()
    )
}

/**
 * The result matches the input list in order and count.
 */
internal fun List<BrandHighlightedItems>.mapToRecommendedMenuUiModels(): List<RecommendedMenuUiModel> {
    return this.map {
        it.toRecommendedMenuUiModel()
    }
}
