package cart

import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.cart.Cart

/**
 * Adds a product to the cart: on its own, or (isPromotion) as the chosen product of the
 * promotion's selection with the given selection id.
 */
class CartUseCase(private val cart: Cart) {
    fun add(
        product: Product,
        quantity: Int,
        position: Int,
        promotion: Promotion?,
        isPromotion: Boolean,
        categoryName: String?,
        brandName: String?,
        selectionId: Int?,
        sourceName: String?
    ) {
        if (isPromotion && promotion != null) {
            promotion.selections?.firstOrNull { it.selectionId == selectionId }?.product = product
            cart.addOrUpdateItemToCart(promotion, quantity, categoryName = categoryName, brandName = brandName,
                position = position, itemListName = sourceName)
        } else {
            cart.addOrMergeItemToCart(product.copy(quantity = quantity), quantity, categoryName = categoryName, brandName = brandName,
                position = position, itemListName = sourceName)
        }
    }
}
