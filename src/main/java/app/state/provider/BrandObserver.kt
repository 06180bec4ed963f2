/*
 * Wraps one item's brand in a flow that emits once, with the value read at call time, so later
 * cart changes never reach it.
 */
package app.state.provider

import com.lanlenia.android.cart.CartRepository
import com.lanlenia.android.common.entity.Brand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class BrandObserver(private val cartRepository: CartRepository) {

    fun observeBrand(itemId: Int): Flow<Brand?> {
        return flowOf(cartRepository.getBrandAt(itemId))
    }
}
