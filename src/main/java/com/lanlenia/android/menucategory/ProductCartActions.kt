/*
 * Declares the catalog loading and cart operations that the menu screens call. Each load reports
 * back only through its callbacks: onSuccess receives nullable results, and onError receives a
 * nullable ErrorResponse. The cart is exposed as a MutableLiveData list for observers, alongside
 * quantity lookups and two loading flags.
 */
package com.lanlenia.android.menucategory

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.retrofit.ErrorResponse

/**
 * Catalog loading and cart operations used by the menu screens.
 */
interface ProductCartActions {
  // Cart
  val cartItemList: MutableLiveData<ArrayList<Item>>

  /**
   * Nothing is returned, so callers must handle both the success and error callbacks.
   */
  fun loadLocation(onSuccess: (Location?) -> Unit, onError: (ErrorResponse?) -> Unit)

  fun loadCategories(brandId: Int, onSuccess: (List<Category>?) -> Unit, onError: (ErrorResponse?) -> Unit)

  fun loadProducts(categoryId: Int, brandId: Int, onSuccess: (List<Product>?) -> Unit, onError: (ErrorResponse?) -> Unit)

  /**
   * Promotions and products arrive together in one success callback, and either list may be null.
   */
  fun loadPromotionsAndProducts(
      brandId: Int,
      categoryId: Int,
      onSuccess: (List<Promotion>?, List<Product>?) -> Unit,
      onError: (ErrorResponse?) -> Unit
  )

  fun loadPizzas(
      init: Boolean,
      brandId: Int,
      categoryId: Int,
      refresh: Boolean,
      onSuccess: (List<Pizza>?) -> Unit,
      onError: (ErrorResponse?) -> Unit
  )

  fun loadPromotions(brandId: Int, categoryId: Int, onSuccess: (List<Promotion>?) -> Unit, onError: (ErrorResponse?) -> Unit)

  fun addPromotionAndProduct(promotion: Promotion, item: Product)

  /**
   * Only customization has a default, null; every other argument must be supplied.
   */
  fun addPromotionAndProductToCart(
      promotion: Promotion,
      item: Product,
      index: Int,
      forceReplace: Int,
      categoryAlias: String,
      brandAlias: String,
      mode: Int,
      customization: String? = null
  )

  /**
   * The defaults, forceReplace -1 and null category, brand, position and list title, mean a call
   * needs only the item and the mode.
   */
  fun addItemToCart(
      item: Item,
      mode: Int,
      forceReplace: Int = -1,
      categoryAlias: String? = null,
      brandName: String? = null,
      position: Int? = null,
      listTitle: String? = null
  )

  fun removeItem(item: Item)

  fun clearCart()

  fun getProductQuantity(item: Product): Int

  fun getCartItemQuantity(item: Item): Int

  val isCartLoading: Boolean

  val isCartLoaded: Boolean


}
