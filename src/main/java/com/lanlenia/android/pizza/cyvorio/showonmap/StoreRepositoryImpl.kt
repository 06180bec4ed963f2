/*
 * Looks up a store by enqueuing the API's getStore call, so the request runs asynchronously. Both
 * handlers are given to a ResultCallback, which receives the call's outcome.
 */
package com.lanlenia.android.pizza.cyvorio.showonmap

import app.network.api.PizzaApi
import com.lanlenia.android.common.entity.Store
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback

class StoreRepositoryImpl(
    private val api: PizzaApi
) : StoreRepository {
    override fun fetchStore(
        storeId: Int,
        successHandler: (store: Store) -> Unit,
        failureHandler: (errorResponse: ErrorResponse?) -> Unit
    ) {
        api.getStore(storeId).enqueue(ResultCallback(successHandler, failureHandler))
    }
}
