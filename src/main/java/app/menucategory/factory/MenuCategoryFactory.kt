/*
 * Builds a ProductCartActions by handing the API client, cart, preference storage and Gson to
 * MenuCategoryRepositoryImpl; nothing is cached, so each createPresenter call returns a new
 * object.
 */
package app.menucategory.factory

import app.network.api.PizzaApi
import com.google.gson.Gson
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.menucategory.MenuCategoryRepositoryImpl
import com.lanlenia.android.menucategory.ProductCartActions
import storage.PreferenceStorage

class MenuCategoryFactory {

    fun createPresenter(api: PizzaApi,
                        cart: Cart,
                        preferenceStorage: PreferenceStorage,
                        gson: Gson): ProductCartActions {

        return MenuCategoryRepositoryImpl(api, cart, preferenceStorage, gson)
    }
}
