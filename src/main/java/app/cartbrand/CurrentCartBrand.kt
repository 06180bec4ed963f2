package app.cartbrand

import com.lanlenia.android.cart.CartRepository
import com.lanlenia.android.common.entity.Brand
import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.e_2

/** Exposes the brand currently in the cart as a flow. */
class CurrentCartBrand(private val cartRepository: CartRepository) {
    /**
     * When no current brand id is stored, the value is null and no brand lookup happens. The id is
     * read once, at call time.
     */
    fun currentBrand(): c_2<Brand?> = cartRepository.getCurrentBrandInCart()?.let {
        cartRepository.getBrandAt(it.toInt())
    }.let { e_2.l(it) }
}
