/*
 * Fetches the promotion product from PizzaApi and passes the outcome to the caller's handlers.
 */
package com.lanlenia.android.promotionproduct

import app.network.api.PizzaApi
import com.lanlenia.android.common.entity.PromotionProduct
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback

class PromotionProductRepositoryImpl(private val api: PizzaApi): PromotionProductRepository {
    override fun fetchPromotionProduct(
        promotionId: Int,
        productId: Int,
        successHandler: (PromotionProduct) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // enqueue runs the request asynchronously, so this method returns at once and the handlers
        // are called later through ResultCallback.
        api.getPromotionProduct(promotionId, productId).enqueue(ResultCallback(successHandler, failureHandler))
    }
}
