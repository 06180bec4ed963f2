/*
 * Holds the state of one pizza being customized: price inputs, the chosen sauce and crust, and two
 * ingredient lists exposed as LiveData. loadSauces and loadIngredients fetch through MenuApi and
 * rely on pizza already holding a value, since their filtering and default selection read its
 * crust and default ids. selectedIngredients starts as the pizza's defaults and grows as amounts
 * are chosen, while allIngredients is the crust-filtered catalogue whose amounts
 * updateIngredientAmount keeps in step with it. Price fields are plain vars set by the caller, and
 * getFormattedPrice and hasMinimumIngredients both treat the first unit of a default ingredient as
 * free.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization

import android.app.Application
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.common.util.ScopeProvider
import app.pizza.menu.MenuApi
import app.resource.SingleLiveEvent
import app.util.refresh
import viewmodel.BaseViewModel
import kotlin.math.max

class PizzaCustomizationViewModel @Inject constructor(
    private val repository: MenuApi,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Crust or base price part of totalPrice; recalculateTotalPrice subtracts it before adding the
     * new crust price.
     */
    private var originalPrice = 0
    private var totalPrice = 0
    /**
     * Multiplies ingredients plus totalPrice in getFormattedPrice.
     */
    private var quantity = DEFAULT_QUANTITY

    private var defaultPizza: Pizza? = null

    private var isEdited = false
    private var isStandardPizza = true
    private var isPriceOverridden = false
    /**
     * Added once, outside the quantity multiplication, and only while isPriceOverridden is true.
     */
    private var extraPrice: Int? = null

    private val sauceLoading = MutableLiveData<Boolean>()
    private val ingredientLoading = MutableLiveData<Boolean>()

    private val sauces = MutableLiveData<List<Sauce>?>()

    private val allIngredients = MutableLiveData<MutableList<Ingredient>?>()
    private val selectedIngredients = MutableLiveData<MutableList<Ingredient>?>()

    private val pizza = MutableLiveData<Pizza?>()

    private var selectedSauceIndex = NOT_SELECTED_INDEX
    private var selectedSauceId = NONE_SELECTED_ID

    private val minAmountReachedEvent = SingleLiveEvent<Unit>()

    private var selectedCrustIndex = NONE_SELECTED_ID

    private var minToppingAmount = MIN_TOPPING_AMOUNT

    init {
        // Replaces the constant starting value, so the threshold used by hasMinimumIngredients is
        // whatever getCartCount returns.
        minToppingAmount = repository.getCartCount()
    }

    /**
     * A New York crust limits choices to the pizza's default ingredient ids, any other crust to
     * its own ingredientIds; with no pizza, no crust or a null id list every ingredient is
     * dropped.
     */
    private fun filterAvailableIngredients(ingredients: List<Ingredient>): List<Ingredient> {
        return ingredients.filter { ingredient ->
            pizza.value?.let {
                if (it.selectedCrust?.isNewYorkCrust == true) {
                    it.defaultIngredientIds?.contains(ingredient.id)
                } else {
                    it.selectedCrust?.ingredientIds?.contains(ingredient.id)
                }
            } ?: false
        }
    }

    fun getAllIngredients(): MutableLiveData<MutableList<Ingredient>?> {
        return allIngredients
    }

    fun getIngredientAmount(ingredientId: Int): Int {
        // Returns 0 for an ingredient that is not in the selection.
        return selectedIngredients.value?.find { it.id == ingredientId }?.amount ?: 0
    }

    /**
     * Comparing o2 against o1 puts default ingredients before extras; sortedWith is stable, so
     * order within each group is kept.
     */
    fun getChosenIngredients() = allIngredients.value?.filter { it.amount > 0 }
        ?.sortedWith { o1, o2 -> o2.isDefault.compareTo(o1.isDefault) }

    fun getMinAmountReachedEvent() = minAmountReachedEvent

    fun getPizza(): MutableLiveData<Pizza?> {
        return pizza
    }

    fun getTotalPrice(): Int {
        return totalPrice
    }

    fun getSelectedSauceId(): Int {
        return selectedSauceId
    }

    fun getSauces(): MutableLiveData<List<Sauce>?> {
        return sauces
    }

    fun getSelectedIngredients(): MutableLiveData<MutableList<Ingredient>?> {
        return selectedIngredients
    }

    fun findSelectedSauceIndex(): Int {
        return if (getPizza().value?.selectedSauce != null) {
            // indexOfFirst yields -1 when the selected sauce is not in the list; the default-index
            // fallback applies only when the sauce list itself is null.
            getSauces().value?.indexOfFirst { it.id == getPizza().value?.selectedSauce?.id }
                ?: findDefaultSauceIndex()
        } else {
            findDefaultSauceIndex()
        }
    }

    fun getPizzaSize(): PizzaSize {
        return pizza.value?.selectedSize ?: PizzaSize.MEDIUM
    }

    fun getSelectedCrustIndex(): Int {
        return selectedCrustIndex
    }

    // false only for a standard pizza without an overridden price
    fun hasCustomPricing() = !(isStandardPizza and !isPriceOverridden)

    /**
     * True only for a standard pizza whose price has been overridden.
     */
    fun isDefaultWithExtra() = isStandardPizza and isPriceOverridden

    fun isStandardPizza() = isStandardPizza

    fun getIngredientLoading(): MutableLiveData<Boolean> {
        return ingredientLoading
    }

    /**
     * The first unit of a default ingredient is not counted: a default at amount 3 counts 2 and an
     * extra at amount 2 counts 2, giving 4.
     */
    fun hasMinimumIngredients(): Boolean {
        var numIngredients = 0

        selectedIngredients.value?.forEach {
            numIngredients += if (it.isDefault) {
                max(it.amount - 1, 0)
            } else {
                it.amount
            }
        }

        return (numIngredients >= minToppingAmount).also {
            if (it) {
                // Fires on every call that meets the threshold, not only on the first crossing.
                minAmountReachedEvent.call()
            }
        }
    }

    fun isNewYorkCrustSelected() = pizza.value?.selectedCrust?.isNewYorkCrust == true

    fun getSauceLoading(): MutableLiveData<Boolean> {
        return sauceLoading
    }

    fun setSelectedCrustIndex(value: Int) {
        selectedCrustIndex = value
    }

    fun setSelectedSauceId(value: Int) {
        selectedSauceId = value
    }

    fun setSelectedSauceIndex(value: Int) {
        selectedSauceIndex = value
    }

    fun setTotalPrice(value: Int) {
        totalPrice = value
    }

    fun setExtraPrice(value: Int?) {
        extraPrice = value
    }

    fun setEdited(value: Boolean) {
        isEdited = value
    }

    fun setPriceOverridden(priceOverridden: Boolean) {
        isPriceOverridden = priceOverridden
    }

    fun isEdited() = isEdited

    /**
     * Does nothing while sauces or pizza is null; an index outside the sauce list throws.
     */
    fun selectSauceAt(index: Int) {
        sauces.value?.let { sauceList ->
            pizza.value?.let {
                it.selectedSauce = sauceList[index]
            }
        }
    }

    fun hasCustomSelection(): Boolean {
        return if (isStandardPizza) {
            isPriceOverridden
        } else {
            selectedSauceIndex != NOT_SELECTED_INDEX
        }
    }

    fun getSelectedSauceIndex() = selectedSauceIndex

    fun getOriginalPrice() = originalPrice

    fun getDefaultPizza() = defaultPizza

    fun setDefaultPizza(pizza: Pizza?) {
        defaultPizza = pizza
    }

    fun isPriceOverridden() = isPriceOverridden

    fun setOriginalPrice(originalPrice: Int) {
        this.originalPrice = originalPrice
    }

    fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }

    fun setStandardPizza(isStandardPizza: Boolean) {
        this.isStandardPizza = isStandardPizza
    }

    fun recalculateTotalPrice(updatePizza: Pizza) {
        pizza.value?.let { pizza ->
            pizza.selectedCrust?.let { crust ->
                val baseTotal = totalPrice - getOriginalPrice()
                // Mutates updatePizza so its crust matches the current crust and size id before
                // its price is read; defaultPizza is mutated the same way below.
                updatePizza.setSelectedCrustByCrustAndSizeId(crust.crustAndSizeId)
                val newPrice = baseTotal + (updatePizza.selectedCrust?.price ?: 0)
                val basePrice = getDefaultPizza()?.also {
                    it.setSelectedCrustByCrustAndSizeId(crust.crustAndSizeId)
                }?.selectedCrust?.price ?: 0

                setTotalPrice(newPrice + basePrice)
            } ?: run {
                val baseTotal = totalPrice - getOriginalPrice()
                val newPrice = baseTotal + (updatePizza.defaultPrice ?: 0)
                val basePrice = getDefaultPizza()?.defaultPrice ?: 0

                setTotalPrice(newPrice + basePrice)
            }
        }
    }

    fun updateIngredientAmount(ingredient: Ingredient, chosenAmount: Int) {
        // An existing entry has its amount updated in place; otherwise a copy with the chosen
        // amount is appended, so the caller's object is left unchanged.
        selectedIngredients.value?.find { it.id == ingredient.id }
            ?.let {
                it.amount = chosenAmount
            } ?: selectedIngredients.value?.add(ingredient.copy(amount = chosenAmount))

        selectedIngredients.refresh()

        // Mirrors the amount into the catalogue; an ingredient filtered out for the current crust
        // is not there and is skipped.
        allIngredients.value?.find { it.id == ingredient.id }?.amount = chosenAmount

        allIngredients.refresh()
    }

    /**
     * Ingredients set to 0 remain in the catalogue and are listed here, defaults first.
     */
    fun getRemovedIngredients() = allIngredients.value?.filter { it.amount == 0 }
        ?.sortedWith { o1, o2 -> o2.isDefault.compareTo(o1.isDefault) }

    fun getFormattedPrice(): String {
        // Each ingredient's size-dependent unit price times its counted units, with a default's
        // first unit free.
        val ingredientsPrice = selectedIngredients.value?.sumBy {
            it.getIngredientPrice(getPizzaSize(), isStandardPizza()) *
                if (it.isDefault) {
                    max(it.amount - 1, 0)
                } else {
                    it.amount
                }
        } ?: 0

        return if (isPriceOverridden()) {
            "\u0e3f ${((ingredientsPrice + totalPrice) * quantity) + (extraPrice ?: 0)}"
        } else {
            "\u0e3f ${(ingredientsPrice + totalPrice) * quantity}"
        }
    }

    fun loadSauces() {
        sauceLoading.value = true
        // When pizza has no value, this callback changes neither sauces nor sauceLoading.
        repository.fetchSauces({
            pizza.value?.let { pizza ->
                val availableSauceIds = pizza.selectedCrust?.availableSauceIds
                // A crust with its own sauce ids restricts the offered sauces to those ids.
                if (!availableSauceIds.isNullOrEmpty()) {
                    sauces.value = it?.filter { sauce ->
                        sauce.id in availableSauceIds
                    }
                    // A missing or disallowed selection is replaced by the crust's default sauce,
                    // looked up in the unfiltered list; it becomes null if that id is absent.
                    if (pizza.selectedSauce == null ||
                        pizza.selectedSauce?.id !in availableSauceIds
                    ) {
                        pizza.selectedSauce =
                            it?.find { sauce -> sauce.id == pizza.selectedCrust?.defaultSauceId }
                    }
                } else {
                    // Without crust restrictions the full list is offered, and the pizza's default
                    // sauce is chosen only when nothing is selected yet.
                    sauces.value = it
                    if (pizza.selectedSauce == null) {
                        it?.find { sauce -> sauce.id == pizza.defaultSauceId }?.also { sauce ->
                            pizza.selectedSauce = sauce
                        }
                    }
                }
                sauceLoading.value = false
            }
        }, {
            showError(it)
            sauceLoading.value = false
        })
    }

    fun loadIngredients() {
        ingredientLoading.value = true
        // A null result changes no list and only clears the loading flag.
        repository.fetchIngredients({ result ->
            result?.let {
                val defaultIngredientIds = pizza.value?.defaultIngredientIds

                // A null or empty list counts as the first load; a non-empty list takes the
                // restore branch.
                if (selectedIngredients.value.isNullOrEmpty()) {
                    // First load: the selection is the pizza's default ingredients taken from the
                    // full, unfiltered result, each at amount 1.
                    selectedIngredients.value = it.filter { ingredient ->
                        defaultIngredientIds?.contains(ingredient.id) == true
                    }.toMutableList().onEach { ingredient ->
                        ingredient.setDefault()
                        ingredient.amount = 1 // just one default
                    }

                    // filter keeps the same instances, so on this branch an ingredient present in
                    // both lists is one shared object.
                    allIngredients.value = filterAvailableIngredients(it).toMutableList().onEach { ingredient ->
                        if (defaultIngredientIds?.contains(ingredient.id) == true) {
                            ingredient.isDefault = true
                            ingredient.amount = 1 // just one default
                        }
                    }
                } else {
                    // Restore branch: default flags are recomputed and chosen amounts are copied
                    // back by id; unselected ingredients keep the amount the fetch returned.
                    allIngredients.value = filterAvailableIngredients(it).toMutableList().onEach { ingredient ->
                        ingredient.isDefault =
                            defaultIngredientIds?.contains(ingredient.id) == true

                        selectedIngredients.value?.find { alreadySelected ->
                            alreadySelected.id == ingredient.id
                        }?.let { alreadySelected ->
                            ingredient.amount = alreadySelected.amount
                        }
                    }
                }

                allIngredients.refresh()
            }
            ingredientLoading.value = false
        }, {
            showError(it)
            ingredientLoading.value = false
        })
    }

    /**
     * Returns 0 while sauces is null, and -1 when pizza is null or its default sauce is not in the
     * list.
     */
    fun findDefaultSauceIndex(): Int = sauces.value?.let { sauces ->
        pizza.value?.let { pizza ->
            sauces.indexOfFirst {
                it.id == pizza.defaultSauceId
            }
        } ?: NOT_SELECTED_INDEX
    } ?: 0

    companion object {
        /**
         * Only the starting value of minToppingAmount; init overwrites it before any use.
         */
        private const val MIN_TOPPING_AMOUNT = 7
        /**
         * Sentinel meaning no sauce has been picked; hasCustomSelection compares against it.
         */
        private const val NOT_SELECTED_INDEX = -1
        private const val DEFAULT_QUANTITY = 1
        private const val NONE_SELECTED_ID = -1
    }
}
