/*
 * Builds the cart's repository by passing the API, cart, user manager, Gson and preference
 * storage, in that order, to BenefitsRepositoryImpl, and returns it typed as BenefitsRepository.
 */
package app.cart.di

import app.benefits.BenefitsRepository
import app.benefits.BenefitsRepositoryImpl
import app.network.api.PizzaApi
import com.google.gson.Gson
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import storage.PreferenceStorage

class CartModule {
    fun provideCartRepository(
        api: PizzaApi,
        cart: Cart,
        userManager: UserManager,
        gson: Gson,
        preferenceStorage: PreferenceStorage
    ): BenefitsRepository {
        return BenefitsRepositoryImpl(
            api,
            cart,
            userManager,
            gson,
            preferenceStorage
        )
    }
}
