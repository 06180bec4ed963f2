/*
 * Implements PromotionSetCallback by sending promotion lookups to PizzaApi and cart changes to
 * Cart. loadPromotion enqueues an asynchronous request for the whole promotion list and filters it
 * locally by item id, so results reach the caller only through its handlers. HTTP errors are
 * converted, passed to failureHandler and recorded with CrashLogger. Transport failures pass null
 * unless the call was cancelled.
 */
package com.lanlenia.android.promotionset

import analytics.CrashLogger
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.retrofit.ErrorResponse
import app.network.errors.toErrorResponse
import errors.ErrorResponseException
import app.network.api.PizzaApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromotionRepositoryImpl(
    private val api: PizzaApi,
    private val cart: Cart
) : PromotionSetCallback {

    override fun clear() {
        cart.clear()
    }

    override fun loadPromotion(
        itemId: Int,
        successHandler: (Promotion?) -> Unit,
        failureHandler: ((ErrorResponse?) -> Unit)?
    ) {
        // The full list is fetched on each call. A null response body reaches successHandler as
        // null, and a null response calls neither handler.
        api.getPromotions().enqueue(object : Callback<List<Promotion>> {
            override fun onResponse(
                call: Call<List<Promotion>>?,
                response: Response<List<Promotion>>?
            ) {
                response?.let {
                    when (it.isSuccessful) {
                        // Only the first promotion whose itemId matches is passed on. If none
                        // matches or the body is null, successHandler receives null.
                        true -> successHandler(it.body()?.firstOrNull { promotion -> promotion.itemId == itemId })
                        false -> {
                            val errorResponse = it.toErrorResponse()
                            failureHandler?.invoke(errorResponse)
                            // The exception is recorded only when both the call and its request
                            // are non-null. failureHandler has already run either way.
                            call?.request()?.let { request ->
                                CrashLogger.recordException(ErrorResponseException(errorResponse, request))
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<List<Promotion>>?, throwable: Throwable?) {
                // A null call counts as not cancelled, so the handler still receives null; a
                // cancelled call reports nothing.
                if (call?.isCanceled != true) {
                    failureHandler?.invoke(null)
                }
            }
        })
    }

    override fun addItem(
        item: Item,
        position: Int,
        sourceName: String?,
        sourceId: String?,
        price: Int?,
        note: String?,
        isAutoAdded: Boolean?
    ) {
        // note is passed on as itemListName and isAutoAdded as isTracked; the remaining arguments
        // keep their positions.
        cart.addItemToCart(
            item,
            position,
            sourceName,
            sourceId,
            price,
            itemListName = note,
            isTracked = isAutoAdded
        )
    }
}
