/*
 * Binds LocationSearchRepositoryImpl, built from the API and preference storage, to the
 * LocationMapPresenter type, then builds five location use cases that each take that binding.
 * Every use case reaches the implementation only through LocationMapPresenter, so changing the
 * first provider changes all of them. No provider is scoped, so each use case request also builds
 * a fresh repository.
 */
package app.di.repository

import app.locationmap.domain.ClearLocationUseCase
import app.locationmap.domain.FetchAddressUseCase
import app.locationmap.domain.IsLocationSetUseCase
import app.locationmap.domain.SaveTempAddressUseCase
import app.locationmap.domain.SearchPlacesUseCase
import app.network.api.PizzaApi
import com.lanlenia.android.locationmap.LocationMapPresenter
import com.lanlenia.android.locationmap.LocationSearchRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import storage.PreferenceStorage

@InstallIn(SingletonComponent::class)
@Module
class RepositoryModule {

    @Provides
    fun provideLocationRepository(
        api: PizzaApi,
        preferenceStorage: PreferenceStorage,
    ): LocationMapPresenter {
        return LocationSearchRepositoryImpl(api, preferenceStorage)
    }

    /**
     * Dagger matches this provider by its return type, IsLocationSetUseCase, and the method name
     * plays no part in injection; the same holds for the providers below.
     */
    @Provides
    fun provideAddressRepository(repository: LocationMapPresenter): IsLocationSetUseCase {
        return IsLocationSetUseCase(repository)
    }

    @Provides
    fun provideMenuRepository(repository: LocationMapPresenter): SaveTempAddressUseCase {
        return SaveTempAddressUseCase(repository)
    }

    @Provides
    fun provideStoreRepository(repository: LocationMapPresenter): FetchAddressUseCase {
        return FetchAddressUseCase(repository)
    }

    @Provides
    fun provideCartRepository(repository: LocationMapPresenter): SearchPlacesUseCase {
        return SearchPlacesUseCase(repository)
    }

    @Provides
    fun provideOrderRepository(repository: LocationMapPresenter): ClearLocationUseCase {
        return ClearLocationUseCase(repository)
    }
}
