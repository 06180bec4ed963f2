/*
 * Holds the state of a product detail screen: the product, an optional promotion, a quantity that
 * starts at 1, and a total price derived from the quantity, plus one-shot events that report how
 * an add-to-cart ended. setSelection stores placement data in fields that addProductToCart later
 * hands to the cart use case. setSelection also logs analytics, but only when a product is already
 * set. addToCart first checks the brand with the first use case, then either adds and fires the
 * added event or fires one of two refusal events.
 */
package com.lanlenia.android.product

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics4.FirebaseAnalyticsTracker.ItemTrackingMapper.buildItemListPayloads
import usecase.AddProductToCartUseCase
import cart.CartUseCase
import cart.ClearCartUseCase
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.cart.AddToCartState
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.ScopeProvider
import app.resource.SingleLiveEvent
import tracking.ProductDetailEventTracker
import viewmodel.BaseViewModel

class ProductDetailViewModel(
    private val isAddProductToCartUseCase: AddProductToCartUseCase,
    private val addProductToCartUseCase: CartUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val productDetailEventTracker:
    ProductDetailEventTracker, application: Application,
    dispatchersProvider: ScopeProvider,
) : BaseViewModel(application, dispatchersProvider) {

    private val product = MutableLiveData<Product>()
    private val promotion = MutableLiveData<Promotion>()
    private val quantity = MutableLiveData<Int?>()
    private val loading = MutableLiveData<Boolean>()
    private val addEnabled = MutableLiveData<Boolean>()
    private var selectionId: Int? = null
    private var categoryName: String? = null
    private var brandName: String? = null
    private val addedEvent = SingleLiveEvent<Any>()
    private val notMultiStoreEvent = SingleLiveEvent<Any>()
    private val maxBrandLimitEvent = SingleLiveEvent<Any>()
    /**
     * Derived from quantity alone, so it is recomputed only when quantity emits; setting a new
     * product does not refresh it until quantity is set again.
     */
    private val totalPrice: LiveData<Int?>
    /**
     * Stays -1 until setSelection supplies a list position, and is then passed to every cart add.
     */
    private var position = -1

    private var sourceName: String? = null

    init {
        totalPrice = quantity.map {
            calculateTotalPrice(
                    this,
                    it,
            )
        }
        // Seeds the first total once observed: a product priced 120 gives a total of 120.
        quantity.value = 1
    }

    companion object {

        /**
         * Gives null when there is no product or no price; with price 150 and quantity 3 it gives
         * 450, and it throws if quantity is null while a priced product is set.
         */
        private fun calculateTotalPrice(
            model: ProductDetailViewModel,
            quantity: Int?,
        ) = model.product.value?.price?.times(quantity!!)
    }

    private fun addProductToCart(product: Product, promotion: Promotion?, isPromotion: Boolean) {
        // The result's first component allows or blocks the add, and its second component gives
        // the reason when it is blocked.
        val result = isAddProductToCartUseCase.invoke(product.brandId)
        if (result.first) {
            addProductToCartUseCase.add(
                product,
                quantity.value ?: 1,
                position,
                promotion,
                isPromotion,
                categoryName,
                brandName,
                selectionId,
                sourceName
            )
            // Fires only after the add call returns, so observers react to a completed add.
            addedEvent.call()
        } else {
            // Any other refusal state is dropped without an event.
            when (result.second) {
                AddToCartState.NOT_MULTI_STORE_ITEM -> notMultiStoreEvent.call()
                AddToCartState.MAX_BRAND_LIMIT -> maxBrandLimitEvent.call()
                else -> {
                }
            }
        }
    }

    private fun trackAddToCart(item: Item, position: Int?, categoryName: String, brandName: String) {
        // The price comes from a different field for each concrete item type, and a null price is
        // logged as 0.
        val price = when (item) {
            is Pizza -> {
                item.defaultPrice
            }
            is Product -> {
                item.price
            }
            is Promotion -> {
                item.getPriceForTracking()
            }
            else -> item.itemPrice
        }
        val parmas = item.buildItemListPayloads(
                categoryName, brandName, position
        )
        productDetailEventTracker.logAddToCart(price ?: 0, parmas)
    }

    private fun trackProductView(screenName: String?, product: Product, position: Int) {
        productDetailEventTracker.logProductView(screenName, product, position)
    }

    fun setSelection(
        screenName: String?,
        position: Int,
        selectionId: Int?,
        categoryName: String,
        brandName: String,
        sourceName: String?,
        isPromotion: Boolean,
    ) {
        this.position = position
        this.selectionId = selectionId
        this.categoryName = categoryName
        this.brandName = brandName
        this.sourceName = sourceName
        // The placement fields are stored even when no product is set yet, but both tracking calls
        // are skipped in that case.
        product.value?.let {
            trackProductView(screenName, it, position)
            if (!isPromotion) {
                trackAddToCart(it, selectionId, categoryName, brandName)
            }
        }
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }
    fun setSource(source: Source?) {
    }

    fun getAddEnabled(): MutableLiveData<Boolean> {
        return addEnabled
    }

    fun decreaseQuantity() {
        // Keeps quantity at 1 or more: 2 becomes 1, while 1 or null is left unchanged.
        if ((quantity.value ?: 1) > 1) {
            quantity.value = quantity.value?.minus(1)
        }
    }

    fun increaseQuantity() {
        // A null quantity stays null, so the total is not recomputed.
        quantity.value = quantity.value?.plus(1)
    }

    fun addToCart() {
        // When addEnabled is true, the add needs both a promotion and a product and nothing is
        // added if the promotion is missing; otherwise the product is added alone, without a
        // promotion.
        if (addEnabled.value != null && addEnabled.value!!) {
            this.getPromotion().value?.let { promotion ->
                val product = this.getProduct().value
                product?.let {
                    addProductToCart(it, promotion, true)
                }
            }
        } else {
            this.getProduct().value?.let {
                addProductToCart(it, null, false)
            }
        }
    }

    fun clearCart() {
        clearCartUseCase.clear()
    }

    fun getProduct(): MutableLiveData<Product> {
        return product
    }

    fun getTotalPrice(): LiveData<Int?> {
        return totalPrice
    }

    fun getPromotion(): MutableLiveData<Promotion> {
        return promotion
    }

    fun getQuantity(): MutableLiveData<Int?> {
        return quantity
    }

    fun getAddedEvent(): SingleLiveEvent<Any> {
        return addedEvent
    }

    fun getMaxBrandLimitEvent(): SingleLiveEvent<Any> {
        return maxBrandLimitEvent
    }

    fun getNotMultiStoreEvent(): SingleLiveEvent<Any> {
        return notMultiStoreEvent
    }
}
