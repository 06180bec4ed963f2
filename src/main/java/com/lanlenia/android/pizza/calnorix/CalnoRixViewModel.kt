/*
 * Holds the state of a pizza options screen that works for a full pan or a half-and-half pizza,
 * and turns that state into prices, size and crust choices, dip-sauce lists and cart items. The
 * pizza, or the left half, lives in leftPizza, and the right half in rightPizza. The chosen crust,
 * size and quantity are live data that every price method reads on each call, so prices are never
 * stored. Repository callbacks fill the ingredient and sauce catalogs, and default selections are
 * drawn from those catalogs. Most later members are alternate names that forward to the core
 * methods, so several screens can share one view model.
 */
package com.lanlenia.android.pizza.calnorix

import android.app.Application
import app.util.refresh
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.PanType
import com.lanlenia.android.common.PizzaHalf
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.cart.AddToCartState
import com.lanlenia.android.common.entity.pizza.Crust
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.common.util.ScopeProvider
import app.resource.SingleLiveEvent
import app.pizza.menu.MenuApi
import formatting.PriceFormatter
import app.common.GlobalResourceHolder
import usecase.AddProductToCartUseCase
import viewmodel.BaseViewModel
import kotlin.math.max

class CalnoRixViewModel(
    val repository: MenuApi,
    val calnoRixEventTracker: CalnoRixAnalyticsTracker,
    private val isAddProductToCartUseCase: AddProductToCartUseCase,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * The chosen dip sauce. It is copied onto the pizza or the half-and-half item only when the
     * item is built for the cart.
     */
    private var selectedSauce: Sauce? = null

    /**
     * Only held for callers: setPendingSauceId writes it and pendingSauceIdValue reads it. Sauce
     * selection here never consults it.
     */
    private var pendingSauceId: Int? = null

    /**
     * Only held for callers through setDipSauceEnabled and isDipSauceEnabled.
     */
    private var dipSauceEnabled: Boolean = false

    /**
     * Copied onto the pizza or the half-and-half item when it goes to the cart. getSource reads
     * it.
     */
    private var source: Source? = null

    /**
     * Ingredient catalog from fetchIngredients. The default selections are filtered from these
     * same objects, so calling setDefault on a selected ingredient also changes the catalog entry.
     */
    val ingredients = MutableLiveData<List<Ingredient>>()
    /**
     * Filled by fetchSauceList and exposed through getSauceResultLive. The dip-sauce selection
     * uses sauceItems and sauceResult instead.
     */
    private val sauces = MutableLiveData<List<Sauce>>()

    /**
     * Cache of every dip-sauce option. loadDipSauces fills it only while it is empty, and
     * applySauceFilter narrows it per crust without changing it.
     */
    val sauceItems: ArrayList<Sauce> = arrayListOf()
    /**
     * First is the selected position in second, the filtered sauce list. It is -1 with an empty
     * list when the crust allows no sauces.
     */
    val sauceResult = MutableLiveData<Pair<Int, List<Sauce>>>()

    /**
     * Chooses between full-pan and half-and-half pricing and size checks, and whether crusts must
     * be half-and-half eligible. It starts as FULL_PAN.
     */
    private var panType: PanType = PanType.FULL_PAN

    /**
     * Full-pan pizza or left half. Many methods change fields of its value in place without
     * setting it again, and LiveData does not notify observers of such changes.
     */
    val leftPizza = MutableLiveData<Pizza>()
    /**
     * Number of pizzas. It starts at 1 in init, and decrementQuantity never takes it below 1.
     */
    private val quantity = MutableLiveData<Int>()

    /**
     * Written only by updatePizzaState from the pizza's customize eligibility.
     */
    private val customizeVisible = MutableLiveData<Boolean>()

    fun customizeVisibleLiveData(): MutableLiveData<Boolean> = customizeVisible


    private fun isHalfNHalf(): Boolean = panType == PanType.HALF_N_HALF

    /**
     * Picks a sauce position. A selected id wins over the crust's default id, and an id not in the
     * list gives 0. Example: list ids [3, 7, 9], no selection and default 7 give 1. Selection 5
     * gives 0.
     */
    private fun findSauceIndex(selectedId: Int?, defaultSauceId: Int?, list: List<Sauce>): Int {
        if (selectedId == null) {
            if (defaultSauceId == null) return 0
            val idx = list.indexOfFirst { it.id == defaultSauceId }
            return if (idx >= 0) idx else 0
        } else {
            val idx = list.indexOfFirst { it.id == selectedId }
            return if (idx >= 0) idx else 0
        }
    }


    /**
     * Left half's ingredient cost at half prices. The first unit of a default ingredient is free.
     * Example: at MEDIUM, a default ingredient with amount 2 and mediumHalfPrice 15 costs 15, and
     * a non-default one costs 30. SMALL and an unset size cost 0, and so does a missing selection.
     */
    private fun leftIngredientPriceHalf(): Int {
        val ingredientsList = leftPizza.value?.selectedIngredients ?: return 0
        return when (pizzaSize.value) {
            PizzaSize.MEDIUM -> ingredientsList.sumOf {
                val amountToPay = if (it.isDefault) max(it.amount - 1, 0) else it.amount
                it.mediumHalfPrice * amountToPay
            }

            PizzaSize.LARGE -> ingredientsList.sumOf {
                val amountToPay = if (it.isDefault) max(it.amount - 1, 0) else it.amount
                it.largeHalfPrice * amountToPay
            }

            else -> 0
        }
    }

    /**
     * Same rules as the left half, applied to rightPizza's selection. A missing right half or
     * selection costs 0.
     */
    private fun rightIngredientPriceHalf(): Int {
        val ingredientsList = rightPizza.value?.selectedIngredients ?: return 0
        return when (pizzaSize.value) {
            PizzaSize.MEDIUM -> ingredientsList.sumOf {
                val amountToPay = if (it.isDefault) max(it.amount - 1, 0) else it.amount
                it.mediumHalfPrice * amountToPay
            }

            PizzaSize.LARGE -> ingredientsList.sumOf {
                val amountToPay = if (it.isDefault) max(it.amount - 1, 0) else it.amount
                it.largeHalfPrice * amountToPay
            }

            else -> 0
        }
    }

    /**
     * Full-pan ingredient cost at whole prices for all three sizes, with the first unit of each
     * default ingredient free. Example: LARGE, non-default amount 3, largePrice 20 gives 60. An
     * unset size or a missing selection gives 0.
     */
    private fun ingredientPriceLeft(): Int {
        val list = when (pizzaSize.value) {
            PizzaSize.SMALL -> leftPizza.value?.selectedIngredients?.sumOf {
                val amountToPay = if (it.isDefault) max(it.amount - 1, 0) else it.amount
                it.smallPrice * amountToPay
            }?: 0
            PizzaSize.MEDIUM -> leftPizza.value?.selectedIngredients?.sumOf {
                val amountToPay = if (it.isDefault) max(it.amount - 1, 0) else it.amount
                it.mediumPrice * amountToPay
            }?: 0
            PizzaSize.LARGE -> leftPizza.value?.selectedIngredients?.sumOf {
                val amountToPay = if (it.isDefault) max(it.amount - 1, 0) else it.amount
                it.largePrice * amountToPay
            } ?: 0
            else -> 0
        }
        return list
    }

    /**
     * In a full pan every crust passes. In half-and-half only crusts flagged halfAndHalfEligible
     * pass.
     */
    private fun isHalfEligible(halfAndHalfEligible: Boolean): Boolean =
        if (panType == PanType.HALF_N_HALF) halfAndHalfEligible else true

    /**
     * True when the half offers a crust whose size code matches the size. The half-and-half rule
     * comes from isHalfEligible, which reads the panType property. A missing left pizza gives
     * false.
     */
    private fun hasEligibleCrusts(
        pizzaHalf: PizzaHalf,
        pizzaSize: PizzaSize,
        panType: PanType = PanType.FULL_PAN
    ): Boolean {
        return when (pizzaHalf) {
            PizzaHalf.LEFT ->
                leftPizza.value?.crusts?.filter {
                    it.size == pizzaSize.code && isHalfEligible(it.halfAndHalfEligible)
                }?.let { it.size > 0 } ?: false

            // A missing right half does not restrict the size.
            PizzaHalf.RIGHT ->
                rightPizza.value?.crusts?.filter {
                    it.size == pizzaSize.code && isHalfEligible(it.halfAndHalfEligible)
                }?.let { it.size > 0 } ?: true
        }
    }

    /**
     * Selected ingredients of one half that belong to that half's selected crust and have a
     * positive amount. A missing pizza, selection or crust yields an empty list.
     */
    fun ingredientsForHalf(half: PizzaHalf): List<Ingredient> {
        val result = when (half) {
            PizzaHalf.LEFT ->
                leftPizza.value?.selectedIngredients?.filter {
                    leftPizza.value?.selectedCrust?.ingredientIds?.contains(it.id) == true &&
                        it.amount > 0
                }

            PizzaHalf.RIGHT ->
                rightPizza.value?.selectedIngredients?.filter {
                    rightPizza.value?.selectedCrust?.ingredientIds?.contains(it.id) == true &&
                        it.amount > 0
                }
        } ?: emptyList()

        return filterPositiveAmount(result)
    }

    private fun filterPositiveAmount(list: List<Ingredient>): List<Ingredient> =
        list.filter { it.amount > 0 }

    /**
     * Base price used while the left half is customized: both crusts plus the right half's
     * ingredients.
     */
    fun rightTotal(): Int = crustPriceTotal() + rightIngredientPriceHalf()

    /**
     * Base price used while the right half is customized: both crusts plus the left half's
     * ingredients.
     */
    fun leftTotal(): Int = crustPriceTotal() + leftIngredientPriceHalf()

    /**
     * Keeps a crust only if the right half offers the same crustAndSizeId. Without a right half,
     * as in a full pan, every crust passes.
     */
    private fun isCrustInPizza(crust: Crust): Boolean {
        return rightPizza.value?.crusts?.let { list ->
            list.any { it.crustAndSizeId == crust.crustAndSizeId }
        } ?: true
    }

    // ----------------------------------------------------------------
    // Crust helpers
    // ----------------------------------------------------------------

    fun eligibleCrusts(): List<Crust>? = when (pizzaSize.value) {
        // Crusts the user may pick for the current size: of that size, allowed in the current pan
        // style, and shared by both halves. It returns null when no size is set or the left pizza
        // has no crusts.
        PizzaSize.SMALL -> leftPizza.value?.crusts?.filter {
            it.size == PizzaSize.SMALL.code &&
                it.isAvailableInPizzaStylePan(isHalfNHalf()) &&
                isCrustInPizza(it)
        }

        PizzaSize.MEDIUM -> leftPizza.value?.crusts?.filter {
            it.size == PizzaSize.MEDIUM.code &&
                it.isAvailableInPizzaStylePan(isHalfNHalf()) &&
                isCrustInPizza(it)
        }

        PizzaSize.LARGE -> leftPizza.value?.crusts?.filter {
            it.size == PizzaSize.LARGE.code &&
                it.isAvailableInPizzaStylePan(isHalfNHalf()) &&
                isCrustInPizza(it)
        }

        else -> null
    }


    // ----------------------------------------------------------------
    // Price calculations
    // ----------------------------------------------------------------

    private fun fullPanBasePrice(): Int = getCrustPrice() + ingredientPriceLeft()

    /**
     * Both crusts plus each half's ingredients at half prices. Example: crust 199, matching right
     * crust 50, left toppings 30 and right toppings 15 give 294, before quantity.
     */
    private fun halfPanBasePrice(): Int =
        crustPriceTotal() + rightIngredientPriceHalf() + leftIngredientPriceHalf()

    /**
     * The crust's default dip sauce. findSauceIndex uses it when no sauce is selected yet.
     */
    private fun defaultDipSauceId(): Int? = crust.value?.defaultDipSauceId

    /**
     * Reports the left pizza to the tracker and does nothing when no pizza is loaded.
     */
    fun trackPizza(screenName: String?, bundle: Int) {
        leftPizza.value?.apply {
            calnoRixEventTracker.trackPizzaItem(screenName, this, bundle)
        }
    }

    fun clearCart() {
        repository.clearCart()
    }

    /**
     * Requests only the ingredient catalog. The fresh list is passed to applyDefaultIngredients
     * before it is published, because ingredients.value still holds the old catalog at that point.
     * The acquire is paired with a release in finally, so the release runs even if the request
     * throws.
     */
    private fun fetchIngredientsAndSauces() {
        GlobalResourceHolder.acquireGlobal()
        try {
            repository.fetchIngredients(
                { list ->
                    applyDefaultIngredients(leftPizza.value?.defaultIngredientIds, list)
                    ingredients.value = list
                },
                ::handleError
            )
        } finally {
            GlobalResourceHolder.releaseGlobal()
        }
    }

    /**
     * Fills sauces only. The dip-sauce list shown per crust comes from loadDipSauces.
     */
    fun fetchSauceList() {
        GlobalResourceHolder.acquireGlobal()
        try {
            repository.fetchSauces(
                { list ->
                    sauces.value = list
                },
                { error -> handleError(error) }
            )
        } finally {
            GlobalResourceHolder.releaseGlobal()
        }
    }

    fun loadPizzaOptions() {
        fetchIngredientsAndSauces()
    }

    /**
     * Clears both the view model's choice and the sauce already copied onto the left pizza.
     */
    fun clearSauceSelection() {
        selectedSauce = null
        leftPizza.value?.selectedDipSauce = null
    }

    /**
     * Full pan: stamps quantity (1 if unset), dip sauce and source onto the left pizza before the
     * repository call. Without a loaded pizza nothing is added.
     */
    fun addPizzaToCart(
        categoryId: Int,
        categoryName: String,
        brandName: String,
        peripheralType: Int
    ) {
        // The half-and-half screen adds both halves as one item.
        if (isHalfNHalf()) return buildCartItem(categoryId, categoryName, brandName, peripheralType)
        leftPizza.value?.apply {
            this.quantity = this@CalnoRixViewModel.quantity.value ?: 1
            this.selectedDipSauce = this@CalnoRixViewModel.selectedSauce
            this.source = this@CalnoRixViewModel.source
            repository.addPizzaToCart(this, categoryId, categoryName, brandName, peripheralType)
        }
    }

    /**
     * Asks the use case whether the pizza's brand may join the cart. On refusal it fires the
     * matching event for the two known states, and any other state just returns false.
     */
    fun canAddToCart(): Boolean {
        val (status, addToCartState) = isAddProductToCartUseCase.invoke(
            leftPizza.value?.brandId
        )

        if (!status) {
            when (addToCartState) {
                AddToCartState.NOT_MULTI_STORE_ITEM -> {
                    multiStoreEvent.call()
                }

                AddToCartState.MAX_BRAND_LIMIT -> {
                    maxBrandEvent.call()
                }

                else -> {}
            }
            return false
        }

        return true
    }

    /**
     * Starts at -1 and changes only through setSauceIndex. It is separate from the position kept
     * in sauceResult.
     */
    private var sauceIndex: Int = -1

    fun getSelectedIndex(): Int {
        return sauceIndex
    }

    fun buildCartItem(
        categoryId: Int,
        categoryName: String,
        brandName: String,
        peripheralType: Int
    ) {
        // The order matters: the casts below read these values by position 0 to 4.
        val optionItem: List<Any?> = listOf(
            leftPizza.value,
            rightPizza.value,
            crust.value,
            pizzaSize.value,
            quantity.value
        )
        // Nothing is added unless both halves, crust, size and quantity are all set.
        if (optionItem.none { it == null }) {
            optionItem.apply {
                repository.addHalfAndHalfToCart(
                    PizzaHnH(
                        leftPizza = this[0] as Pizza,
                        rightPizza = this[1] as Pizza,
                        selectedSauce = selectedSauce,
                        selectedCrust = this[2] as Crust,
                        selectedSize = this[3] as PizzaSize,
                        quantity = this[4] as Int
                    ).apply {
                        source = this@CalnoRixViewModel.source
                    },
                    categoryId,
                    categoryName,
                    brandName,
                    peripheralType
                )
            }
        }
    }


    /**
     * Decides whether choosing a crust clears the sauce. selectCrust sets it, and a short
     * setPizzaAndStyle call turns it off.
     */
    private var sauceReset: Boolean = true

    /**
     * Written by setSelectedCrustIndex and read by getSelectedPriceIndex. No crust is chosen from
     * it here.
     */
    private var selectedCrustIndex: Int = -1

    /**
     * Holds the id of the pizza to load. fetchPizzaDetails passes its value as the pizza id, and
     * pizzaId exposes it.
     */
    private val selectedPrice = MutableLiveData<Int?>()
    val pizzaSize = MutableLiveData<PizzaSize>()

    /**
     * The crust whose price is the base of every total. In half-and-half the right half's crust is
     * matched to it by crustAndSizeId.
     */
    val crust = MutableLiveData<Crust>()

    /** Right half of a half-and-half pizza. */
    val rightPizza = MutableLiveData<Pizza>()

    /**
     * Fired when the pizza's store does not match the cart. Several names below expose this same
     * event.
     */
    val multiStoreEvent = SingleLiveEvent<Any>()


    /**
     * Fired when the cart has reached its brand limit.
     */
    val maxBrandEvent = SingleLiveEvent<Any>()

    init {
        quantity.value = 1
    }

    /**
     * Sets crust from the eligible list for the current size. An index past the end, or no
     * eligible list, leaves crust unchanged, but the sauce-reset flag is still set.
     */
    fun selectCrust(selectedPriceIndex: Int) {
        sauceReset = true
        eligibleCrusts()?.run {
            if (this.size > selectedPriceIndex) {
                crust.value = this[selectedPriceIndex]
            }
        }
    }

    /**
     * A null quantity stays null. init makes it 1, so this does not happen in normal use.
     */
    fun incrementQuantity() {
        quantity.value = quantity.value?.plus(1)
    }

    /**
     * A null quantity counts as 1, so nothing changes. Example: 2 becomes 1, and 1 stays 1.
     */
    fun decrementQuantity() {
        if ((quantity.value ?: 1) > 1) quantity.value = quantity.value?.minus(1)
    }

    /**
     * The left half takes the crust object itself. The right half picks its own crust with the
     * same crustAndSizeId. The sauce is cleared only while the reset flag is on.
     */
    fun selectCrustForBoth(crust: Crust) {
        leftPizza.value?.apply {
            selectedCrust = crust
            if (getSauceResetFlag()) selectedSauce = null
        }
        rightPizza.value?.apply {
            setSelectedCrustByCrustAndSizeId(crust.crustAndSizeId)
            if (getSauceResetFlag()) selectedSauce = null
        }
    }

    /**
     * In half-and-half the pizza itself is changed: its crust list keeps only eligible crusts and
     * its selected crust becomes the first of them, or null. panType must be set before
     * defaultSize, because defaultSize checks eligibility through it.
     */
    fun setPizzaWithStyle(pizza: Pizza, style: PanType) {
        if (style == PanType.HALF_N_HALF)
            pizza.run {
                this.crusts =
                    this.crusts?.filter { it.halfAndHalfEligible }
                this.selectedCrust = this.crusts?.find { it.halfAndHalfEligible }
            }
        this.leftPizza.value = pizza
        this.panType = style
        this.pizzaSize.value = defaultSize()
        this.crust.value = pizza.selectedCrust
    }

    /**
     * Null when no size is set or the position is past the eligible list.
     */
    fun getCrustAt(position: Int): Crust? {
        val list = eligibleCrusts()
        return if (list == null || list.size <= position) null else list[position]
    }

    fun getCrustPrice(): Int = crust.value?.price ?: 0

    /**
     * Size order: the size of the default crust if it is allowed, then the first allowed MEDIUM,
     * SMALL or LARGE crust, and MEDIUM when nothing matches. Example: the default crust is not
     * half-and-half eligible in a half-and-half pan, and only small and large crusts exist, so the
     * result is SMALL.
     */
    fun defaultSize(): PizzaSize = leftPizza.value?.crusts?.firstOrNull {
        leftPizza.value?.defaultCrustId == it.crustAndSizeId
                && isHalfEligible(it.halfAndHalfEligible)
    }?.size?.let { PizzaSize.fromCode(it) }
        ?: leftPizza.value?.crusts?.let { crusts ->
            crusts.firstOrNull {
                it.size == PizzaSize.MEDIUM.code &&
                    isHalfEligible(it.halfAndHalfEligible)
            }?.let { PizzaSize.MEDIUM }
                ?: crusts.firstOrNull {
                    it.size == PizzaSize.SMALL.code &&
                        isHalfEligible(it.halfAndHalfEligible)
                }?.let { PizzaSize.SMALL }
                ?: crusts.firstOrNull {
                    it.size == PizzaSize.LARGE.code &&
                        isHalfEligible(it.halfAndHalfEligible)
                }?.let { PizzaSize.LARGE }
        }
        ?: PizzaSize.MEDIUM

    /**
     * For the current size, prefers the crust with the same id as the left pizza's selected crust,
     * else the first crust of that size. It then applies the left pizza's default ingredients,
     * which only takes effect while nothing is selected.
     */
    fun defaultCrust(): Crust? {
        return when (pizzaSize.value) {
            PizzaSize.SMALL ->
                leftPizza.value?.crusts?.filter { it.size == PizzaSize.SMALL.code }
                    ?.find { it.id == leftPizza.value?.selectedCrust?.id }
                    ?: leftPizza.value?.crusts?.firstOrNull { it.size == PizzaSize.SMALL.code }

            PizzaSize.MEDIUM ->
                leftPizza.value?.crusts?.filter { it.size == PizzaSize.MEDIUM.code }
                    ?.find { it.id == leftPizza.value?.selectedCrust?.id }
                    ?: leftPizza.value?.crusts?.firstOrNull { it.size == PizzaSize.MEDIUM.code }

            PizzaSize.LARGE ->
                leftPizza.value?.crusts?.filter { it.size == PizzaSize.LARGE.code }
                    ?.find { it.id == leftPizza.value?.selectedCrust?.id }
                    ?: leftPizza.value?.crusts?.firstOrNull { it.size == PizzaSize.LARGE.code }

            else -> null

        }?.apply {
            applyDefaultIngredients(leftPizza.value?.defaultIngredientIds)
        }
    }


    /**
     * Without a pizza id nothing is requested. On success the loaded pizza replaces leftPizza.
     */
    fun fetchPizzaDetails() {
        GlobalResourceHolder.acquireGlobal()
        try {
            selectedPrice.value?.let { pizzaId ->
                repository.fetchPizza(
                    pizzaId,
                    { pizza -> leftPizza.value = pizza },
                    ::handleError
                )
            }
        } finally {
            GlobalResourceHolder.releaseGlobal()
        }
    }

    /**
     * Matches the category name without regard to case. It returns 2 when there are no categories
     * or no match.
     */
    fun getCategoryId(categoryName: String): Int {
        return repository.getCategories()
            ?.firstOrNull { it.name.equals(categoryName, ignoreCase = true) }
            ?.id ?: 2
    }

    /**
     * Does nothing on a missing or empty list. Otherwise the index must be inside the list.
     */
    fun selectSauceAt(index: Int) {
        val list = sauceResult.value?.second
        if (!list.isNullOrEmpty()) {
            setSelectedSauce(list.get(index))
        }
    }

    /**
     * A given crust is used as is. Without one, defaultCrust picks by current size and may leave
     * crust null.
     */
    fun setCrustOrDefault(crust: Crust? = null) {
        GlobalResourceHolder.acquireGlobal()
        try {
            if (crust != null) {
                this.crust.value = crust
            } else {
                this.crust.value = defaultCrust()
            }
        } finally {
            GlobalResourceHolder.releaseGlobal()
        }
    }

    fun setSauceIndex(index: Int) {
        sauceIndex = index
    }

    fun setSelectedCrustIndex(index: Int) {
        selectedCrustIndex = index
    }

    fun setDipSauceEnabled(value: Boolean) {
        dipSauceEnabled = value
    }

    /**
     * A short update keeps the pizza's selections and stops crust changes from clearing the sauce.
     * A full update clears the selected ingredients and selects the crust matching the current one
     * by crustAndSizeId.
     */
    fun setPizzaAndStyle(
        pizza: Pizza?,
        ingredients: List<Ingredient>? = null,
        short: Boolean = false
    ) {

        if (short) {
            sauceReset = false
        }

        if (pizza != null) {
            // Captured before leftPizza changes, so the new pizza can be checked for the size in
            // use.
            val prevPizzaSize = pizzaSize.value
            leftPizza.value =
                pizza.apply {
                    if (!short) {
                        selectedIngredients = null
                        this@CalnoRixViewModel.crust.value?.let {
                            setSelectedCrustByCrustAndSizeId(it.crustAndSizeId)
                        }
                    }
                }

            // With no size set yet, the size stays unset. Otherwise the size is kept if the new
            // pizza has a crust of that code, else it falls back to defaultSize.
            if (prevPizzaSize != null) {
                if (pizza.crusts?.any { it.size == prevPizzaSize.code } == true) {
                    pizzaSize.refresh()
                } else {
                    pizzaSize.value = defaultSize()
                }
            }
        }
        // Given ingredients replace the selection last, after any clearing above.
        ingredients?.run {
            leftPizza.value?.selectedIngredients = this
        }
    }


    fun setSelectedSauce(selectedSauce: Sauce?) {
        this.selectedSauce = selectedSauce
    }

    fun setPendingSauceId(value: Int?) {
        pendingSauceId = value
    }

    fun getSauceResultLive(): MutableLiveData<List<Sauce>> = sauces

    fun getSauceResetFlag(): Boolean = sauceReset

    fun getSelectedPriceIndex(): Int = selectedCrustIndex

    fun getSelectedSauce(): Sauce? = selectedSauce

    fun getSource(): Source? = source

    fun getSelectedPriceLiveData(): MutableLiveData<Int?> = selectedPrice

    fun getDipSauceQuantity(): MutableLiveData<Int> = quantity


    /**
     * Fills in the left pizza itself, not a copy. additionalPrice is the whole total including
     * quantity. Example: base 250 times 2 gives 500.
     */
    fun buildPizzaForCart(): Pizza? = leftPizza.value?.also { pizza ->
        pizza.selectedDipSauce = selectedSauce
        pizza.additionalPrice = dipSauceOrTotalPrice() ?: 0
    }

    /**
     * Acts only while the left pizza has no selection and ids are given. It selects catalog
     * ingredients whose id is listed, from the passed list or else from ingredients, and calls
     * setDefault on each. If the catalog is still null, the selection stays null.
     */
    fun applyDefaultIngredients(
        crustIds: List<Int>?,
        cachedIngredients: List<Ingredient>? = null
    ) {
        val shouldReset = leftPizza.value?.selectedIngredients == null
        if (shouldReset && crustIds != null) {
            when {
                cachedIngredients != null -> {
                    leftPizza.value?.run {
                        val defaultIngredients = cachedIngredients
                            .filter { it.id in crustIds }
                            .onEach { it.setDefault() }
                        selectedIngredients = defaultIngredients
                    }
                }

                else -> {
                    leftPizza.value?.run {
                        val defaultIngredients = ingredients.value
                            ?.filter { it.id in crustIds }
                            ?.onEach { it.setDefault() }
                        selectedIngredients = defaultIngredients
                    }
                }
            }
        }
    }

    /**
     * Unlike applyDefaultIngredients, this always replaces the left selection with the catalog's
     * default ingredients, even when a selection exists.
     */
    fun applyDefaultIngredientsToLeftAll() {
        leftPizza.value?.defaultIngredientIds?.let { defaultIds ->
            leftPizza.value?.run {
                val defaults = ingredients.value?.filter { ingredient ->
                    ingredient.id in defaultIds
                }?.onEach { ingredient ->
                    ingredient.setDefault()
                }
                this.selectedIngredients = defaults
            }
        }
    }

    /**
     * Same as the left version, applied to the right half with its own default ids.
     */
    fun applyDefaultIngredientsToRightAll() {
        rightPizza.value?.defaultIngredientIds?.let { defaultIds ->
            rightPizza.value?.run {
                val defaults = ingredients.value?.filter { ingredient ->
                    ingredient.id in defaultIds
                }?.onEach { ingredient ->
                    ingredient.setDefault()
                }
                this.selectedIngredients = defaults
            }
        }
    }


    /**
     * Drops selected ingredients that are not defaults and calls setDefault only on defaults whose
     * amount is above 1. A null selection stays null.
     */
    fun applyDefaultIngredientsLeft() {
        leftPizza.value?.defaultIngredientIds?.let { defaultIds ->
            leftPizza.value?.run {
                val defaults = selectedIngredients?.filter { ingredient ->
                    ingredient.id in defaultIds
                }?.onEach { ingredient ->
                    if (ingredient.amount > 1) {
                        ingredient.setDefault()
                    }
                }
                this.selectedIngredients = defaults
            }
        }
    }

    /**
     * Right-half counterpart of applyDefaultIngredientsLeft.
     */
    fun applyDefaultIngredientsRight() {
        rightPizza.value?.defaultIngredientIds?.let { defaultIds ->
            rightPizza.value?.run {
                val defaults = selectedIngredients?.filter { ingredient ->
                    ingredient.id in defaultIds
                }?.onEach { ingredient ->
                    if (ingredient.amount > 1) {
                        ingredient.setDefault()
                    }
                }
                this.selectedIngredients = defaults
            }
        }
    }

    /**
     * A customizable pizza shows only ingredients of its selected crust. Otherwise every selected
     * ingredient is shown. Both views drop zero amounts.
     */
    fun ingredientsToDisplay(): List<Ingredient> {
        val isVisible = isCustomizeEligible()
        val rawList = if (isVisible) {
            leftPizza.value?.selectedIngredients?.filter {
                leftPizza.value?.selectedCrust?.ingredientIds?.contains(it.id) == true &&
                    it.amount > 0
            }.orEmpty()
        } else {
            leftPizza.value?.selectedIngredients.orEmpty()
        }
        return filterPositiveAmount(rawList)
    }

    fun ingredientsLiveData(): MutableLiveData<List<Ingredient>> = ingredients
    fun pendingSauceIdValue(): Int? = pendingSauceId

    /**
     * Price of one pizza. dipSauceOrTotalPrice multiplies it by quantity.
     */
    fun totalPriceForPan(): Int? = when (panType) {
        PanType.FULL_PAN -> fullPanBasePrice()
        PanType.HALF_N_HALF -> halfPanBasePrice()
    }

    /**
     * In half-and-half both halves must offer an eligible large crust. A missing right half does
     * not block the size.
     */
    fun isLargeAvailable(): Boolean = when (panType) {
        PanType.FULL_PAN -> {
            hasEligibleCrusts(PizzaHalf.LEFT, PizzaSize.LARGE)
        }

        PanType.HALF_N_HALF -> {
            hasEligibleCrusts(PizzaHalf.LEFT, PizzaSize.LARGE, PanType.HALF_N_HALF) &&
                hasEligibleCrusts(PizzaHalf.RIGHT, PizzaSize.LARGE, PanType.HALF_N_HALF)
        }
    }

    fun isSmallAvailable(): Boolean = when (panType) {
        PanType.FULL_PAN -> {
            hasEligibleCrusts(PizzaHalf.LEFT, PizzaSize.SMALL)
        }

        PanType.HALF_N_HALF -> {
            hasEligibleCrusts(PizzaHalf.LEFT, PizzaSize.SMALL, PanType.HALF_N_HALF) &&
                hasEligibleCrusts(PizzaHalf.RIGHT, PizzaSize.SMALL, PanType.HALF_N_HALF)
        }
    }

    fun isMediumAvailable(): Boolean = when (panType) {
        PanType.FULL_PAN -> {
            hasEligibleCrusts(PizzaHalf.LEFT, PizzaSize.MEDIUM)
        }

        PanType.HALF_N_HALF -> {
            hasEligibleCrusts(PizzaHalf.LEFT, PizzaSize.MEDIUM, PanType.HALF_N_HALF) &&
                hasEligibleCrusts(PizzaHalf.RIGHT, PizzaSize.MEDIUM, PanType.HALF_N_HALF)
        }
    }

    /**
     * Unit price times quantity. Example: full pan with crust 199, toppings 40 and quantity 3
     * gives 717.
     */
    fun dipSauceOrTotalPrice(): Int? = when (panType) {
        PanType.FULL_PAN -> fullPanBasePrice() * (quantity.value ?: 1)
        PanType.HALF_N_HALF -> halfPanBasePrice() * (quantity.value ?: 1)
    }

    /**
     * Writes the size onto both halves. The pizzaSize live data is not changed here.
     */
    fun setSizeStyle(style: PizzaSize) {
        leftPizza.value?.selectedSize = style
        rightPizza.value?.selectedSize = style
    }

    fun setSauceReset(value: Boolean) {
        sauceReset = value
    }

    fun setPanType(value: PanType) {
        panType = value
    }

    /**
     * Both pan types render the same text: the ฿ sign, then the quantity total after
     * PriceFormatter.
     */
    fun formattedPrice(): String = when (panType) {
        PanType.FULL_PAN -> "฿ ${
            dipSauceOrTotalPrice()?.let {
                PriceFormatter.formatPrice(
                    it
                )
            }
        }"

        PanType.HALF_N_HALF -> "฿ ${
            dipSauceOrTotalPrice()?.let {
                PriceFormatter.formatPrice(
                    it
                )
            }
        }"
    }

    /**
     * Fetches only while the cache is empty and filters inside the callback. With a filled cache
     * nothing happens here, so re-filtering goes through applySauceFilter.
     */
    fun loadDipSauces(availableDipSauceIds: List<Int>) {
        GlobalResourceHolder.acquireGlobal()
        try {
            if (sauceItems.isEmpty()) {
                repository.fetchSauceOptions(
                    { list ->
                        if (list != null) {
                            sauceItems.addAll(list)
                            applySauceFilter(availableDipSauceIds)
                        }
                    },
                    ::handleError
                )
            }
        } finally {
            GlobalResourceHolder.releaseGlobal()
        }
    }

    /**
     * No allowed ids means no sauce: position -1, an empty list, and the selection cleared.
     * Otherwise it keeps the allowed sauces, finds the position, publishes the pair and selects
     * that sauce. An empty filtered list yields position 0 and no selection.
     */
    fun applySauceFilter(allowedSauceIds: List<Int>?) {
        if (allowedSauceIds.isNullOrEmpty()) {
            sauceResult.value = -1 to arrayListOf()
            clearSauceSelection()
            return
        }
        val filtered = sauceItems.filter { it.id in allowedSauceIds }
        val resultId =
            findSauceIndex(selectedSauce?.id, defaultDipSauceId(), filtered)
        sauceResult.value = resultId to filtered
        selectSauceAt(resultId)
    }

    fun isDipSauceEnabled(): Boolean {
        return dipSauceEnabled
    }

    /**
     * Missing pizza counts as not customizable.
     */
    fun isCustomizeEligible(): Boolean = leftPizza.value?.customizeEligable ?: false

    /**
     * Adds the selected crust's price to the price of the right half's crust with the same
     * crustAndSizeId. Example: 199 and 50 give 249. In a full pan the right part is 0, and without
     * a crust the total is 0.
     */
    fun crustPriceTotal(): Int {
        val selected = crust.value ?: return 0
        val rightCrustPrice = rightPizza.value?.crusts?.firstOrNull {
            it.crustAndSizeId == selected.crustAndSizeId
        }?.price ?: 0
        return (selected.price ?: 0) + rightCrustPrice
    }

    // ----------------------------------------------------------------
    // Names the option screens use (CalnoRixFragment, CalnoRixHnHFragment)
    // ----------------------------------------------------------------

    private var promotionId: Int = 0

    /**
     * promotionId, selectionId and minimumPrice are only stored and read back through the methods
     * below.
     */
    private var selectionId: Int = 0

    private var minimumPrice: Int? = null

    private var brandAlias: String? = null

    private var categoryId: Int = -1

    /** True when the screen edits a pizza of a promotion set and returns it instead of adding it. */
    val promotionChanged = MutableLiveData<Boolean>()

    /** The pizza of a full pan; the left half of a half-and-half. */
    val pizza: MutableLiveData<Pizza> get() = leftPizza

    /** The id of the pizza to load (fetchPizzaDetails reads it). */
    val pizzaId: MutableLiveData<Int?> get() = selectedPrice

    val selectedSize: MutableLiveData<PizzaSize> get() = pizzaSize

    val selectedPizzaSize: MutableLiveData<PizzaSize> get() = pizzaSize

    val selectedCrust: MutableLiveData<Crust> get() = crust

    val pizzaAmount: MutableLiveData<Int> get() = quantity

    /** Selected dip-sauce position and the dip sauces the crust allows. */
    val dipSauces: MutableLiveData<Pair<Int, List<Sauce>>> get() = sauceResult

    val pizzaCrustAndSizeOption: MutableLiveData<Pair<Int, List<Sauce>>> get() = sauceResult

    val ingredientPriceId: MutableLiveData<List<Ingredient>> get() = ingredients

    val showClearCartEvent: SingleLiveEvent<Any> get() = multiStoreEvent

    val clearCartLiveData: SingleLiveEvent<Any> get() = multiStoreEvent

    val showMaxBrandLimitEvent: SingleLiveEvent<Any> get() = maxBrandEvent

    val maxBrandLimitClick: SingleLiveEvent<Any> get() = maxBrandEvent

    /**
     * True before any sauce filter has run, as well as when the crust allows none.
     */
    val availableSaucesEmpty: Boolean get() = sauceResult.value?.second.isNullOrEmpty()

    val totalPrice: Int? get() = dipSauceOrTotalPrice()

    fun setPromotionId(promotionId: Int) {
        this.promotionId = promotionId
    }

    fun setSelectionId(selectionId: Int) {
        this.selectionId = selectionId
    }

    fun setMinimumPrice(minimumPrice: Int?) {
        this.minimumPrice = minimumPrice
    }

    fun promotionId(): Int = promotionId

    fun selectionId(): Int = selectionId

    fun minimumPrice(): Int? = minimumPrice

    /** Keeps the brand and category the pizza was opened from and tracks the pizza view. */
    fun setBrandInfo(brandAlias: String?, categoryId: Int) {
        // Stores first, because tracking reads brandAlias as the screen name and categoryId as the
        // bundle.
        setBrandAndCategory(brandAlias, categoryId)
        loadBrandData()
    }

    fun setBrandAndCategory(brandAlias: String?, categoryId: Int) {
        this.brandAlias = brandAlias
        this.categoryId = categoryId
    }

    fun loadBrandData() {
        trackPizza(brandAlias, categoryId)
    }

    /**
     * loadToppings, updateSelections and updateOptions all start the same ingredient fetch.
     */
    fun loadToppings() = loadPizzaOptions()

    fun loadPizza() = fetchPizzaDetails()

    /**
     * Loads the pizza again from the id in pizzaId.
     */
    fun onPizzaChanged() = fetchPizzaDetails()

    fun updateSelections() = loadPizzaOptions()

    fun updateOptions() = loadPizzaOptions()

    fun updatePizzaState() {
        customizeVisible.value = isCustomizeEligible()
    }

    /**
     * Calculates no price. It only publishes customize eligibility again.
     */
    fun refreshPizzaItemPrice() = updatePizzaState()

    fun setPizza(pizza: Pizza, style: PanType) = setPizzaWithStyle(pizza, style)

    fun updatePizza(pizza: Pizza?, ingredients: List<Ingredient>? = null, short: Boolean = false) =
        setPizzaAndStyle(pizza, ingredients, short)

    fun setDefaultCrust() = setCrustOrDefault()

    /**
     * selectCrust() with no index and recalculate both pick the default crust for the current
     * size, while selectCrust(Int) picks by position.
     */
    fun selectCrust() = setCrustOrDefault()

    fun crustForSelectedSize(): Crust? = defaultCrust()

    /**
     * Sets the crust on both halves but not the crust live data, so totals follow it only once
     * crust is set.
     */
    fun setCrust(crust: Crust) = selectCrustForBoth(crust)

    fun updateSize(size: PizzaSize) = setSizeStyle(size)

    /** Picks the crust again for the current size and pizza (the same crust where the size has it). */
    fun recalculate() = setCrustOrDefault()

    fun shouldResetSauce(): Boolean = getSauceResetFlag()

    /**
     * Overloads: a Sauce sets the choice directly, and an Int picks a position in the filtered
     * list.
     */
    fun setSelectedDipSauce(sauce: Sauce?) = setSelectedSauce(sauce)

    fun setSelectedDipSauce(index: Int) = selectSauceAt(index)

    fun selectDipSauce(index: Int) = selectSauceAt(index)

    fun refreshDipSauces(dipSauceIds: List<Int>?) = applySauceFilter(dipSauceIds)

    fun dipSauceIds(dipSauceIds: List<Int>?) = applySauceFilter(dipSauceIds)

    fun setAvailableDipSauces(dipSauceIds: List<Int>?) = applySauceFilter(dipSauceIds)

    /**
     * Fetches options when needed, unlike the alias names above, which only filter the cached
     * list.
     */
    fun filterDipSauces(dipSauceIds: List<Int>) = loadDipSauces(dipSauceIds)

    fun getDipSauceState(): MutableLiveData<Pair<Int, List<Sauce>>> = sauceResult

    fun getLeftIngredients(): MutableLiveData<List<Ingredient>> = ingredients

    fun getConfirmClearCartEvent(): SingleLiveEvent<Any> = multiStoreEvent

    fun getMaxBrandLimitEvent(): SingleLiveEvent<Any> = maxBrandEvent

    fun canCustomize(): Boolean = isCustomizeEligible()

    fun isEnableToCustomize(): Boolean = isCustomizeEligible()

    fun hasSmallSize(): Boolean = isSmallAvailable()

    fun hasMediumSize(): Boolean = isMediumAvailable()

    fun hasLargeSize(): Boolean = isLargeAvailable()

    fun isVisibleSizeSmall(): Boolean = isSmallAvailable()

    fun isVisibleSizeMedium(): Boolean = isMediumAvailable()

    fun isVisibleSizeLarge(): Boolean = isLargeAvailable()

    fun isSmallSizeVisible(): Boolean = isSmallAvailable()

    fun isMediumSizeVisible(): Boolean = isMediumAvailable()

    fun isLargeSizeVisible(): Boolean = isLargeAvailable()

    fun priceText(): String = formattedPrice()

    fun getPriceText(): String = formattedPrice()

    fun getTitle(): String? = leftPizza.value?.name

    /** Base price the customization screen adds the full pan's ingredients to. */
    fun pizzaPrice(): Int = getCrustPrice()

    /** Base price for customizing the left half: both crusts and the right half's ingredients. */
    fun getPizzaPrice(): Int = rightTotal()

    /** Base price for customizing the right half: both crusts and the left half's ingredients. */
    fun getAdjustedPizzaPrice(): Int = leftTotal()

    /** The part of the price a half-and-half pizza change replaces: both halves' crusts. */
    fun getHalfAndHalfPrice(): Int = crustPriceTotal()

    fun pizzaResult(): Pizza? = buildPizzaForCart()

    fun pizzaTypeId(categoryName: String): Int = getCategoryId(categoryName)

    fun addToCart(categoryId: Int, categoryName: String, brandName: String, position: Int) =
        addPizzaToCart(categoryId, categoryName, brandName, position)

    /** A New York crust takes no extra toppings: the pizza goes back to its default ones. */
    fun clearNonNyIngredients() = applyDefaultIngredientsLeft()

    fun updateLeftPizza() = applyDefaultIngredientsLeft()

    fun updateRightPizza() = applyDefaultIngredientsRight()

    fun updateLeftPizzaSelection() = applyDefaultIngredientsToLeftAll()

    fun updateRightPizzaSelection() = applyDefaultIngredientsToRightAll()

    /** Drops the left half's selection and selects the given default ingredients again. */
    fun resetDefaultSelectedIngredients(defaultIngredientIds: List<Int>?) {
        // Clearing first lets the null-selection check in applyDefaultIngredients pass. Without a
        // catalog the selection stays null.
        leftPizza.value?.selectedIngredients = null
        applyDefaultIngredients(defaultIngredientIds)
    }

    /**
     * isLoading belongs to BaseViewModel.
     */
    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }
}

// Getters of the half-and-half screen for live data the view model holds as properties (member
// functions of these names would clash with the properties' getters on the JVM).
fun CalnoRixViewModel.getLeftPizza(): MutableLiveData<Pizza> = leftPizza

fun CalnoRixViewModel.getRightPizza(): MutableLiveData<Pizza> = rightPizza

fun CalnoRixViewModel.getSelectedCrust(): MutableLiveData<Crust> = crust

fun CalnoRixViewModel.getSelectedSize(): MutableLiveData<PizzaSize> = pizzaSize

/**
 * Reaches quantity through the pizzaAmount property.
 */
fun CalnoRixViewModel.getPizzaAmount(): MutableLiveData<Int> = pizzaAmount
