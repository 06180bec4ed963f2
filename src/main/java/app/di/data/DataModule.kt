/*
 * Builds the DataRepository as an ApiRepository, passing on the API client, preference storage and
 * Gson in the order they are received.
 */
package app.di.data

import app.network.api.PizzaApi
import com.google.gson.Gson
import app.repository.ApiRepository
import app.repository.DataRepository
import storage.PreferenceStorage

class DataModule {

    fun provideDataRepository(
        api: PizzaApi,
        preferenceStorage: PreferenceStorage,
        gson: Gson,
    ): DataRepository {
        return ApiRepository(
            api,
            preferenceStorage,
            gson,
        )
    }
}
