/*
 * A callback contract for fetching one store by id, reporting either the store or a possibly null
 * error response.
 */
package com.lanlenia.android.pizza.cyvorio.showonmap

import com.lanlenia.android.common.entity.Store
import com.lanlenia.retrofit.ErrorResponse

interface StoreRepository {
    fun fetchStore(
        storeId: Int,
        successHandler: (store: Store) -> Unit,
        failureHandler: (errorResponse: ErrorResponse?) -> Unit
    )
}
