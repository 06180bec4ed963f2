/*
 * Binds the cart and user-session graph. CartImpl is built from CartStorage, the CartItemTracker,
 * Context and the JobScheduler, while CartStorageImpl reads and writes through Gson and
 * PreferenceStorage. UserManager sits on UserSessionStorage, and NetworkModule and the analytics
 * EventTracker both inject it.
 */
package app.di3

import android.app.job.JobScheduler
import android.content.Context
import app.analytics4.CartItemTracker
import com.google.gson.Gson
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.UserManagerImpl
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.cart.CartImpl
import dagger.Module
import dagger.Provides
import storage.CartStorage
import storage.CartStorageImpl
import storage.PickUpStoreStorage
import storage.PickUpStoreStorageImpl
import storage.PreferenceStorage
import storage.PreferenceStorageImpl
import storage.UserSessionStorage
import storage.UserSessionStorageImpl

@Module
class CartModule {

    @Provides
    fun provideCart(
        cartStorage: CartStorage,
        cartItemTracker: CartItemTracker,
        context: Context,
        scheduler: JobScheduler
    ): Cart =
        CartImpl(cartStorage, cartItemTracker, context, scheduler)

    @Provides
    fun provideCartStore(context: Context, gson: Gson, preferenceStorage: PreferenceStorage): CartStorage =
        CartStorageImpl(context, gson, preferenceStorage)

    /**
     * Binds PickUpStoreStorage to a PickUpStoreStorageImpl built with no dependencies.
     */
    @Provides
    fun provideCartSerializer(): PickUpStoreStorage = PickUpStoreStorageImpl()

    /**
     * PreferenceStorage is shared by cart storage and the AppsFlyer EventTracker.
     */
    @Provides
    fun provideCartPreferences(context: Context): PreferenceStorage =
        PreferenceStorageImpl(context)

    @Provides
    fun provideUserManager(userSessionStorage: UserSessionStorage): UserManager =
        UserManagerImpl(userSessionStorage)

    @Provides
    fun provideUserStore(context: Context): UserSessionStorage =
        UserSessionStorageImpl(context)
}
