package app.injection2

import app.network.api.PizzaApi
import app.places.PlaceSearcher
import app.places.RetrofitPlaceSearcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides the place searcher of the address search (SearchAddressViewModel); NoticeModule is its
 * generated factory. Each call builds a new searcher over the API.
 */
@InstallIn(SingletonComponent::class)
@Module
class ComponentProvider {

    @Provides
    fun providePlaceSearcher(api: PizzaApi): PlaceSearcher = RetrofitPlaceSearcher(api)
}
