package app.cartbrand

import com.lanlenia.android.cart.CartRepository
import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.e_2
import rr.u_2

/** Exposes the IDs of the brands in the cart as a flow. */
class CartBrandIds(private val cartRepository: CartRepository){
    /**
     * A null result from getBrandsInCart gives an empty list. The repository is read when
     * brandIds() is called, not when the flow is collected.
     */
    fun brandIds(): c_2<List<Int>> = cartRepository.getBrandsInCart()
        ?.let { u_2.X(it) }
        ?.map { it.id }
        .orEmpty()
        .let { e_2.l(it) }
}
