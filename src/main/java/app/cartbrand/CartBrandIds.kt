package app.cartbrand

import com.lanlenia.android.cart.CartRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Exposes the IDs of the brands in the cart as a flow. */
class CartBrandIds(private val cartRepository: CartRepository){
    /**
     * A null result from getBrandsInCart gives an empty list. The repository is read when
     * brandIds() is called, not when the flow is collected.
     */
    fun brandIds(): Flow<List<Int>> = cartRepository.brandsInCart
        ?.let { it.filterNotNull() }
        ?.map { it.id }
        .orEmpty()
        .let { flowOf(it) }
}
