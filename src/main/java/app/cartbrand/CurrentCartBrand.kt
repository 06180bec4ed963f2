package app.cartbrand

import com.lanlenia.android.cart.CartRepository
import com.lanlenia.android.common.entity.Brand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Exposes the brand currently in the cart as a flow. */
class CurrentCartBrand(private val cartRepository: CartRepository) {
    /**
     * When no current brand id is stored, the value is null and no brand lookup happens. The id is
     * read once, at call time.
     */
    fun currentBrand(): Flow<Brand?> = cartRepository.currentBrandInCart?.let {
        cartRepository.getBrandAt(it.toInt())
    }.let { flowOf(it) }
}
