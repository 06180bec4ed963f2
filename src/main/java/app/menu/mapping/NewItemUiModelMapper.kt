/*
 * Converts highlighted brand items into NewItemUiModel values for display. Null strings become
 * empty strings, while ids and store conditions stay nullable.
 */
package app.menu.mapping

import com.lanlenia.android.common.entity.BrandHighlightedItems

private fun BrandHighlightedItems.toNewItemUiModel(): NewItemUiModel {
    return NewItemUiModel(
        imageUrl = this.imageUrl.orEmpty(),
        title = this.name.orEmpty(),
        priceBasedOnType = this.priceBasedOnType,
        priceTag = this.priceTag.orEmpty(),
        brandId = this.brandId,
        categoryId = this.categoryId,
        type = this.type.orEmpty(),
        storeConditions = this.storeConditions
    )
}

/**
 * Keeps the input order and size, so an empty list gives an empty list.
 */
internal fun List<BrandHighlightedItems>.mapToNewItemUiModels(): List<NewItemUiModel> {
    return this.map {
        it.toNewItemUiModel()
    }
}
