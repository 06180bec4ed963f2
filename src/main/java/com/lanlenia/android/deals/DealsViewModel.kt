/*
 * Loads promotions, products and pizzas for a brand through MenuRepository and posts each result
 * as a pair with a flag on a one-shot live event. It switches isLoading on and off around each
 * load. For promotions and products, the flag is brand availability, worked out before the request
 * from the brand's invalid reason, its valid flag and whether the repository allows ordering while
 * the store is closed. Failures go to handler objects that pass the ErrorResponse to handleError.
 * The selected deal stays in memory from setDeal until clearDeal.
 */
package com.lanlenia.android.deals

import android.app.Activity
import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.analytics2.AnalyticsTracker
import app.menu.repository.MenuRepository
import app.resource.SingleLiveEvent
import analytics.ScreenViewEvent
import viewmodel.BaseViewModel

import com.lanlenia.android.common.ActionType
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.deals.detail.DealDetailFragment
import com.lanlenia.android.deals.entity.Deal

class DealsViewModel(
    val repository: MenuRepository,
    private val dealsEventTracker: AnalyticsTracker,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {
    private var deal: Deal? = null
    val promotionResult = SingleLiveEvent<Pair<Promotion, Boolean>>()
    val productResult = SingleLiveEvent<Pair<Product, Boolean>>()
    private val pizzaResult: MutableLiveData<Pair<Pizza, Boolean>> = SingleLiveEvent()

    /**
     * CLOSED is allowed only when closed-store ordering is enabled, and OUT_OF_AREA or
     * OUT_OF_SERVICE is never allowed. Any other reason, including null, passes when the brand is
     * valid or closed-store ordering is enabled. For example, a null reason with valid false and
     * ordering disabled gives false.
     */
    private fun Brand.InvalidReason?.isBrandValid(valid: Boolean): Boolean {
        val isStoreClosedOrderEnabled = repository.isStoreClosedOrderEnabled()
        return when (this) {
            Brand.InvalidReason.CLOSED -> isStoreClosedOrderEnabled
            Brand.InvalidReason.OUT_OF_AREA,
            Brand.InvalidReason.OUT_OF_SERVICE -> false
            else -> valid || isStoreClosedOrderEnabled
        }
    }

    private fun Int.isBrandAvailable(): Boolean {
        // A brand id that the repository cannot find counts as available.
        val brand = getBrand(this) ?: return true
        return brand.invalidReason.isBrandValid(brand.valid)
    }

    fun loadPromotions(brandId: Int, page: Int, brande: Int) {
        isLoading.postValue(true)
        // Availability is taken once, before the request, so the posted pair reflects the brand's
        // state when the load began.
        val isBrandAvailable = brandId.isBrandAvailable()
        repository.loadPromotions(page, brandId,brande,
            {
                promotionResult.postValue(Pair(it, isBrandAvailable))
                isLoading.postValue(false)
            }, PromotionsErrorHandler(this)
        )
    }

    val repositori:MenuRepository
        get() = repository
    fun isSignedIn() = repository.isSignedIn()

    fun openDealDetail(activity: Activity) {
        dealsEventTracker.trackScreen(activity, ScreenViewEvent(DealDetailFragment::class.java.simpleName))
    }

    fun setDeal(deal: Deal?) {
        this.deal = deal
    }

    fun handleAction(actionType: ActionType) {
        when (actionType) {
            // REDEEM and REDIRECT map to the primary and secondary events, and every other action
            // is ignored.
            ActionType.REDEEM -> dealsEventTracker.trackPrimaryEvent()
            ActionType.REDIRECT -> dealsEventTracker.trackSecondaryEvent()
            else -> {}
        }
    }

    fun clearDeal() {
        deal = null
    }

    fun getBrand(brandId: Int) = repository.findBrand(brandId)

    val promotionResults: SingleLiveEvent<Pair<Promotion, Boolean>>
        get() = promotionResult

    fun loadProducts(brandId: Int, page: Int, brande: Int) {
        isLoading.postValue(true)
        val isBrandAvailable = brandId.isBrandAvailable()
        // postValue lets this callback run off the main thread.
        repository.loadProducts(page, brandId,brande,{
                    productResult.postValue(Pair(it, isBrandAvailable))
                    isLoading.postValue(false)
                }, ProductsErrorHandler(this))
    }

    val productResults: SingleLiveEvent<Pair<Product, Boolean>>
        get() = productResult


    fun loadPizzas(brandId: Int, categoryId: Int, brande: Int) {
        isLoading.setValue(true)
        brandId.isBrandAvailable()
        repository.loadPizzas(categoryId, brandId,brande,
            {
                // Here the flag is whether categoryId equals 86, not brand availability.
                pizzaResult.postValue(Pair(it, categoryId == 86))
                isLoading.setValue(false)
            }, PizzasErrorHandler(this)
        )
    }

    fun getPizzaResult() = pizzaResult

    fun getDealCount(): Int = repository.getCartItemCount()

    fun getDeal() = deal
}
