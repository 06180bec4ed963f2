/*
 * Loads one promotion product through the repository and exposes it, along with index-based
 * helpers that read its product list. The loading flag is set before the fetch and cleared in the
 * success callback, while failures go to handleError. Screen tracking logs the fragment's simple
 * class name as the screen name.
 */
package com.lanlenia.android.promotionproduct

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.PromotionProduct
import com.lanlenia.android.common.util.ScopeProvider
import analytics.ScreenViewEvent
import viewmodel.BaseViewModel

class PromotionProductViewModel(
    private val repository: PromotionProductRepository,
    private val promotionProductEventTracker: PromotionProductAnalyticsScreen,
    application: Application,
    dispatchersProvider: ScopeProvider,
) : BaseViewModel(application, dispatchersProvider) {

    private val promotionProduct = MutableLiveData<PromotionProduct>()

    fun loadPromotionProduct(promotionId: Int, productId: Int) {
        isLoading.value = true
        repository.fetchPromotionProduct(
            promotionId,
            productId,
            {
                isLoading.value = false
                promotionProduct.value = it
            },
            ::handleError
        )
    }

    fun getPromotionProduct(): MutableLiveData<PromotionProduct> {
        return promotionProduct
    }

    fun getProductName(index: Int): CharSequence {
        // The defaults apply only when the product, the list or the element is null; an index
        // outside the list throws.
        return promotionProduct.value?.products?.get(index)?.name ?: ""
    }

    fun getImageUrl(index: Int): String {
        return promotionProduct.value?.products?.get(index)?.imageUrl ?: ""
    }

    fun getProductPrice(index: Int): Int {
        return promotionProduct.value?.products?.get(index)?.price ?: 0
    }

    fun getProduct(index: Int): Product? {
        // Checks only the upper bound: with a list of size 2, index 2 gives null, while a negative
        // index still throws.
        return promotionProduct.value?.products?.takeIf { it.size > index }?.get(index)
    }

    fun getProductCount(): Int {
        return promotionProduct.value?.products?.size ?: 0
    }

    fun trackScreen(activity: Activity) {
        val name = PromotionProductFragment::class.java.simpleName
        promotionProductEventTracker.trackScreen(activity, ScreenViewEvent(name))
    }
}
