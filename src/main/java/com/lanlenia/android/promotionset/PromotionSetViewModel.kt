/*
 * Holds the state of one promotion set for its bottom sheet: the promotion loaded by id through
 * the repository, a count mirrored into quantity, a price derived from the promotion, and one-shot
 * events for rejected cart adds. Per-selection getters read by position and fall back to empty or
 * default values when the promotion, its selections or that position are missing. Selection edits
 * change the promotion object in place and then re-emit it, which makes observers and the derived
 * price update. initialize sends tracking events only if the promotion is already loaded, and
 * addAllToCart writes one cart line per unit of quantity.
 */
package com.lanlenia.android.promotionset

import android.app.Activity
import android.app.Application
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics4.FirebaseAnalyticsTracker
import app.resource.SingleLiveEvent
import app.util.orMinusOne
import app.util.refresh
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.cart.AddToCartState
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.promotionset.entity.PromotionSubItem
import com.lanlenia.android.promotionset.PromotionSetBottomSheet
import javax.inject.Inject
import analytics.ScreenViewEvent
import usecase.AddProductToCartUseCase
import viewmodel.BaseViewModel

class PromotionSetViewModel @Inject constructor(
    private val repository: PromotionSetCallback,
    private val isAddProductToCartUseCase: AddProductToCartUseCase,
    private val promotionSetEventTracker: PromotionSetTracker,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Tracking context stored by initialize and setSource, then passed along with every cart add.
     */
    private var position: Int? = null
    private var index: Int? = null
    private var categoryName: String? = null
    private var brandName: String? = null
    private var trackingSource: String? = null
    private var source: Source? = null

    private val promotionLiveData: MutableLiveData<Promotion> = MutableLiveData()
    private val quantityLiveData = MutableLiveData<Int?>()
    private val countLiveData = MutableLiveData<Int?>()
    /**
     * Recomputed only when promotionLiveData emits, which is why in-place edits re-set or post the
     * promotion.
     */
    private val priceLiveData: LiveData<Int> = promotionLiveData.map { getPrice() }
    private var promotionIdLiveData: MutableLiveData<Int?> = MutableLiveData()

    private val notMultiStoreEvent = SingleLiveEvent<Any>()
    private val maxBrandLimitEvent = SingleLiveEvent<Any>()

    val name: CharSequence
        get() = promotionLiveData.value?.name.orEmpty()

    val description: CharSequence?
        get() = promotionLiveData.value?.description

    val imageUrl: String?
        get() = promotionLiveData.value?.imageUrl

    val itemId: Int
        get() = promotionLiveData.value?.itemId ?: -1

    val isDescriptionEmpty: Boolean
        get() = description.isNullOrEmpty()

    /**
     * 0 when no promotion is loaded or its selections list is null.
     */
    val selectionCount: Int
        get() = promotionLiveData.value?.run {
            selections?.size ?: 0
        } ?: 0

    init {
        // Count and quantity both start at 1, and decrementCount never goes below that.
        quantityLiveData.value = 1
        countLiveData.value = 1
    }

    val total: Int
        get() = quantityLiveData.value?.times(getPrice()) ?: 0

    fun getPrice(): Int =
        (promotionLiveData.value?.minimumPrice ?: 0) +
                (promotionLiveData.value?.getAdditionalPrice() ?: 0)

    fun getSelectionImageUrl(position: Int): String {
        // The selection's type string is parsed with ItemType.from; a missing selection or any
        // type other than product or pizza gives an empty url.
        return when (ItemType.from(getSelection(position)?.type.orEmpty())) {
            ItemType.PRODUCT -> getSelection(position)?.product?.imageUrl.orEmpty()
            ItemType.PIZZA -> getSelection(position)?.pizza?.selectedCrust?.toppingImageUrl.orEmpty()
            else -> ""
        }
    }

    fun getSelectionName(position: Int): CharSequence {
        return when (ItemType.from(getSelection(position)?.type.orEmpty())) {
            ItemType.PRODUCT -> getSelection(position)?.product?.name.orEmpty()
            ItemType.PIZZA -> getSelection(position)?.pizza?.name.orEmpty()
            else -> ""
        }
    }

    fun getSelectionDescription(position: Int): SpannableStringBuilder? {
        // Only pizzas have a description; products, other types and missing pizzas get an empty
        // builder, never null.
        return when (ItemType.from(getSelection(position)?.type.orEmpty())) {
            ItemType.PRODUCT -> SpannableStringBuilder()
            ItemType.PIZZA -> getSelection(position)?.pizza?.getPizzaDescription() ?: SpannableStringBuilder()
            else -> SpannableStringBuilder()
        }
    }

    fun getSelectionPizza(position: Int): Pizza? {
        return promotionLiveData.value?.selections?.getOrNull(position)?.pizza
    }

    fun getSelectionPrice(position: Int): Int {
        return promotionLiveData.value?.selections?.getOrNull(position)?.selectionId
            ?: NOT_AVAILABLE_ITEM_PRICE
    }

    fun getSelectionType(position: Int): ItemType {
        return ItemType.from(promotionLiveData.value?.selections?.getOrNull(position)?.type.orEmpty())
    }

    fun loadPromotion() {
        // Does nothing while no promotion id is set; isLoading is cleared here only on success,
        // and failures go to handleError.
        promotionIdLiveData.value?.let { promotionId ->
            isLoading.value = true
            getRepository().loadPromotion(
                promotionId = promotionId,
                success = {
                    promotionLiveData.value = it
                    isLoading.value = false
                },
                failure = ::handleError
            )
        }
    }

    fun getRepository(): PromotionSetCallback {
        return repository
    }

    fun getSource(): Source? {
        return source
    }

    fun getQuantityLiveData(): MutableLiveData<Int?> {
        return quantityLiveData
    }

    fun getCountLiveData(): MutableLiveData<Int?> {
        return countLiveData
    }

    fun getPromotionLiveData(): MutableLiveData<Promotion> {
        return promotionLiveData
    }

    fun getPriceLiveData(): LiveData<Int> {
        return priceLiveData
    }
    fun getPromotionIdLiveData(): MutableLiveData<Int?> {
        return promotionIdLiveData
    }

    fun getMaxBrandLimitEvent(): SingleLiveEvent<Any> {
        return maxBrandLimitEvent
    }

    fun getNotMultiStoreEvent(): SingleLiveEvent<Any> {
        return notMultiStoreEvent
    }

    fun getMinimumPrice(): Int {
        return promotionLiveData.value?.minimumPrice ?: 0
    }

    fun initialize(
        eventName: String?,
        position: Int,
        index: Int,
        categoryName: String,
        brandName: String,
        trackingSource: String?,
        skipAddTracking: Boolean
    ) {
        // Stored before tracking so later cart adds carry the same position, index, category,
        // brand and source.
        this.position = position
        this.index = index
        this.categoryName = categoryName
        this.brandName = brandName
        this.trackingSource = trackingSource

        // Both tracking calls are skipped if the promotion has not loaded yet.
        promotionLiveData.value?.let { promotion ->
            trackPromotionEvent(eventName, promotion, position)
            if (!skipAddTracking) {
                trackAddToCart(promotion, index, categoryName, brandName)
            }
        }
        promotionLiveData.value?.selections?.let { selections ->
            for (selection in selections) {
                if (selection.type == ItemType.PIZZA.value) {
                    // Each pizza selection gets its default crust before the first display.
                    selection.pizza?.setDefaultSelectedCrust()
                }
            }
        }
        // Re-assigning the same object notifies observers after the in-place crust changes and
        // recomputes priceLiveData.
        promotionLiveData.value = promotionLiveData.value
    }

    fun isItemAvailable(position: Int): Boolean {
        // Missing data counts as available, matching the adapter's button visibility.
        return promotionLiveData.value
            ?.selections
            ?.getOrNull(position)
            ?.isAvailable ?: true
    }

    fun clearRepository() {
        repository.clear()
    }

    fun canAddToCart(): Boolean {
        // The use case returns a pair of an allowed flag and a reason; only the two known reasons
        // fire an event, so any other refusal is silent.
        val result = isAddProductToCartUseCase.invoke(promotionLiveData.value?.brandId)
        if (!result.first) {
            when (result.second) {
                AddToCartState.NOT_MULTI_STORE_ITEM -> notMultiStoreEvent.call()
                AddToCartState.MAX_BRAND_LIMIT -> maxBrandLimitEvent.call()
                else -> {
                    /* no-op */
                }
            }
            return false
        }
        return true
    }

    fun decrementCount() {
        val count = countLiveData.value ?: 1
        // A null count is treated as 1, so nothing changes; quantity is copied from count after
        // each change.
        if (count > 1) {
            countLiveData.value = countLiveData.value?.minus(1)
            quantityLiveData.value = countLiveData.value
        }
    }

    fun incrementCount() {
        // If count were null it would stay null, because init sets it to 1 first.
        countLiveData.value = countLiveData.value?.plus(1)
        quantityLiveData.value = countLiveData.value
    }

    fun logScreenView(activity: Activity) {
        promotionSetEventTracker.trackScreen(activity, ScreenViewEvent(PromotionSetBottomSheet::class.java.simpleName))
    }

    fun onSelectionClick(position: Int) {
        promotionLiveData.value?.selections?.getOrNull(position)?.product?.itemId
    }

    fun setSource(source: Source?) {
        this.source = source
    }

    fun addAllToCart() {
        promotionLiveData.value?.let { promotion ->
            getQuantityLiveData().value?.let {
                // A quantity of 1 skips the combined tracking event and adds one line with
                // isMultipleAdd false.
                val isMultipleAdd = it > 1
                if (isMultipleAdd) {
                    // Tracked once as a single copy carrying the full quantity, while the cart
                    // gets separate lines below.
                    val multipleProduct = promotion.copy(quantity = it).apply {
                        this.source = this@PromotionSetViewModel.getSource()
                    }
                    promotionSetEventTracker.trackCartAdd(
                        multipleProduct.deepCopy(),
                        position.orMinusOne(),
                        categoryName,
                        brandName,
                        index,
                        trackingSource,
                        it
                    )
                }
                // Each unit goes into the cart as its own line with quantity 1
                for (i in 1..it) {
                    val product = promotion
                        .copy(quantity = 1, addedOrder = i)
                        .apply {
                            this.source = this@PromotionSetViewModel.getSource()
                        }
                        .deepCopy()
                    getRepository().addItem(
                        promotion = product,
                        position = position.orMinusOne(),
                        category = categoryName,
                        brand = brandName,
                        index = index,
                        trackingSource = trackingSource,
                        isMultipleAdd = isMultipleAdd
                    )
                }
            }
        }
    }

    fun setSelectedPizza(promotionId: Int, selectionIndex: Int, pizza: Pizza?) {
        // A null pizza returns before anything changes; the new value is sent with postValue after
        // the promotion has already been edited in place.
        var finalIndex = selectionIndex
        pizza ?: return
        promotionLiveData.postValue(promotionLiveData.value?.also { promotion ->
            // A negative index means the selection is looked up by the pizza's id
            if (finalIndex <= -1) {
                // The match is a selection whose pizza itemId equals the promotionId argument;
                // with no match the index stays -1 and nothing is replaced, though the promotion
                // is still posted.
                finalIndex = promotion.selections?.indexOfFirst { it.pizza?.itemId == promotionId } ?: -1
            }
            promotion.selections?.getOrNull(finalIndex)?.pizza = pizza
        })
    }

    fun setSelectedProduct(product: Product?, selectionIndex: Int) {
        // A null product or promotion changes nothing; otherwise the selection is replaced in
        // place and refresh is called on the LiveData.
        product?.let {
            promotionLiveData.value?.run {
                selections?.getOrNull(selectionIndex)?.product = product
                promotionLiveData.refresh()
            }
        }
    }

    private fun getSelection(position: Int): PromotionSubItem? {
        val selections = promotionLiveData.value?.selections
        // Returns null when the list is missing or position is at or past its end.
        return if (selections != null && selections.size > position) selections[position] else null
    }

    private fun trackAddToCart(
        item: Item,
        index: Int,
        categoryName: String?,
        brandName: String?
    ) {
        // The price is chosen by runtime type; the fallback is itemPrice, and a null result
        // becomes 0.
        val itemPrice = when (item) {
            is Pizza -> item.defaultPrice
            is Product -> item.price
            is Promotion -> item.getPriceForTracking()
            else -> item.itemPrice
        } ?: 0

        // The price above goes into the tracker's quantity argument, next to the item params built
        // from the item and its context.
        val buildItemParams = FirebaseAnalyticsTracker.buildItemParams(
            item = item,
            categoryName = categoryName,
            brandName = brandName,
            index = index,
        )
        promotionSetEventTracker.trackItemsViewed(
            quantity = itemPrice,
            itemsViewed = buildItemParams,
        )
    }

    private fun trackPromotionEvent(
        source: String?,
        promotion: Promotion,
        position: Int
    ) {
        // The eventName given to initialize arrives here as the source argument.
        promotionSetEventTracker.trackPromotionSelected(source, promotion, position)
    }

    /** The bottom sheet's name for the pizza of a selection. */
    fun getSelectedPizza(position: Int): Pizza? = getSelectionPizza(position)

    /** One set's price (the minimum price plus the selections' extra), before quantity. */
    fun getTotalPrice(): Int = getPrice()

    companion object {
        // Fallback that getSelectionPrice returns when the selection is missing.
        private const val NOT_AVAILABLE_ITEM_PRICE = -1
    }
}
