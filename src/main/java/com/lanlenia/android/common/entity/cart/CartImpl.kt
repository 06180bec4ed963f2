/*
 * Keeps the shopping cart as an in-memory list of Item objects held in LiveData, saved through
 * CartStorage and priced, counted and filtered by store on demand. Methods that change the cart
 * change the list in place, then call refresh on the LiveData and save, which hands the whole cart
 * to the storage. Each concrete item type has its own when branch, so prices, quantities and brand
 * lookups differ per type. Adding or merging items restarts two JobScheduler reminder jobs, and
 * emptying the cart through removal cancels them.
 */
package com.lanlenia.android.common.entity.cart

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle

import androidx.lifecycle.MutableLiveData

import app.util.refresh
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.PromoCode
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.availablestores.isDeliveryAvailable
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.DiscountType
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import com.lanlenia.android.service.CartNotificationJobService
import storage.CartStorage
import app.common.LabelKeys
import app.analytics4.CartItemTracker

/**
 * Members read cartItemList.value; when that value is null, totals return 0 and methods that
 * change the cart leave the list untouched.
 */
class CartImpl(
    private val cartPreferenceStorage: CartStorage,
    private val cartEventTracker: CartItemTracker,
    private val context: Context,
    private val jobScheduler: JobScheduler
) : Cart {

    /**
     * The getter reloads from storage whenever the LiveData holds no value, so a value set to null
     * is restored from the last saved cart on the next read; a null result from storage leaves it
     * without a value.
     */
    override val cartItemList: MutableLiveData<ArrayList<Item>> = MutableLiveData()
        get() {
        if(field.value == null){
            val items = cartPreferenceStorage.cartItemList
            if (items != null) {
                field.setValue(items)
            }
        }
        return field
    }
    override var promoCode: MutableLiveData<PromoCode> = MutableLiveData()
    override var code: MutableLiveData<String> = MutableLiveData()
    /**
     * The getter above already runs here. Setting an empty list first keeps the value non-null
     * when storage has nothing saved, and stored items then replace it. LiveData allows setValue
     * only on the main thread, so the cart must be constructed there.
     */
    init {
        cartItemList.setValue(arrayListOf())
        val items = cartPreferenceStorage.cartItemList
        if (items != null) {
            cartItemList.setValue(items)
        }
    }

    /**
     * Promotion, RecentOrderPromotion and BogoPizza add 0 here. For example, Pizza(price 0,
     * fullTotalPrice 350) + Product(sumPrice 80) + any Promotion gives 430. A Pizza price is
     * multiplied by its quantity here.
     */
    override val totalPriceExcludedPromotion: Int get() {
        return cartItemList.value?.fold(0) { total, next ->
            total.plus(
                when (next) {
                    is RecentOrderPromotion -> {
                        0
                    }
                    is Promotion -> {
                        0
                    }
                    is Pizza -> if ((next.price ?: 0) <= 0) next.fullTotalPrice else (next.price ?: 0) * next.quantity
                    is RecentOrderPizza -> {
                        next.quantity * next.price
                    }
                    is PizzaHnH -> {
                        if ((next.recentOrderPrice ?: 0) <= 0) next.totalPrice else next.recentOrderPrice ?: 0
                    }
                    is RecentOrderPizzaHnH -> {
                        next.quantity * next.price
                    }
                    is Product -> next.sumPrice
                    is BogoPizza -> 0
                    is BrandHighlightedItems -> {
                        when(next.type){
                            LabelKeys.fullPriceType -> next.sumPrice
                            LabelKeys.promotionSetType -> next.sumMinimumPrice
                            else -> next.sumMinimumPrice
                        }
                    }
                    else -> 0
                }
            )
        } ?: 0
    }

    /**
     * Routes the item by type. Promotion, RecentOrderPromotion and BogoPizza go right after the
     * last item of the same type; other types are appended. A missing or non-positive quantity is
     * raised to 1 for Product, RecentOrderPizza, RecentOrderPizzaHnH and BrandHighlightedItems.
     * Tracking happens only when isTracked is exactly false, so null or true skip it.
     */
    override fun addItemToCart(item: Item, categoryId: Int, categoryName: String?, brandName: String?, position: Int?,
                               quantity: Int?, itemListName: String?, isTracked: Boolean?) {
        if (isTracked == false) {
            cartEventTracker.trackItemAdded(item, categoryId, categoryName, brandName, position, itemListName, quantity)
        }

        if (item is Promotion) {
            cartItemList.value?.apply {
                // Walks backwards from the end to find the last Promotion; previous() followed by
                // nextIndex() gives the index of the element just returned. The new item goes one
                // after it, so promotions stay grouped. With none found, itemPos stays -1 and the
                // item goes to index 0. Example: [Promotion, Promotion, Product] finds index 1, so
                // the new one is inserted at 2.
                val pos = cartItemList.value?.let { items ->
                    items.listIterator(items.size).let { iterator ->
                        var itemPos = -1
                        while (iterator.hasPrevious()) {
                            if (iterator.previous() is Promotion) {
                                itemPos = iterator.nextIndex()
                                break
                            }
                        }
                        itemPos + 1
                    }
                } ?: 0
                add(pos, item)
            }
        } else if (item is BogoPizza) {
            cartItemList.value?.apply {
                // Same backward scan as for promotions, keyed on BogoPizza, so BogoPizza sets stay
                // together and go to the front when none exists yet.
                val pos = cartItemList.value?.let { items ->
                    items.listIterator(items.size).let { iterator ->
                        var itemPos = -1
                        while (iterator.hasPrevious()) {
                            if (iterator.previous() is BogoPizza) {
                                itemPos = iterator.nextIndex()
                                break
                            }
                        }
                        itemPos + 1
                    }
                } ?: 0
                add(pos, item)
            }
        } else if (item is RecentOrderPromotion) {
            cartItemList.value?.apply {
                // Same grouping rule, applied to RecentOrderPromotion.
                val pos = cartItemList.value?.let { items ->
                    items.listIterator(items.size).let { iterator ->
                        var itemPos = -1
                        while (iterator.hasPrevious()) {
                            if (iterator.previous() is RecentOrderPromotion) {
                                itemPos = iterator.nextIndex()
                                break
                            }
                        }
                        itemPos + 1
                    }
                } ?: 0
                add(pos, item)
            }
            // for only correcting the product qty
        } else if (item is Product) {
            // productType is overwritten with the PRODUCT type value on every add, whatever it
            // held before.
            item.productType = ItemType.PRODUCT.value

            // isAdded is null when quantity is null, because let is skipped, or when the list has
            // no value; the block below then sets quantity to 1 and appends. Example: a product
            // with quantity 0 is appended with 1, while quantity 3 is appended unchanged.
            val isAdded = item.quantity?.let { currentQuantity ->
                if(currentQuantity > 0) {
                    cartItemList.value?.add(item)
                }else{
                    cartItemList.value?.let {
                        item.quantity = 1
                        it.add(item)
                    }
                }
            }

            if(isAdded == null){
                cartItemList.value?.let {
                    item.quantity = 1
                    it.add(item)
                }
            }
            // for only correcting the pizza qty from recent order
        } else if (item is RecentOrderPizza) {
            if(item.quantity > 0) {
                cartItemList.value?.add(item)
            }else{
                cartItemList.value?.let {
                    item.quantity = 1
                    it.add(item)
                }
            }
            // for only correcting the pizza qty from recent order
        } else if (item is RecentOrderPizzaHnH) {

            if(item.quantity > 0) {
                cartItemList.value?.add(item)
            }else{
                cartItemList.value?.let {
                    item.quantity = 1
                    it.add(item)
                }
            }
        }else if (item is BrandHighlightedItems) {

            item.productType = ItemType.BRAND_HIGHLIGHTED_PRODUCTS.value
            // Quantity below 1 is clamped to 1 before appending, so a BrandHighlightedItems with
            // quantity 0 enters the cart as 1.
            if(item.quantity < 1) item.quantity = 1
            val isAdded = cartItemList.value?.add(item)
            if(isAdded == null) {
                cartItemList.value?.let { items ->
                    item.quantity = 1
                    items.add(item)
                }
            }
        } else {
            // Items matching none of the branches above are appended with whatever quantity they
            // carry.
            cartItemList.value?.add(item)
        }

        // The list was changed in place, which LiveData never reports to observers on its own.
        // Every method that changes the cart therefore calls refresh afterwards and then save.
        cartItemList.refresh()
        save()
    }

    /**
     * If a matching item is already in the cart, its quantity is replaced by the given value, or
     * it is removed when the value is 0 or less. Otherwise the item goes through addItemToCart
     * without passing isTracked. Either way both reminder jobs are rescheduled, which restarts
     * their delays. Example: a Pizza with quantity 2 updated with 5 ends at 5; updated with 0 it
     * leaves the cart.
     */
    override fun addOrUpdateItemToCart(item: Item, quantity: Int, categoryId: Int, categoryName: String?,
                                       brandName: String?, position: Int?, itemListName: String?) {
        findItemInCart(item)?.run {
            cartEventTracker.trackItemAdded(item, categoryId, categoryName, brandName, position, itemListName, quantity)
            // removeCartItem already refreshes and saves. A found item matching none of these
            // types keeps its quantity but is still tracked and saved.
            when (this) {
                is Pizza -> {
                    if (quantity > 0) {
                        this.quantity = quantity
                    } else {
                        removeCartItem(this)
                    }
                }
                is RecentOrderPizza -> {
                    if (quantity > 0) {
                        this.quantity = quantity
                    } else {
                        removeCartItem(this)
                    }
                }
                is RecentOrderPizzaHnH -> {
                    if (quantity > 0) {
                        this.quantity = quantity
                    } else {
                        removeCartItem(this)
                    }
                }
                is PizzaHnH -> {
                    if (quantity > 0) {
                        this.quantity = quantity
                    } else {
                        removeCartItem(this)
                    }
                }
                is Product -> {
                    if (quantity > 0) {
                        this.quantity = quantity
                    } else {
                        removeCartItem(this)
                    }
                }
                is BogoPizza -> {
                    if (quantity > 0) {
                        this.quantity = quantity
                    } else {
                        removeCartItem(this)
                    }
                }
                is BrandHighlightedItems -> {
                    if (quantity > 0) {
                        this.quantity = quantity
                    } else {
                        removeCartItem(this)
                    }
                }
            }

            save()

        } ?: addItemToCart(item, categoryId, categoryName, brandName, position, quantity, itemListName)

        cartItemList.refresh()
        scheduleAbandonCartNotification()
    }

    /**
     * Unlike addOrUpdateItemToCart, the given quantity is added to the existing one instead of
     * replacing it. Example: a Pizza with quantity 2 merged with 3 becomes 5, while a PizzaHnH or
     * Product whose quantity is null stays null. The tracker gets the merged item and, when no
     * position is passed, the last index of an element equal to it.
     */
    override fun addOrMergeItemToCart(item: Item, quantity: Int, categoryId: Int, categoryName: String?,
                                      brandName: String?, position: Int?, itemListName: String?) {
        // The current size is the index an appended new item takes; it is used as the tracked
        // position when none is given.
        val itemPos =  if (size > 0) size else 0
        findItemInCart(item)?.run {
            val pos = getItemPositionInCart(this)
            when (this) {
                is Pizza -> {
                    this.quantity += quantity
                }
                is RecentOrderPizza -> {
                    this.quantity += quantity
                }
                is RecentOrderPizzaHnH -> {
                    this.quantity += quantity
                }
                is PizzaHnH -> {
                    this.quantity = this.quantity?.plus(quantity)
                }
                is Product -> {
                    this.quantity = this.quantity?.plus(quantity)
                }
                is BogoPizza -> {
                    this.quantity += quantity
                }
                is BrandHighlightedItems ->{
                    this.quantity += quantity
                }
            }
            save()
            cartEventTracker.trackItemAdded(this, categoryId, categoryName, brandName, position ?: pos, itemListName, quantity)
        } ?: addItemToCart(item, categoryId, categoryName, brandName, position ?: itemPos, quantity, itemListName)

        cartItemList.refresh()
        scheduleAbandonCartNotification()
    }

    /**
     * Storage is cleared first, then the list is emptied in place without refresh. The promo
     * values are cleared with postValue, which applies later on the main thread, so they may still
     * read as set right after this returns.
     */
    override fun clear() {
        cartPreferenceStorage.clear()
        cartItemList.value?.clear()
        promoCode.postValue(null)
        code.postValue(null)
    }

    /**
     * Keeps items whose storeConditions allow delivery to storeId. Items without conditions, and
     * types other than these four, are always kept. Returns an empty list when the cart has no
     * value.
     */
    override fun getAvailableCartItemList(storeId: String): List<Item> {
        return cartItemList.value?.filter { item ->
            when (item) {
                is Promotion -> item.storeConditions?.let { it.isDeliveryAvailable(storeId) }
                        ?: true
                is Product -> item.storeConditions?.let { it.isDeliveryAvailable(storeId) }
                        ?: true
                is Pizza -> item.storeConditions?.let { it.isDeliveryAvailable(storeId) }
                        ?: true
                is BrandHighlightedItems -> item.storeConditions?.let { it.isDeliveryAvailable(storeId) }
                        ?: true
                else -> true
            }
        }.orEmpty()
    }

    /**
     * Uses the same per-type pricing as totalPrice, restricted to the items
     * getAvailableCartItemList keeps for this store.
     */
    override fun getAvailableCartItemListTotalPrice(storeId: String): Int {
        return getAvailableCartItemList(storeId)?.fold(0) { total, next ->
            total.plus(
                when (next) {
                    is RecentOrderPromotion -> next.price
                    is Promotion -> next.minimumPrice + next.getAdditionalPrice()
                    is Pizza -> if ((next.price ?: 0) <= 0) next.fullTotalPrice else (next.price ?: 0) * next.quantity
                    is RecentOrderPizza -> next.quantity * next.price
                    is PizzaHnH -> if ((next.recentOrderPrice ?: 0) <= 0) next.totalPrice else next.recentOrderPrice ?: 0
                    is RecentOrderPizzaHnH -> next.quantity * next.price
                    is Product -> next.sumPrice
                    is BogoPizza -> next.getSyncCartPrice()
                    is BrandHighlightedItems -> {
                        when(next.type){
                            LabelKeys.fullPriceType -> next.sumPrice
                            LabelKeys.promotionSetType -> next.sumMinimumPrice
                            else -> next.sumMinimumPrice
                        }
                    }
                    else -> 0
                }
            )
        } ?: 0
    }

    /**
     * Reads only the first BogoPizza in the list; quantities of later BogoPizza entries are not
     * included.
     */
    override val bogoSetInCartCount: Int get() {
        return (cartItemList.value?.firstOrNull { it is BogoPizza } as? BogoPizza)?.quantity ?: 0
    }

    /**
     * distinctBy keeps the first item for each brand key, and the same key is then mapped out,
     * giving brand ids in order of first appearance. Types without a brand share the key null, so
     * null appears at most once. Example: Product brand 3, Pizza brand 3 and Promotion brand 5
     * give [3, 5].
     */
    override val brandsInCart: List<Int?>? get() {
        return cartItemList.value?.distinctBy { item ->
            when (item) {
                is Product -> item.brandId
                is Pizza -> item.brandId
                is BogoPizza -> item.brandId
                is Promotion -> item.brandId
                is BrandHighlightedItems -> item.brandId
                is PizzaHnH -> item.brandId
                else -> null
            }
        }?.map { item ->
            when (item) {
                is Product -> item.brandId
                is Pizza -> item.brandId
                is BogoPizza -> item.brandId
                is Promotion -> item.brandId
                is BrandHighlightedItems -> item.brandId
                is PizzaHnH -> item.brandId
                else -> null
            }
        }
    }

    /**
     * Counts units rather than entries. Each Promotion or RecentOrderPromotion counts 1 whatever
     * its quantity, a BogoPizza counts 2 per quantity, and a null quantity on PizzaHnH or Product
     * counts 1. Example: Pizza quantity 2, BogoPizza quantity 1 and one Promotion give 2 + 2 + 1 =
     * 5.
     */
    override val cartItemCount: Int get() {
        return cartItemList.value?.fold(0) { total, next ->
            total.plus(
                when (next) {
                    is RecentOrderPromotion -> 1
                    is Promotion -> 1
                    is Pizza -> next.quantity
                    is RecentOrderPizza -> next.quantity
                    is PizzaHnH -> next.quantity ?: 1
                    is RecentOrderPizzaHnH -> next.quantity
                    is Product -> next.quantity ?: 1
                    is BogoPizza -> next.quantity * 2
                    is BrandHighlightedItems -> next.quantity
                    else -> 0
                }
            )
        } ?: 0
    }

    /**
     * Looks the item up with findItemInCart, so a Product is found by itemId. An item not in the
     * cart, or a stored quantity that is null, gives 0.
     */
    override fun getCartItemQuantity(item: Item): Int {
        return when (val cartItem = findItemInCart(item)) {
            is Pizza -> cartItem.quantity
            is RecentOrderPizza -> cartItem.quantity
            is PizzaHnH -> cartItem.quantity
            is RecentOrderPizzaHnH -> cartItem.quantity
            is Product -> cartItem.quantity
            is BogoPizza -> cartItem.quantity
            is BrandHighlightedItems -> cartItem.quantity
            is Promotion -> cartItem.quantity
            else -> 0
        } ?: 0
    }

    /**
     * Takes the brand of the entry at index 0 only, so with mixed brands the result depends on
     * which item comes first. It is null for an empty cart or when that item has no brand branch
     * here.
     */
    override val currentBrandInCart: Int? get() {
        return cartItemList.value?.let {
            if (it.isNotEmpty()) {
                when (val item = it[0]) {
                    is Product -> item.brandId
                    is Pizza -> item.brandId
                    is BogoPizza -> item.brandId
                    is Promotion -> item.brandId
                    is BrandHighlightedItems -> item.brandId
                    is PizzaHnH -> item.brandId
                    else -> null
                }
            } else {
                null
            }
        }
    }

    /**
     * Sums the savings of promotion items and BrandHighlightedItems plus BogoPizza discounts;
     * other items add nothing. The promo-code discount is computed separately in
     * promoCodeDiscount.
     */
    override val discount: Int get() {
        return cartItemList.value?.fold(0) { total, item ->
            total.plus(when (item) {
                is RecentOrderPromotion -> item.savings
                is Promotion -> item.savings
                is BogoPizza -> item.discount ?: 0
                is BrandHighlightedItems -> item.savings
                else -> 0
            })
        } ?: 0
    }

    /**
     * Like totalPrice, except that a BogoPizza is priced with getPriceBeforeDiscount instead of
     * getSyncCartPrice.
     */
    override val localPrice: Int get() {
        return cartItemList.value?.fold(0) { total, next ->
            total.plus(when (next) {
                is RecentOrderPromotion -> {
                    next.price
                }
                is Promotion -> {
                    next.minimumPrice + next.getAdditionalPrice()
                }
                is Pizza -> if ((next.price ?: 0) <= 0) next.fullTotalPrice else (next.price ?: 0) * next.quantity
                is RecentOrderPizza -> {
                    next.price * next.quantity
                }
                is PizzaHnH -> {
                    if ((next.recentOrderPrice ?: 0) <= 0) next.totalPrice else next.recentOrderPrice ?: 0
                }
                is RecentOrderPizzaHnH -> {
                    next.quantity * next.price
                }
                is Product -> next.sumPrice
                is BogoPizza -> next.getPriceBeforeDiscount()
                is BrandHighlightedItems -> {
                    when(next.type){
                        LabelKeys.fullPriceType -> next.sumPrice
                        LabelKeys.promotionSetType -> next.sumMinimumPrice
                        else -> next.sumMinimumPrice
                    }
                }
                else -> 0
            })
        } ?: 0
    }

    /**
     * Collects the non-null sources of all items, keeping the first source for each distinct value
     * in cart order.
     */
    override val productsHasSourceForTracking: List<Source> get() {
        return cartItemList.value?.filter { it.source != null }
            ?.flatMap { listOfNotNull(it.source) }
            ?.distinctBy { it.value }.orEmpty()
    }

    /**
     * PERCENTAGE applies to totalPriceExcludedPromotion with integer division, so fractions are
     * dropped: 10 percent of 435 gives 43. FIXED, FREE_ITEM and every other type return value as
     * is. Without a promo code the result is 0.
     */
    override val promoCodeDiscount: Int get() {
        return promoCode.value?.run {
            when (this.type) {
                DiscountType.FIXED -> this.value
                DiscountType.PERCENTAGE -> (totalPriceExcludedPromotion * this.value) / 100
                DiscountType.FREE_ITEM -> this.value
                else -> this.value
            }
        } ?: 0
    }

    /**
     * Counts selection entries, not their quantities, across Promotion items of the promotion-set
     * type whose selected product has the same itemId. Example: two such promotions selecting the
     * product twice and once give 3.
     */
    override fun getPromotionProductQuantity(product: Product): Int {
        return cartItemList.value?.let {
            it.filter { item ->
                item is Promotion && item.type == LabelKeys.promotionSetType
            }.flatMap { item ->
                item as Promotion
                item.selections.orEmpty()
            }.filter {
                it.product?.itemId == product.itemId
            }.size
        } ?: 0
    }

    override val size: Int get() {
        return cartItemList.value?.size ?: 0
    }

    /**
     * Price rules per type. A Pizza with a positive price costs price times quantity; otherwise
     * fullTotalPrice is used without a quantity factor. A PizzaHnH uses recentOrderPrice when
     * positive, otherwise totalPrice, also without a quantity factor. A Promotion costs
     * minimumPrice plus getAdditionalPrice. Example: a Pizza with price 100 and quantity 3 gives
     * 300.
     */
    override val totalPrice: Int get() {
        return cartItemList.value?.fold(0) { total, next ->
            total.plus(
                when (next) {
                    is RecentOrderPromotion -> next.price
                    is Promotion -> next.minimumPrice + next.getAdditionalPrice()
                    is Pizza -> if ((next.price ?: 0) <= 0) next.fullTotalPrice else (next.price ?: 0) * next.quantity
                    is RecentOrderPizza -> next.quantity * next.price
                    is PizzaHnH -> if ((next.recentOrderPrice ?: 0) <= 0) next.totalPrice else next.recentOrderPrice ?: 0
                    is RecentOrderPizzaHnH -> next.quantity * next.price
                    is Product -> next.sumPrice
                    is BogoPizza -> next.getSyncCartPrice()
                    is BrandHighlightedItems -> {
                        when(next.type){
                            LabelKeys.fullPriceType -> next.sumPrice
                            LabelKeys.promotionSetType -> next.sumMinimumPrice
                            else -> next.sumMinimumPrice
                        }
                    }
                    else -> 0
                }
            )
        } ?: 0
    }

    /**
     * Answers from storage, not from the in-memory list, so it reflects the state at the last
     * save.
     */
    override val isCartEmpty: Boolean get() {
        return cartPreferenceStorage.isCartEmpty()
    }

    /**
     * True only when every item is one of the four checked types and has storeConditions that deny
     * delivery to storeId; any other item makes it false. An empty list gives true through the
     * fold's start value, while a list with no value gives false.
     */
    override fun isAllItemUnavailable(storeId: String): Boolean {
        val currentCart = cartItemList.value
        return currentCart?.fold(true, { acc, e ->
            val isProductUnavailable = when (e) {
                is Product -> e.storeConditions?.let { !it.isDeliveryAvailable(storeId) }
                        ?: false
                is Pizza -> e.storeConditions?.let { !it.isDeliveryAvailable(storeId) }
                        ?: false
                is Promotion -> e.storeConditions?.let { !it.isDeliveryAvailable(storeId) }
                        ?: false
                is BrandHighlightedItems -> e.storeConditions?.let { !it.isDeliveryAvailable(storeId) }
                        ?: false
                else -> false
            }
            acc && isProductUnavailable
        }) ?: false
    }

    /**
     * An empty list gives true. A null brand matches a null brandId for Product, Pizza, Promotion
     * and BrandHighlightedItems, but never for BogoPizza or PizzaHnH. Any other item type makes
     * the result false.
     */
    override fun isHasOnlyBrandInCart(brand: Int?) = cartItemList.value?.all {
        when (it) {
            is Product -> it.brandId == brand
            is Pizza -> it.brandId == brand
            is BogoPizza -> {
                (brand != null) && it.brandId == brand
            }
            is Promotion -> it.brandId == brand
            is BrandHighlightedItems -> it.brandId == brand
            is PizzaHnH -> {
                (brand != null) && it.brandId == brand
            }
            else -> false
        }
    } ?: true

    /**
     * Uses the same brand rules as isHasOnlyBrandInCart, but is true as soon as one item matches;
     * an empty list, or one with no value, gives false.
     */
    override fun isHaveBrandItemInCart(brand: Int?) = cartItemList.value?.let {
            if (it.isNotEmpty()) {
                it.any { baseCartItem ->
                    when (baseCartItem) {
                        is Product -> baseCartItem.brandId == brand
                        is Pizza -> baseCartItem.brandId == brand
                        is BogoPizza -> {
                            (brand != null) && baseCartItem.brandId == brand
                        }
                        is Promotion -> baseCartItem.brandId == brand
                        is BrandHighlightedItems -> baseCartItem.brandId == brand
                        is PizzaHnH -> {
                            (brand != null) && baseCartItem.brandId == brand
                        }
                        else -> false
                    }
                }
            } else {
                false
            }
        } ?: false

    override fun isHaveItemInCart(item: Item) = findItemInCart(item) != null

    /**
     * True when at least one item of the four checked types has storeConditions that deny delivery
     * to storeId; items without conditions count as available.
     */
    override fun isHaveUnavailableProductInCart(storeId: String) = cartItemList.value?.let {
            if (it.isNotEmpty()) {
                it.any { baseCartItem ->
                    when (baseCartItem) {
                        is Product -> baseCartItem.storeConditions?.let { storeCondition ->
                            !storeCondition.isDeliveryAvailable(storeId)
                        } ?: false
                        is Pizza -> baseCartItem.storeConditions?.let { storeCondition ->
                            !storeCondition.isDeliveryAvailable(storeId)
                        } ?: false
                        is Promotion -> baseCartItem.storeConditions?.let { storeCondition ->
                            !storeCondition.isDeliveryAvailable(storeId)
                        } ?: false
                        is BrandHighlightedItems -> baseCartItem.storeConditions?.let { storeCondition ->
                            !storeCondition.isDeliveryAvailable(storeId)
                        } ?: false
                        else -> false
                    }
                }
            } else {
                false
            }
        } ?: false

    /**
     * Acts only when two or more equal entries exist. The first match absorbs the quantity of the
     * last match, which is then removed. For PizzaHnH and Product, a null quantity on the last
     * match adds 1, and a null quantity on the first match stays null. Example: equal Pizzas with
     * quantities 1 and 2 leave one Pizza with 3. Only one pair is merged per call.
     */
    override fun mergeAndRemoveItemInCart(item: Item) {
        val itemCount = cartItemList.value?.let {
            if (it.isNotEmpty()) {
                // == calls equals, so separate objects that are equal each add 1 here.
                it.fold(
                        0,
                        { acc, baseCartItem ->
                            acc + if (baseCartItem == item) {
                                1
                            } else {
                                0
                            }
                        })
            } else {
                0
            }
        } ?: 0

        if (itemCount > 1) {
            cartEventTracker.trackItemAdded(item, -1)
            findItemInCart(item)?.apply {
                when (this) {
                    is Pizza -> this.quantity += (findLastItemInCart(item) as Pizza).quantity
                    is PizzaHnH -> this.quantity = this.quantity
                            ?.plus((findLastItemInCart(item) as PizzaHnH).quantity ?: 1)
                    is Product -> this.quantity = this.quantity
                            ?.plus((findLastItemInCart(item) as Product).quantity ?: 1)
                    is BogoPizza -> this.quantity += (findLastItemInCart(item) as BogoPizza).quantity
                    is BrandHighlightedItems -> this.quantity += (findLastItemInCart(item) as BrandHighlightedItems).quantity
                }

            }
            // Removes by the index of the last match rather than by object, since remove(object)
            // with equal entries would drop the first one, which was just updated.
            findLastItemIndexInCart(item)?.apply {
                cartItemList.value?.removeAt(this)
            }
            cartItemList.refresh()
            save()
        }
    }

    /**
     * The unavailable items are first collected into a new list, so removeCartItem is never called
     * while iterating the cart itself. Each removal saves on its own, and the reminders are
     * cancelled if the cart ends up empty.
     */
    override fun removeAllUnavailableProduct(storeId: String) {
        val items = cartItemList.value?.filter {
            when (it) {
                is Product -> it.storeConditions?.let { storeCondition ->
                    !storeCondition.isDeliveryAvailable(storeId)
                } ?: false
                is Pizza -> it.storeConditions?.let { storeCondition ->
                    !storeCondition.isDeliveryAvailable(storeId)
                } ?: false
                is Promotion -> it.storeConditions?.let { storeCondition ->
                    !storeCondition.isDeliveryAvailable(storeId)
                } ?: false
                is BrandHighlightedItems -> it.storeConditions?.let { storeCondition ->
                    !storeCondition.isDeliveryAvailable(storeId)
                } ?: false
                else -> false
            }
        }

        items?.forEach {
            removeCartItem(it)
        }
    }

    /**
     * Removes the first entry found by findItemInCart. When nothing matches, remove receives null
     * and the list is unchanged, yet refresh and save still run. When the cart becomes empty, both
     * reminder jobs are cancelled.
     */
    override fun removeCartItem(item: Item) {
        cartItemList.value?.apply {
            this.remove(findItemInCart(item))
            cartItemList.refresh()
            save()
            if (this.size <= 0) {
                cancelCartNotification()
            }
        }
    }

    /**
     * Works like removeCartItem for several items, with a single refresh and save at the end.
     */
    override fun removeCartItems(items: List<Item>) {
        cartItemList.value?.apply {
            for (item in items) {
                this.remove(findItemInCart(item))
            }
            cartItemList.refresh()
            save()
            if (this.size <= 0) cancelCartNotification()
        }
    }

    /**
     * Passes the whole cart, not just the list, to the storage.
     */
    override fun save() {
        cartPreferenceStorage.saveCart(this)
    }

    /**
     * The job needs no network and runs no sooner than trigger milliseconds from now. Any pending
     * job with the same id is cancelled first, so calling this again restarts the delay. The
     * extras record the current time and totalPrice at the moment of scheduling.
     */
    override fun scheduleCartNotification(jobId: Int, trigger: Long, iconRes: Int, descriptionRes: Int) {
        val jobInfo = JobInfo.Builder(jobId, ComponentName(context, CartNotificationJobService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                .setMinimumLatency(trigger)
                .setExtras(getCartNotificationBundle(trigger, iconRes, descriptionRes))
                .build()
        cancelCartNotification(jobId)
        jobScheduler.schedule(jobInfo)
    }

    /**
     * A positive quantity replaces the stored one and is reported through trackItemRemoved; zero
     * or less removes the item without tracking. An item not in the cart is ignored. An item of
     * any other type returns before refresh and save, leaving the cart untouched.
     */
    override fun updateOrRemoveCartItemQuantity(item: Item, quantity: Int, brandName: String, categoryIdTracker: Int) {
        if (quantity > 0) {
            findItemInCart(item)?.also {
                cartEventTracker.trackItemRemoved(item, quantity, brandName, categoryIdTracker)
                when (it) {
                    is Pizza -> it.quantity = quantity
                    is RecentOrderPizza -> it.quantity = quantity
                    is PizzaHnH -> it.quantity = quantity
                    is RecentOrderPizzaHnH -> it.quantity = quantity
                    is Product -> it.quantity = quantity
                    is BogoPizza -> it.quantity = quantity
                    is BrandHighlightedItems -> it.quantity = quantity
                    else -> return
                }
                cartItemList.refresh()
                save()
            }
        } else {
            removeCartItem(item)
        }
    }

    /**
     * getPendingJob exists only from API 24, so older versions cancel unconditionally; cancelling
     * an id with no job does nothing.
     */
    override fun cancelCartNotification(jobId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            jobScheduler.getPendingJob(jobId)?.run {
                jobScheduler.cancel(jobId)
            }
        } else {
            jobScheduler.cancel(jobId)
        }
    }

    // 1001 and 1002 are the job ids of the first and second abandon-cart reminders
    private fun cancelCartNotification() {
        cancelCartNotification(1001)
        cancelCartNotification(1002)
    }

    /**
     * Returns the first match. A Product matches any stored Product with the same itemId, the
     * other listed types match an equal element of the same type, and any other item matches only
     * the same object.
     */
    private fun findItemInCart(item: Item): Item? = cartItemList.value?.filter {
        when (item) {
            is RecentOrderPromotion -> (it as? RecentOrderPromotion)?.equals(item) ?: false
            is Promotion -> (it as? Promotion)?.equals(item) ?: false
            is Pizza -> (it as? Pizza)?.equals(item) ?: false
            is RecentOrderPizza -> (it as? RecentOrderPizza)?.equals(item) ?: false
            is PizzaHnH -> (it as? PizzaHnH)?.equals(item) ?: false
            is RecentOrderPizzaHnH -> (it as? RecentOrderPizzaHnH)?.equals(item)
                    ?: false
            is Product -> (it as? Product)?.let { product -> product.itemId == item.itemId }
                    ?: false
            is BogoPizza -> (it as? BogoPizza)?.equals(item) ?: false
            is BrandHighlightedItems -> (it as? BrandHighlightedItems)?.equals(item) ?: false
            else -> it === item
        }
    }?.getOrNull(0)

    /**
     * Scans from the end with equals and returns the last matching index, or -1 when none matches
     * or the list has no value.
     */
    private fun getItemPositionInCart(item:Item): Int {
        cartItemList.value?.let { items ->
            items.listIterator(items.size).let {
                while (it.hasPrevious()) {
                    if (it.previous() == item) {
                        return it.nextIndex()
                    }
                }
            }
        }
        return -1
    }

    /**
     * Uses the same matching rules as findItemInCart but scans from the end, so the last match is
     * returned. It is null when nothing matches or the list has no value. The return statements
     * leave the whole function from inside the inline let.
     */
    private fun findLastItemInCart(item: Item): Item? = cartItemList.value?.let { items ->
        items.listIterator(items.size).let {
            while (it.hasPrevious()) {
                val baseCartItem = it.previous()
                when (item) {
                    is RecentOrderPromotion -> (baseCartItem as? RecentOrderPromotion)?.equals(item) ?: false
                    is Promotion -> (baseCartItem as? Promotion)?.equals(item) ?: false
                    is Pizza -> (baseCartItem as? Pizza)?.equals(item) ?: false
                    is RecentOrderPizza -> (baseCartItem as? RecentOrderPizza)?.equals(item) ?: false
                    is PizzaHnH -> (baseCartItem as? PizzaHnH)?.equals(item) ?: false
                    is RecentOrderPizzaHnH -> (baseCartItem as? RecentOrderPizzaHnH)?.equals(item) ?: false
                    is Product -> (baseCartItem as? Product)?.let { product -> product.itemId == item.itemId } ?: false
                    is BogoPizza -> (baseCartItem as? BogoPizza)?.equals(item) ?: false
                    is BrandHighlightedItems -> (baseCartItem as? BrandHighlightedItems)?.equals(item) ?: false
                    else -> baseCartItem === item
                }.let { res ->
                    if (res) {
                        return baseCartItem
                    }
                }
            }
            return null
        }
    }

    /**
     * Index counterpart of findLastItemInCart: it returns -1 when nothing matches and null only
     * when the list has no value.
     */
    private fun findLastItemIndexInCart(item: Item): Int? = cartItemList.value?.let {
        it.listIterator(it.size).let { iterator ->
            while (iterator.hasPrevious()) {
                val baseCartItem = iterator.previous()
                when (item) {
                    is RecentOrderPromotion -> (baseCartItem as? RecentOrderPromotion)?.equals(item) ?: false
                    is Promotion -> (baseCartItem as? Promotion)?.equals(item) ?: false
                    is Pizza -> (baseCartItem as? Pizza)?.equals(item) ?: false
                    is RecentOrderPizza -> (baseCartItem as? RecentOrderPizza)?.equals(item) ?: false
                    is PizzaHnH -> (baseCartItem as? PizzaHnH)?.equals(item) ?: false
                    is RecentOrderPizzaHnH -> (baseCartItem as? RecentOrderPizzaHnH)?.equals(item) ?: false
                    is Product -> (baseCartItem as? Product)?.let { product -> product.itemId == item.itemId } ?: false
                    is BogoPizza -> (baseCartItem as? BogoPizza)?.equals(item) ?: false
                    is BrandHighlightedItems -> (baseCartItem as? BrandHighlightedItems)?.equals(item) ?: false
                    else -> baseCartItem === item
                }.let { res ->
                    if (res) {
                        return iterator.nextIndex()
                    }
                }
            }
        }
        return -1
    }

    /**
     * Both reminders are rescheduled on each call, so their delays always count from the latest
     * add or merge. These job ids must stay in step with the ones cancelCartNotification cancels.
     */
    private fun scheduleAbandonCartNotification() {
        scheduleCartNotification(
                1001,
                CartNotificationJobService.firstDelay("release"),
                R.string.label_first_abandon_cart_notification_title,
                R.string.label_first_abandon_cart_notification_description)

        scheduleCartNotification(
                1002,
                CartNotificationJobService.secondDelay("release"),
                R.string.label_second_abandon_cart_notification_title,
                R.string.label_second_abandon_cart_notification_description)
    }

    /**
     * The title text is stored under the notification_icon key. Both times are epoch milliseconds,
     * and the send time is offset from the scheduling time by interval.
     */
    private fun getCartNotificationBundle(interval: Long, notificationTitleRes: Int, notificationDescRes: Int): PersistableBundle {
        val currentMillis = System.currentTimeMillis()
        val bundle = PersistableBundle()
        bundle.putLong("time_schedule", currentMillis)
        bundle.putLong("time_sent", currentMillis + interval)
        bundle.putInt("cart_value", totalPrice)
        bundle.putString("notification_icon", context.getString(notificationTitleRes))
        bundle.putString("notification_description", context.getString(notificationDescRes))
        return bundle
    }
}
