/*
 * Chooses the restricted store endpoint when location is enabled and the full list otherwise. It
 * then enqueues the call, and ResultCallback routes the outcome to the success or failure handler.
 * The method returns at once, and the handlers run later.
 */
package com.lanlenia.android.selectstore

import app.network.api.PizzaApi
import com.lanlenia.android.common.entity.Store
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback

class StoreRepositoryImpl(private val api: PizzaApi) : StoreRepository {

    override fun fetchStores(locationEnabled: Boolean,
                             successHandler: (List<Store>?) -> Unit,
                             failureHandler: (ErrorResponse?) -> Unit) {

        val callback = if (locationEnabled) {
            api.getRestrictedStores()
        } else {
            api.getStores()
        }

        callback.enqueue(ResultCallback(successHandler, failureHandler))
    }

}
