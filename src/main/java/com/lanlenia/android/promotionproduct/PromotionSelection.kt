/*
 * Builds a copy of the promotion whose only selection is this product, priced at 0.
 */
package com.lanlenia.android.promotionproduct

import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.promotionset.entity.PromotionSubItem

fun Product.replaceSelection(promotion: Promotion): Promotion {
    val selections = promotion.selections
    // The id, type, pizza and cover come from the first existing selection. With no selections
    // they are null, and the name falls back to "product".
    val pizza = selections?.firstOrNull()?.pizza
    val name = selections?.firstOrNull()?.type ?: "product"
    val id = selections?.firstOrNull()?.selectionId
    return promotion.copy(selections = listOf(
        PromotionSubItem(
            id, name, pizza, false, copy().apply { price = 0 },
            selections?.firstOrNull()?.descriptionImageUrl
        )
    ))
}
