/*
 * ViewModel behind a buy-one-get-one pizza picker. It holds the first and second pizzas, the slot
 * being edited and a change-pizza mode, and exposes the pizza being edited plus its crust, size,
 * ingredient, sauce and dip-sauce state as LiveData for a view. loadArguments has to run first,
 * because it sets selectedPizzaLiveData and pizzaSlot, and almost every other getter reads them.
 * Repository callbacks fill the ingredient and sauce lists. Price is derived from crustLiveData
 * and sizeLiveData, which are written only through their exposed MutableLiveData.
 * addBogoPizzaToCart pairs the two pizzas into one BogoPizza for the cart.
 */
package com.lanlenia.android.bogo.calnorix

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.common.GlobalResourceHolder
import app.common.OrderKeys
import app.common.ProfileKeys
import app.resource.SingleLiveEvent
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.cart.AddToCartState
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Crust
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.common.entity.pizza.StickerCategory
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.pizza.calnorix.CalnoRixAnalyticsTracker
import usecase.AddProductToCartUseCase
import viewmodel.BaseViewModel
import formatting.PriceFormatter

/**
 * The repository loads ingredients and sauces and adds the finished set to the cart. The use case
 * decides whether a brand may be added, and the tracker receives analytics for the chosen pizza.
 */
class BogoCalnoRixViewModel(
    private val repository: BogoCalnoRixContract,
    private val isAddProductToCartUseCase: AddProductToCartUseCase,
    private val calnoRixEventTracker: CalnoRixAnalyticsTracker,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {
    /**
     * Pizza currently on screen. After loadArguments in the first or second slot it is the same
     * object as firstPizza or secondPizza, so changes made through it reach that field too.
     */
    private val selectedPizzaLiveData = MutableLiveData<Pizza>()
    /**
     * One-shot events fired by canAddToCart, one for each refusal state it handles.
     */
    private val noMultiStoreEvent =
            SingleLiveEvent<Any>()
    private val maxBrandLimitEvent =
            SingleLiveEvent<Any>()
    private val crustLiveData = MutableLiveData<Crust>()
    private val sizeLiveData = MutableLiveData<PizzaSize>()
    private val ingredientsLiveData = MutableLiveData<List<Ingredient>>()
    private val sauceListLiveData = MutableLiveData<List<Sauce>>()
    /**
     * First is the index of the chosen option and second is the option list. (-1, empty) means the
     * crust allows no dip sauce.
     */
    private val dipSauceOptionsLiveData = MutableLiveData<Pair<Int, List<Sauce>>>()
    private var source: Source? = null
    private var firstPizza: Pizza? = null
    private var secondPizza: Pizza? = null
    /**
     * Starts on the first slot; loadArguments moves it to the second slot when a second pizza was
     * passed in.
     */
    private var pizzaSlot: String = ProfileKeys.firstPizzaKey()
    private var isChangingPizza: Boolean = false
    /**
     * Stays -1 until trackAddToCart receives a real index, and is passed unchanged to the
     * repository when adding to the cart.
     */
    private var pizzaIndex: Int = DEFAULT_PIZZA_INDEX
    /**
     * Default ingredients built by loadIngredients; ensureSelectedIngredients hands them to the
     * pizza only if it has none of its own.
     */
    private var selectedIngredients: ArrayList<Ingredient> = arrayListOf()
    private var dipSauce: Sauce? = null
    /**
     * Full sauce catalogue, filled by the first loadDipSauces and reused afterwards;
     * updateDipSauces filters this list.
     */
    private val sauces: ArrayList<Sauce> = arrayListOf()

    fun isChangingPizza(): Boolean = isChangingPizza

    fun setChangingPizza(isChangingPizza: Boolean) {
        this.isChangingPizza = isChangingPizza
    }

    /**
     * Change mode wins over the slot, so a change on the second slot still shows the change title.
     */
    fun getTitleRes(): Int {
        return when {
            isChangingPizza -> R.string.bogo_title_change_pizza
            else -> if (pizzaSlot == ProfileKeys.firstPizzaKey()) {
                R.string.bogo_title_first_pizza
            } else {
                R.string.bogo_title_second_pizza
            }
        }
    }

    fun getButtonTextRes(): Int {
        return when {
            isChangingPizza -> R.string.bogo_button_change_pizza
            pizzaSlot == ProfileKeys.firstPizzaKey() -> R.string.bogo_button_select_next_pizza
            else -> R.string.bogo_button_add_to_cart
        }
    }

    fun setFirstPizza(pizza: Pizza?) {
        firstPizza = pizza
    }

    fun getFirstPizza(): Pizza? = firstPizza

    /**
     * In change mode the pizza comes from LiveData, because firstPizza and secondPizza are not
     * reassigned by loadArguments in that mode.
     */
    fun getCurrentPizza(): Pizza? {
        return when {
            isChangingPizza -> selectedPizzaLiveData.value
            pizzaSlot == ProfileKeys.firstPizzaKey() -> firstPizza
            else -> secondPizza
        }
    }
    /**
     * calculatePrice returns a non-null Int, so the formatted amount is present whenever this is
     * called.
     */
    fun getPriceText(): String = "฿ ${getPrice()?.let { PriceFormatter.formatPrice(it) }}"

    fun getPrice(): Int? = calculatePrice()

    /**
     * On success the full list is narrowed to the pizza's default ingredient ids. Those instances
     * are marked default in place, so the published list shows them marked as well. A null result
     * skips all of this and publishes null.
     */
    private fun loadIngredients() {
        repository.loadIngredients({
            if (it != null) {
                val pizza = selectedPizzaLiveData.value
                val allowedIngredients = filterIngredientsByIds(it, pizza?.defaultIngredientIds)
                allowedIngredients.forEach { ingredient -> ingredient.setDefault() }
                setSelectedIngredients(allowedIngredients)
                ensureSelectedIngredients()
            }
            ingredientsLiveData.value = it
        }, ::handleError)
    }

    fun requestIngredients() {
        loadIngredients()
    }

    fun getIngredientsLiveData(): MutableLiveData<List<Ingredient>> {
        return ingredientsLiveData
    }

    fun getSauceListLiveData(): MutableLiveData<List<Sauce>> {
        return sauceListLiveData
    }

    fun getPizzaLiveData(): MutableLiveData<Pizza> {
        return selectedPizzaLiveData
    }

    fun getCrustLiveData(): MutableLiveData<Crust> = crustLiveData

    fun getDipSauce(): Sauce? = dipSauce

    fun getSizeLiveData(): MutableLiveData<PizzaSize> {
        return sizeLiveData
    }

    fun getMaxBrandLimitEvent(): SingleLiveEvent<Any> {
        return maxBrandLimitEvent
    }

    fun getNoMultiStoreEvent(): SingleLiveEvent<Any> {
        return noMultiStoreEvent
    }

    fun getRepository() = repository

    /**
     * Only medium and large sizes have crusts here. Among crusts of that size it prefers the one
     * with the selected crust's id, else the first of that size. Example: size LARGE, crusts [M1,
     * L1, L2], selected L2 gives L2; selected M1 gives L1.
     */
    fun getSelectedCrust(): Crust? {
        val pizzaSize: String = when (sizeLiveData.value) {
            PizzaSize.MEDIUM -> PizzaSize.MEDIUM.sizeName
            PizzaSize.LARGE -> PizzaSize.LARGE.sizeName
            else -> return null
        }
        return selectedPizzaLiveData.value?.crusts?.filter {
            it.size == pizzaSize
        }?.firstOrNull { crust ->
            crust.id == selectedPizzaLiveData.value?.selectedCrust?.id
        } ?: selectedPizzaLiveData.value?.crusts?.firstOrNull { it.size == pizzaSize }
    }

    /**
     * Returns null when position is not below the number of crusts for the current size.
     */
    fun getCrustAt(position: Int): Crust? {
        return getCrustsForSize()?.takeIf { it.size > position }?.get(position)
    }

    /**
     * Same size filter as getSelectedCrust, and also drops crusts not available when
     * isAvailableInPizzaStylePan is asked with false.
     */
    fun getCrustsForSize(): List<Crust>? {
        val pizzaSize: String = when (sizeLiveData.value) {
            PizzaSize.MEDIUM -> PizzaSize.MEDIUM.sizeName
            PizzaSize.LARGE -> PizzaSize.LARGE.sizeName
            else -> return null
        }
        return selectedPizzaLiveData.value?.crusts?.filter {
            it.size == pizzaSize
        }?.filter {
            it.isAvailableInPizzaStylePan(false)
        }
    }

    fun hasMediumCrusts(): Boolean =
            selectedPizzaLiveData.value?.crusts?.any { it.size == PizzaSize.MEDIUM.sizeName }
                    ?: false

    fun hasLargeCrusts(): Boolean =
            selectedPizzaLiveData.value?.crusts?.any { it.size == PizzaSize.LARGE.sizeName }
                    ?: false

    fun getSelectedSticker(): StickerCategory? = getCurrentPizza()?.selectedSticker

    fun selectSticker(stickerCategory: StickerCategory?) {
        val pizza = getCurrentPizza() ?: return
        stickerCategory?.categoryId = stickerCategory?.id
        stickerCategory?.stickerId = stickerCategory?.stickers?.firstOrNull { it.isSelected }?.id
        pizza.selectedSticker = stickerCategory
    }

    /**
     * Matches a crust by the selected crust's crustAndSizeId, or by defaultCrustId when no crust
     * is selected, and maps its size name. Without a match it checks sizes in the order medium,
     * small, large and falls back to medium. Example: crusts only small and large with no match
     * gives SMALL.
     */
    fun getSelectedSize(): PizzaSize {
        val currentSize = selectedPizzaLiveData.value?.let { pizza ->
            pizza.crusts?.firstOrNull {
                it.crustAndSizeId ==
                        (pizza.selectedCrust?.crustAndSizeId ?: pizza.defaultCrustId)
            }?.size?.let {
                PizzaSize.fromName(it)
            }
        }
        if (currentSize != null) return currentSize
        val pizza = selectedPizzaLiveData.value
        return when {
            pizza?.crusts?.any {
                it.size == PizzaSize.MEDIUM.sizeName
            } == true -> PizzaSize.MEDIUM
            pizza?.crusts?.any {
                it.size == PizzaSize.SMALL.sizeName
            } == true -> PizzaSize.SMALL
            pizza?.crusts?.any {
                it.size == PizzaSize.LARGE.sizeName
            } == true -> PizzaSize.LARGE
            else -> PizzaSize.MEDIUM
        }
    }

    fun isCustomizable(): Boolean = selectedPizzaLiveData.value?.customizeEligable ?: false

    /**
     * For a customizable pizza only ingredients listed on the selected crust are kept, so with no
     * selected crust the list is empty. Both branches drop entries whose amount is zero or less.
     */
    fun getDisplayIngredients(): List<Ingredient> {
        return if (isCustomizable()) {
            selectedPizzaLiveData.value?.selectedIngredients?.filter {
                selectedPizzaLiveData.value?.selectedCrust?.ingredientIds?.contains(it.id) == true &&
                        it.amount > 0
            }.orEmpty()
        } else {
            selectedPizzaLiveData.value?.selectedIngredients.orEmpty()
        }.filter { it.amount > 0 }
    }

    /**
     * The global hold brackets the repository call, and finally releases it even if the call
     * throws. A non-empty cache skips the network call.
     */
    fun loadDipSauces(availableDipSauceIds: List<Int>) {
        GlobalResourceHolder.acquireGlobal()
        try {
            if (sauces.isEmpty()) {
                repository.loadSauceList({
                    if (it != null) {
                        sauces.addAll(it)
                        updateDipSauces(availableDipSauceIds)
                    }
                }, ::handleError)
            } else {
                updateDipSauces(availableDipSauceIds)
            }
        } finally {
            GlobalResourceHolder.releaseGlobal()
        }
    }

    /**
     * Null or empty ids clear the options and the chosen dip sauce. Otherwise the cache is
     * filtered and deduplicated by id, keeping cache order rather than id order. Example: cache
     * ids [3, 5, 7], allowed [7, 3], nothing selected, crust default 7 gives [3, 7] and index 1.
     */
    fun updateDipSauces(dipSauceIds: List<Int>?) {
        if (dipSauceIds.isNullOrEmpty()) {
            dipSauceOptionsLiveData.value = Pair(-1, arrayListOf())
            clearDipSauce()
            return
        }

        val filteredSauces = sauces
            .filter { sauce -> dipSauceIds.contains(sauce.id) }
            .distinctBy { it.id }

        val selectedId = dipSauce?.id
        val defaultId = defaultDipSauceId()
        val selectedIndex = indexOfSauce(selectedId, defaultId, filteredSauces)

        dipSauceOptionsLiveData.value = Pair(selectedIndex, filteredSauces)
        // Re-selecting by index keeps dipSauce and the current pizza in step with the published
        // options.
        selectDipSauce(selectedIndex)
    }

    fun getSauces(): ArrayList<Sauce> = sauces

    fun getDipSauceOptionsLiveData(): MutableLiveData<Pair<Int, List<Sauce>>> =
        dipSauceOptionsLiveData

    fun getStickerCategories(): List<StickerCategory>? {
        val pizza = getCurrentPizza() ?: return emptyList()
        return pizza.stickerCategories
    }

    fun isRepositoryReady(): Boolean = repository.isAvailable()

    fun getSource(): Source? = source

    fun getPizzaSlot(): String = pizzaSlot

    fun setPizzaSlot(pizzaSlot: String) {
        this.pizzaSlot = pizzaSlot
    }

    fun getPizzaIndex(): Int = pizzaIndex

    /**
     * Fills in the default sauce only when the pizza has none selected, so an earlier choice
     * survives a reload. The list is published even when it is null.
     */
    fun fetchSauces() {
        repository.loadSauces({ sauces ->
            if (selectedPizzaLiveData.value?.selectedSauce == null && sauces != null) {
                val defaultSauce = sauces.firstOrNull {
                    it.id == selectedPizzaLiveData.value?.defaultSauceId
                }
                defaultSauce?.let {
                    selectedPizzaLiveData.value?.selectedSauce = it
                }
            }
            sauceListLiveData.value = sauces
        }, { handleError(it) })
    }

    /**
     * Runs after setSelectedIngredients in loadIngredients, so the pizza gets the freshly built
     * default list only when its own is null.
     */
    private fun ensureSelectedIngredients() {
        val pizzaSelectedIngredients = selectedPizzaLiveData.value?.selectedIngredients
        if (pizzaSelectedIngredients == null) {
            selectedPizzaLiveData.value?.selectedIngredients = selectedIngredients
        }
    }

    private fun calculatePrice(): Int {
        val crustPrice = getCrustPrice()
        var totalPrice = crustPrice
        totalPrice += calculateIngredientsPrice()
        return totalPrice
    }

    fun getCrustPrice(): Int = crustLiveData.value?.price ?: 0

    /**
     * Sizes other than medium and large cost nothing extra. Example: medium price 20 with amount 2
     * costs 20 when default and 40 otherwise, because one portion of a default is not charged.
     */
    private fun calculateIngredientsPrice(): Int {
        val ingredients = selectedPizzaLiveData.value?.selectedIngredients ?: return 0
        val size = sizeLiveData.value

        if (size != PizzaSize.MEDIUM && size != PizzaSize.LARGE) return 0

        return ingredients.sumOf { ingredient ->
            val pricePerUnit = when (size) {
                PizzaSize.MEDIUM -> ingredient.mediumPrice
                PizzaSize.LARGE -> ingredient.largePrice
                else -> 0
            }
            // The first portion of a default ingredient is free
            val amount = when {
                ingredient.isDefault -> maxOf(ingredient.amount - 1, 0)
                else -> ingredient.amount
            }
            val total = pricePerUnit * amount
            total
        }
    }

    /**
     * Clears both the local copy and the one stored on the current pizza so the two do not
     * diverge.
     */
    fun clearDipSauce() {
        dipSauce = null
        getCurrentPizza()?.selectedDipSauce = null
    }

    fun setDipSauce(dipSauce: Sauce?) {
        this.dipSauce = dipSauce
    }

    private fun defaultDipSauceId(): Int? = crustLiveData.value?.defaultDipSauceId

    /**
     * The index must lie inside the published options. Nothing happens when there are none.
     */
    fun selectDipSauce(index: Int) {
        val options = dipSauceOptionsLiveData.value?.second
        if (options.isNullOrEmpty()) return
        setDipSauce(options[index])
        getCurrentPizza()?.selectedDipSauce = dipSauce
    }

    /**
     * Replaces the pizza's ingredients with only those whose id is in the list, so all others are
     * dropped. Only entries with amount above 1 are marked default. A pizza with null ingredients
     * keeps null.
     */
    fun applyIngredientDefaults(defaultIngredientIds: List<Int>?) {
        if (defaultIngredientIds == null) return
        val pizza = selectedPizzaLiveData.value ?: return
        val availableIngredients = selectedPizzaLiveData.value?.selectedIngredients?.filter {
            defaultIngredientIds.contains(it.id)
        }?.let { ArrayList(it) }
        availableIngredients?.forEach { ingredient ->
            if (ingredient.amount > 1) {
                ingredient.setDefault()
            }
        }
        pizza.selectedIngredients = availableIngredients
    }

    /**
     * The pizzas and the change flag are read before the branch because the branch depends on
     * them. In change mode the slot is left as it was.
     */
    fun loadArguments(arguments: Bundle) {
        setFirstPizza(arguments.getParcelable(ProfileKeys.firstPizzaKey()))
        setSecondPizza(arguments.getParcelable(ProfileKeys.secondPizzaKey()))
        setChangingPizza(arguments.getBoolean(ProfileKeys.isChangingPizzaKey(), false))
        source = arguments.getSerializable(OrderKeys.sourceKey()) as Source?
        if (isChangingPizza) {
            selectedPizzaLiveData.value = arguments.getParcelable("pizza")
        } else if (secondPizza == null) {
            selectedPizzaLiveData.value = firstPizza
            pizzaSlot = ProfileKeys.firstPizzaKey()
        } else {
            selectedPizzaLiveData.value = secondPizza
            pizzaSlot = ProfileKeys.secondPizzaKey()
        }
    }

    fun setSecondPizza(secondPizza: Pizza?) {
        this.secondPizza = secondPizza
    }

    fun setRepositoryFlag(showProgressBar: Boolean) {
        repository.setProgressVisible(showProgressBar)
    }

    fun cancelRequests() {
        repository.refresh()
    }

    /**
     * Tracks the second pizza when present, otherwise the first. A renamed copy is sent so the
     * stored pizza keeps its own name.
     */
    fun trackAddToCart(itemMenu: String?, datasIndex: Int) {
        if (datasIndex != DEFAULT_PIZZA_INDEX) {
            pizzaIndex = datasIndex
        }
        if(secondPizza != null){
            calnoRixEventTracker.trackPizzaItem(itemMenu, createBogoCopy(secondPizza!!), datasIndex)
        }else if(firstPizza != null){
            calnoRixEventTracker.trackPizzaItem(itemMenu, createBogoCopy(firstPizza!!), datasIndex)
        }
    }

    /**
     * Only acts on the second slot, and only when both pizzas exist. Each pizza is set to quantity
     * 1 and the set to 1 before calculateSetPrice runs.
     */
    fun addBogoPizzaToCart(categoryName: String, brandName: String, datasIndex: Int) {
        if (pizzaSlot == ProfileKeys.secondPizzaKey()) {
            val selPizza = selectedPizzaLiveData.value ?: return
            val firstPizza = getFirstPizza() ?: return
            firstPizza.quantity = 1
            selPizza.quantity = 1
            val bogoPizza = BogoPizza(firstPizza, selPizza, 1)
            bogoPizza.calculateSetPrice()
            bogoPizza.source = getSource()
            repository.addBogoPizzaToCart(bogoPizza, getPizzaIndex(), categoryName, brandName, datasIndex)
        }
    }

    fun setSelectedIngredients(list: ArrayList<Ingredient>) {
        selectedIngredients = list
    }

    /**
     * The use case returns whether adding is allowed and why. Refusal states other than the two
     * handled fire no event but still return false.
     */
    fun canAddToCart(): Boolean {
        val result = isAddProductToCartUseCase.invoke(selectedPizzaLiveData.value?.brandId)
        if (!result.first) {
            when (result.second) {
                AddToCartState.NOT_MULTI_STORE_ITEM -> noMultiStoreEvent.call()
                AddToCartState.MAX_BRAND_LIMIT -> maxBrandLimitEvent.call()
                else -> Unit
            }
            return false
        }
        return true
    }

    fun hasStickerCategories(): Boolean = !getStickerCategories().isNullOrEmpty()

    /**
     * Deselects every category and resets the chosen sticker to the default category, meaning the
     * default-marked one with no stickers, with no sticker id.
     */
    fun clearStickerSelection() {
        val pizza = getCurrentPizza() ?: return
        // Default category is the one marked default that has no stickers
        val defaultCategoryId = getStickerCategories()
            ?.firstOrNull {
                it.isDefault == true && it.stickers.isNullOrEmpty()
            }?.id
        getStickerCategories()?.onEach { it.isSelected = false }
        pizza.selectedSticker?.apply {
            categoryId = defaultCategoryId
            stickerId = null
            stickers?.onEach { it.isSelected = false }
        }
    }

    /**
     * Acts only when no sticker is chosen. Without a default category the id falls back to
     * DEFAULT_ID while categoryId stays null.
     */
    fun ensureDefaultSticker() {
        val pizza = getCurrentPizza() ?: return
        val defaultSticker = getStickerCategories()
            ?.firstOrNull {
                it.isDefault == true && it.stickers.isNullOrEmpty()
            }

        if (pizza.selectedSticker == null) {
            pizza.selectedSticker = StickerCategory(
                defaultSticker?.id ?: DEFAULT_ID,
                defaultSticker?.name,
                imageUrl = null, isDefault = null, stickers = null,
                categoryId = defaultSticker?.id,
                stickerId = null
            )
        }
    }

    private fun createBogoCopy(pizza: Pizza): Pizza {
        return pizza.copy(name = "${pizza.name} - BOGO")
    }

    /**
     * A selected id takes precedence over the default. A selected id missing from the list gives
     * 0, not the default's index.
     */
    private fun indexOfSauce(selectedId: Int?, defaultId: Int?, newSauces: List<Sauce>): Int {
        return when {
            selectedId == null -> {
                defaultId?.let { id ->
                    val index = newSauces.indexOfFirst { it.id == id }
                    if (index >= 0) index else 0
                } ?: 0
            }
            else -> {
                val index = newSauces.indexOfFirst { it.id == selectedId }
                if (index >= 0) index else 0
            }
        }
    }

    /**
     * Null ids give an empty list rather than every ingredient.
     */
    private fun filterIngredientsByIds(
        ingredients: List<Ingredient>,
        ids: List<Int>?
    ): ArrayList<Ingredient> {
        if (ids == null) return arrayListOf()
        return ArrayList(ingredients.filter { ingredient -> ids.contains(ingredient.id) })
    }

    companion object {
        private const val DEFAULT_ID = 0
        /**
         * Marks a pizza index that was not supplied; trackAddToCart leaves pizzaIndex unchanged
         * for it.
         */
        private const val DEFAULT_PIZZA_INDEX = -1
    }
}
