/*
 * Contract for loading stores asynchronously: results come back through one of two callbacks, and
 * either the list or the error may be null.
 */
package com.lanlenia.android.selectstore

import com.lanlenia.android.common.entity.Store
import com.lanlenia.retrofit.ErrorResponse

interface StoreRepository {
    fun fetchStores(locationEnabled: Boolean,
                    successHandler: (List<Store>?) -> Unit,
                    failureHandler: (ErrorResponse?) -> Unit)
}
