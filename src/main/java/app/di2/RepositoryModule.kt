package app.di2

import com.google.gson.Gson
import com.lanlenia.android.common.entity.UserManager
import storage.PreferenceStorage
import com.lanlenia.android.search.SearchRepository as Repository
import com.lanlenia.android.search.SearchRepositoryImpl as RepositoryImpl
import app.network.api.PizzaApi as ApiService

class RepositoryModule {
    /**
     * Each call builds a new RepositoryImpl, and this class keeps no instance of it.
     */
    fun provideRepository(
    userManager: UserManager,
    preferenceStorage: PreferenceStorage,
    gson: Gson,
    api: ApiService,
    ): Repository = RepositoryImpl(preferenceStorage, userManager, api, gson)
}
