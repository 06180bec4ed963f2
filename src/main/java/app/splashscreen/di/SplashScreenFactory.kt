/*
 * Builds a new SplashScreenStorageImpl from the given API, preference storage, cart and user
 * manager on each call. Callers see it only as the SplashScreenStorage interface.
 */
package app.splashscreen.di

import app.network.api.PizzaApi
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.splashscreen.SplashScreenStorage
import com.lanlenia.android.splashscreen.SplashScreenStorageImpl
import storage.PreferenceStorage

class SplashScreenFactory {
    fun createSplashScreen(api: PizzaApi, preferenceStorage: PreferenceStorage, cart: Cart, userManager: UserManager): SplashScreenStorage =
    SplashScreenStorageImpl(api, preferenceStorage, cart, userManager)
}
