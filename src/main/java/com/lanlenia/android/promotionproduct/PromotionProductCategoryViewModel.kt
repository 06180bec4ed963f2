/*
 * Builds a chain that is set off by writing a category id. The selected-address state splits into
 * a location and a no-address flag. Either one lets the mediator request the promotion, once
 * category and brand are known. The promotion then drives the product list request, which yields
 * products. Brand must be set before the address emits, because each request reads its current
 * value at that moment. addEnabled turns true once a category id is set and false when the first
 * product list arrives.
 */
package com.lanlenia.android.promotionproduct

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.delivery.entity.Location
import app.viewmodel.state.ProductResults
import app.viewmodel.state.PromotionResults
import app.viewmodel.state.SelectedAddressState
import usecase.AddPromotionProductToCartUseCase
import usecase.ProductListUseCase
import usecase.ProductQuantityInCartUseCase
import usecase.PromotionProductUseCase
import usecase.RemovePromotionProductToCartUseCase
import usecase.SelectedAddressUseCase

class PromotionProductCategoryViewModel(
    private val getProductListUsecase: ProductListUseCase,
    private val getPromotionProductUsecase: PromotionProductUseCase,
    private val getSelectedAddressUsecase: SelectedAddressUseCase,
    addPromotionProductToCartUsecase: AddPromotionProductToCartUseCase,
    removePromotionProductToCartUsecase: RemovePromotionProductToCartUseCase,
    getProductQuantityInCartUsecase: ProductQuantityInCartUseCase
) : ViewModel() {

    private val categoryId = MutableLiveData<Int>()
    private val brand = MutableLiveData<Brand>()

    /**
     * Every categoryId emission re-runs the address use case, and the id itself is not used.
     */
    private val selectedAddressResult = categoryId.map {
        getSelectedAddressState(
          this,
          it
        )
    }

    private val selectedAddress = selectedAddressResult.switchMap {
        getSelectedAddressLocation(
          it
        )
    }

    private val noSelectedAddress = selectedAddressResult.switchMap {
        getNoSelectedAddress(
          it
        )
    }

    /**
     * Any emitted location, even null, or a no-address flag that is true, starts the promotion
     * request.
     */
    private val productPromotionRequest = MediatorLiveData<PromotionResults>().also { mediator ->
        with(selectedAddress) {
            mediator.addSource(this) {
                requestPromotionProduct(
                  this@PromotionProductCategoryViewModel,
                  mediator,
                  it
                )
            }
        }
        with(noSelectedAddress) {
            mediator.addSource(this) {
                requestPromotionProductIfSelected(
                  this@PromotionProductCategoryViewModel,
                  mediator,
                  it
                )
            }
        }
    }

    private val promotion = productPromotionRequest.switchMap {
        getProductPromotionResult(
          it
        )
    }

    private val promotionError = productPromotionRequest.switchMap {
        getProductPromotionError(
          it
        )
    }

    /**
     * A null promotion gives a null request, so products and productListError get no new value.
     */
    private val productListRequest = promotion.map {
        createProductListRequest(
            this,
            it
        )
    }

    val products = productListRequest.switchMap {
        getProductListResult(
            it
        )
    }

    private val productListError = productListRequest.switchMap {
        getProductListError(
          it
        )
    }

    val addEnabled = MediatorLiveData<Boolean>().apply {
        addSource(categoryId) { onQuantityChanged(this, it) }
        addSource(products) { onProductsChanged(this, this@PromotionProductCategoryViewModel, it) }
    }

    fun getSelectedAddressUseCase(): SelectedAddressUseCase {
        return getSelectedAddressUsecase
    }

    fun getProductListUseCase(): ProductListUseCase {
        return getProductListUsecase
    }

    fun getPromotionProductUseCase(): PromotionProductUseCase {
        return getPromotionProductUsecase
    }

    fun getSelectedAddress(): LiveData<Location?> {
        return selectedAddress
    }

    fun getCategoryId(): MutableLiveData<Int> {
        return categoryId
    }

    fun getBrand(): MutableLiveData<Brand> {
        return brand
    }

    companion object {

        /**
         * The request takes the promotion's item id, the first selection's id, the current brand
         * id (which can be null), the store conditions and the minimum price.
         */
        private fun createProductListRequest(model: PromotionProductCategoryViewModel, promotion: Promotion?): ProductResults? {
            return promotion?.let {
                model.getProductListUseCase()
                    .execute(
                        it.itemId,
                        it.selections?.firstOrNull()?.selectionId,
                        model.getBrand().value?.id,
                        it.storeConditions,
                        it.minimumPrice
                    )
            }
        }

        /**
         * Any non-null category id sets true; a null one leaves the value unchanged.
         */
        private fun onQuantityChanged(result: MediatorLiveData<Boolean>, count: Int?) {
            count?.run { result.value = true }
        }

        // Stops listening once the first product list has arrived
        private fun onProductsChanged(
            result: MediatorLiveData<Boolean>,
            model: PromotionProductCategoryViewModel,
            source: List<Product>?
        ) {
            source?.run { result.value = false }
            // Both sources are removed even when the emitted list is null, so addEnabled keeps
            // whatever value it then holds.
            result.removeSource(model.products)
            result.removeSource(model.getCategoryId())
        }

        // Requests the promotion once category and brand are known, then detaches the address sources
        private fun requestPromotionProduct(
            model: PromotionProductCategoryViewModel,
            result: MediatorLiveData<PromotionResults>,
            query: Location?
        ) {
            with(model) {
                val cId = getCategoryId().value
                val bId = getBrand().value?.id
                // If category or brand is missing, both sources stay attached and the next address
                // emission tries again.
                if (cId != null && bId != null) {
                    result.value = getPromotionProductUseCase().execute(cId, bId)
                    // Removing both sources means the promotion is requested at most once per view
                    // model.
                    result.removeSource(noSelectedAddress)
                    result.removeSource(selectedAddress)
                }
            }
        }

        private fun requestPromotionProductIfSelected(
            model: PromotionProductCategoryViewModel,
            result: MediatorLiveData<PromotionResults>,
            isNoSelectedAddress: Boolean?
        ) {
            // A flag that is false or null does nothing, so the request waits for the location
            // source.
            if (isNoSelectedAddress == true) {
                with(model) {
                    val cId = getCategoryId().value
                    val bId = getBrand().value?.id
                    if (cId != null && bId != null) {
                        result.value = getPromotionProductUseCase().execute(cId, bId)
                        result.removeSource(noSelectedAddress)
                        result.removeSource(selectedAddress)
                    }
                }
            }
        }

        private fun getProductPromotionResult(it: PromotionResults) = it.result
        private fun getProductPromotionError(it: PromotionResults) = it.error

        private fun getProductListResult(it: ProductResults?) = it?.result
        private fun getProductListError(it: ProductResults?) = it?.error

        private fun getSelectedAddressState(
            model: PromotionProductCategoryViewModel,
            query: Int?
        ) = model.getSelectedAddressUseCase().execute()

        private fun getSelectedAddressLocation(it: SelectedAddressState) =
            it.selectedAddress

        private fun getNoSelectedAddress(it: SelectedAddressState) =
            it.isNoSelectedAddress
    }
}
