/*
 * Declares the menu data source. Three asynchronous loaders fetch data for a catalog and brand and
 * deliver one item chosen by itemId through callbacks. Synchronous queries expose the cached
 * brand, sign-in state, language code, cart size and a store-closed ordering flag.
 */
package app.menu.repository

import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.retrofit.ErrorResponse

interface MenuRepository {
    /**
     * The three loaders share one shape: catalogId and brandId pick what is requested, itemId
     * picks the single entry given to successHandler, and failureHandler takes a nullable
     * ErrorResponse.
     */
    fun loadPizzas(
            catalogId: Int,
            brandId: Int,
            itemId: Int,
            successHandler: (Pizza) -> Unit,
            failureHandler: (ErrorResponse?) -> Unit
    )

    fun loadProducts(
            catalogId: Int,
            brandId: Int,
            itemId: Int,
            successHandler: (Product) -> Unit,
            failureHandler: (ErrorResponse?) -> Unit
    )

    fun loadPromotions(
            catalogId: Int,
            brandId: Int,
            itemId: Int,
            successHandler: (Promotion) -> Unit,
            failureHandler: (ErrorResponse?) -> Unit
    )

    /**
     * @return [Brand] instance from cache.
     */
    fun findBrand(id: Int): Brand?

    fun isSignedIn(): Boolean

    fun getLanguageCode(): String

    fun getCartItemCount(): Int

    fun isStoreClosedOrderEnabled(): Boolean

}
