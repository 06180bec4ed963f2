/*
 * Declares the cart operations that callers in this package depend on: whether a brand or item is
 * already in the cart, the brand lists, three ways of adding items, the observable item list and
 * clearing the cart. The implementations are supplied elsewhere.
 */
package app.productdetail

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion

interface CartGateway {
    fun isHaveBrandItemInCart(brandId: Int?): Boolean
    fun isHaveItemInCart(product: Item): Boolean
    fun getBrands(): List<Brand>
    fun getBrandsInCart(): List<Int>
    /**
     * Both Item-based add methods take the same trailing arguments: a list position plus nullable
     * category name, brand name, category id and item list name.
     */
    fun addOrUpdateItemToCart(product: Item,
                             quantity: Int,
                             position: Int,
                             categoryName: String?,
                             brandName: String?,
                             categoryId: Int?,
                             itemListName: String?)
    fun addOrMergeItemToCart(product: Item,
                             quantity: Int,
                             position: Int,
                             categoryName: String?,
                             brandName: String?,
                             categoryId: Int?,
                             itemListName: String?)
    /**
     * Unlike the other add methods, this one takes a Promotion and a nullable Product instead of
     * an Item.
     */
    fun addPromotionItemToCart(promotion: Promotion,
                               product: Product?,
                               quantity: Int,
                               position: Int,
                               categoryName: String?,
                               brandName: String?,
                               categoryId: Int?,
                               itemListName: String?)
    /**
     * The item list comes wrapped in MutableLiveData.
     */
    fun getCartItemList(): MutableLiveData<ArrayList<Item>>
    fun clearCart()
}
