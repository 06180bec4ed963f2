package app.di2

import com.google.gson.Gson
import com.lanlenia.android.common.entity.UserManager
import storage.PreferenceStorage
import com.lanlenia.android.search.SearchRepository
import com.lanlenia.android.search.SearchRepositoryImpl
import app.network.api.PizzaApi

class RepositoryModule {
    /**
     * Each call builds a new SearchRepositoryImpl, and this class keeps no instance of it.
     */
    fun provideRepository(
    userManager: UserManager,
    preferenceStorage: PreferenceStorage,
    gson: Gson,
    api: PizzaApi,
    ): SearchRepository = SearchRepositoryImpl(preferenceStorage, userManager, api, gson)
}
