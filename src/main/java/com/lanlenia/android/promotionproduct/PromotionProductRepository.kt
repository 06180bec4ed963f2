/*
 * Declares a callback-based fetch of one promotion product; results arrive through the handlers
 * rather than as a return value.
 */
package com.lanlenia.android.promotionproduct

import com.lanlenia.android.common.entity.PromotionProduct
import com.lanlenia.retrofit.ErrorResponse

interface PromotionProductRepository {
    fun fetchPromotionProduct(promotionId: Int, productId: Int, successHandler: (PromotionProduct) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
}
