package usecase

import com.lanlenia.android.cart.CartRepository
import com.lanlenia.android.common.entity.cart.AddToCartState

/**
 * Tells whether an item of the given brand may go into the cart: always when the cart is empty or
 * already holds that brand; otherwise only when every brand in the cart allows multi-brand orders
 * and the cart is under the brand limit.
 */
class AddProductToCartUseCase(private val cartRepository: CartRepository) {
    operator fun invoke(brandId: Int?): Pair<Boolean, AddToCartState> {
        val brands = cartRepository.brandsInCart.orEmpty().filterNotNull()
        if (brandId == null || brands.isEmpty() || brands.any { it.id == brandId }) {
            return Pair(true, AddToCartState.SUCCESS)
        }
        if (brands.any { it.isAllowMultiBrand != true }) {
            return Pair(false, AddToCartState.NOT_MULTI_STORE_ITEM)
        }
        if (brands.size >= MAX_BRANDS_IN_CART) {
            return Pair(false, AddToCartState.MAX_BRAND_LIMIT)
        }
        return Pair(true, AddToCartState.SUCCESS)
    }

    companion object {
        const val MAX_BRANDS_IN_CART = 3
    }
}
