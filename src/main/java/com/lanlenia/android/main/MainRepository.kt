/*
 * Declares the data access used by the main package: item lookups by id, cached brands, the
 * customer id, the signed-in user, and a popup with flags for whether it is enabled and already
 * shown. Network lookups report back through callbacks, passing a nullable ErrorResponse on
 * failure. Flag and cache reads return synchronously.
 */
package com.lanlenia.android.main

import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.retrofit.ErrorResponse

interface MainRepository {
    fun isStoreClosedOrderEnabled(): Boolean
    /**
     * Each fetch delivers at most one item matching the last id argument or calls failureHandler,
     * and an implementation may call neither.
     */
    fun fetchPizzas(categoryId: Int, brandId: Int, id: Int, successHandler:(Pizza) -> Unit, failureHandler:(ErrorResponse?) -> Unit)
    fun fetchProducts(categoryId: Int, brandId: Int, id: Int, successHandler:(Product) -> Unit, failureHandler:(ErrorResponse?) -> Unit)
    fun fetchPromotions(categoryId: Int, brandId: Int, id: Int, successHandler:(Promotion) -> Unit, failureHandler:(ErrorResponse?) -> Unit)
    fun getBrand(brandId: Int): Brand?
    fun getCustomerId(): String?
    fun fetchUser(successHandler: (User) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun fetchPopup(successHandler: (Popup) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun isSignedIn(): Boolean

    fun setPopupShown(value: Boolean)
    fun isPopupShown(): Boolean
    fun isEnablePopup(): Boolean
}
