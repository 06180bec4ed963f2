/*
 * Holds the map screen's state. The fragment sets location and storeId before calling loadStore.
 * loadStore raises the loading flag and fetches the store for storeId through the repository. On
 * success it publishes the store to storeLiveData and clears loading; on failure it passes the
 * error to handleError.
 */
package com.lanlenia.android.pizza.cyvorio.showonmap

import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.util.ScopeProvider
import viewmodel.BaseViewModel

class ShowOnMapViewModel(
    private val repository: StoreRepository,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {
    val storeLiveData = MutableLiveData<Store>()
    var location: Location? = null
    var storeId: Int = 0

    fun loadStore() {
        isLoading.setValue(true)
        repository.fetchStore(storeId, {
            storeLiveData.setValue(it)
            isLoading.setValue(false)
        }, this::handleError)
    }
}
