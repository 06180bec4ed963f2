/*
 * Dagger module that gives StoreRepositoryImpl, built on PizzaApi, wherever a StoreRepository is
 * injected.
 */
package trackingmap

import app.network.api.PizzaApi
import com.lanlenia.android.pizza.cyvorio.showonmap.StoreRepository
import com.lanlenia.android.pizza.cyvorio.showonmap.StoreRepositoryImpl
import dagger.Module
import dagger.Provides

@Module class ShowOnMapModule {
    @Provides
  fun providePresenter(api: PizzaApi): StoreRepository = StoreRepositoryImpl(api)

}
