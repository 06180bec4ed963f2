/*
 * Navigation targets reachable from the main menu; every destination accepts an optional Source
 * that defaults to null.
 */
package app.mainmenu

import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Source

interface Navigator {
    fun navigateToFindStoreMap(source: Source? = null)
    fun navigateToRecentOrder(source: Source? = null)
    fun navigateToCart(cartId: String? = null, source: Source? = null)
    fun navigateToCategory(brand: Brand, index: Int? = null, source: Source? = null)
}
