/*
 * Holds the state of a pizza customization screen as LiveData: the pizza, the sauces and
 * ingredients loaded through the repository, and the user's edited ingredient amounts. loadSauces
 * and loadIngredients fill their lists through callbacks and take defaults from the current pizza,
 * so the pizza must be set before they run. updateIngredientAmount keeps the edited list and the
 * crust-filtered selected list in step. getTotalPrice and checkMinimumIngredients both skip the
 * first portion of each default ingredient.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization

import android.app.Application
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixContract
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.common.util.ScopeProvider
import app.resource.SingleLiveEvent
import kotlin.math.max
import app.util.refresh
import viewmodel.BaseViewModel

class BogoPizzaCustomizationViewModel @Inject constructor(
    private val repository: BogoCalnoRixContract,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Added once to the ingredient total before it is multiplied by quantity.
     */
    private var extraPrice = 0
    private var quantity: Int = 1
    private val loading = MutableLiveData<Boolean>()
    /**
     * Threshold that checkMinimumIngredients compares against the count of chargeable portions.
     */
    private var minimumIngredients: Int = 7
    private val event = SingleLiveEvent<Unit>()

    private val ingredientsLoading = MutableLiveData<Boolean>()
    private val sauces = MutableLiveData<List<Sauce>>()
    private val selectedIngredients = MutableLiveData<List<Ingredient>>()
    /**
     * Holds the defaults plus every ingredient the user has changed, whether or not the current
     * crust offers it.
     */
    private val editedIngredients = MutableLiveData<MutableList<Ingredient>>()
    private val pizza = MutableLiveData<Pizza>()

    private var canEditIngredients: Boolean = true

    fun isAvailable() = repository.isLoading()

    fun isEnabled() = canEditIngredients

    fun getIngredientsLoading(): MutableLiveData<Boolean> = ingredientsLoading

    fun getLoading(): MutableLiveData<Boolean> = loading

    fun getSauces(): MutableLiveData<List<Sauce>> = sauces

    fun getSelectedSize() = pizza.value?.selectedSize ?: PizzaSize.MEDIUM

    fun getPizza(): MutableLiveData<Pizza> = pizza

    fun isNewYorkCrust() = pizza.value?.selectedCrust?.isNewYorkCrust() == true

    fun setExtraPrice(price: Int) {
        extraPrice = price
    }

    fun getRemovedIngredients(): List<Ingredient>? {
        val ingredients = selectedIngredients.value ?: return null

        // Both comparators put defaults first, and the sort is stable, so the loaded order is kept
        // within each group.
        return ingredients.filter { it.amount == 0 }.sortedWith(DefaultIngredientComparator())
    }

    fun getAddedIngredients(): List<Ingredient>? {
        val ingredients = selectedIngredients.value ?: return null

        return ingredients.filter { it.amount > 0 }.sortedWith(DefaultIngredientOrderComparator())
    }

    private fun filterByCrust(ingredients: List<Ingredient>): List<Ingredient> {
        // With a New York crust only the pizza's default ingredients pass. Otherwise only ids
        // listed by the crust pass. With no pizza or crust, nothing passes.
        return ingredients.filter {
            val currentPizza = pizza.value
            if (currentPizza?.selectedCrust?.isNewYorkCrust() == true) {
                currentPizza.defaultIngredientIds?.contains(it.id) == true
            } else {
                currentPizza?.selectedCrust?.ingredientIds?.contains(it.id) == true
            }
        }
    }

    fun checkMinimumIngredients(): Boolean {
        // The first portion of a default is free. A default at amount 3 counts 2, one at 0 counts
        // 0 through max, and a non-default at 2 counts 2.
        val ingredients = editedIngredients.value?.sumBy { if (it.isDefault) max(it.amount - 1, 0) else it.amount } ?: 0

        val hasMinimumIngredients = ingredients >= minimumIngredients
        if (hasMinimumIngredients) {
            // The event fires only when the minimum is reached.
            event.call()
        }

        return hasMinimumIngredients
    }

    fun getSelectedIngredients(): MutableLiveData<List<Ingredient>> = selectedIngredients
    fun getEditedIngredients(): MutableLiveData<MutableList<Ingredient>> = editedIngredients

    fun setSelectedSauce(index: Int) {
        // The index must lie within the loaded sauces, or the lookup throws.
        sauces.value?.let { pizza.value?.selectedSauce = it[index] }
    }

    fun getDefaultSauceIndex(): Int {
        val sauces = sauces.value ?: return 0

        pizza.value?.defaultSauceId?.let { defaultSauceId ->
            for (i in sauces.indices) {
                if (sauces[i].id == defaultSauceId) {
                    return i
                }
            }
        }

        // Also reached when the pizza has no default sauce id or no loaded sauce matches it.
        return -1
    }

    fun getSelectedSauceIndex(): Int {
        // Falls back to the default index until both a selection and the sauce list exist. It
        // returns -1 if the selected sauce is not in the list.
        val selectedSauce = pizza.value?.selectedSauce ?: return getDefaultSauceIndex()
        val sauces = sauces.value ?: return getDefaultSauceIndex()
        return sauces.indexOfFirst { it.id == selectedSauce.id }
    }

    fun getEvent(): SingleLiveEvent<Unit> = event

    fun getIngredientAmount(ingredientId: Int): Int {

        val ingredients = getEditedIngredients().value ?: return 0

        return ingredients.firstOrNull { it.id == ingredientId }?.amount ?: 0
    }

    fun updateIngredientAmount(ingredient: Ingredient, newAmount: Int) {
        // add or update edited ingredient
        getEditedIngredients().value?.find { it.id == ingredient.id }?.run {
            amount = newAmount
        } ?: getEditedIngredients().value?.add(ingredient.copy(amount = newAmount))
        getEditedIngredients().refresh()

        // update selected ingredients
        getSelectedIngredients().value?.find { it.id == ingredient.id }?.run {
            amount = newAmount
        }
        getSelectedIngredients().refresh()
    }

    fun loadSauces() {
        loading.setValue(true)

        repository.loadSauces({ sauces ->
            this.sauces.setValue(sauces)
            loading.setValue(false)

            // A sauce the user has already chosen is kept; the default is applied only when none
            // is set.
            if (pizza.value?.selectedSauce == null) {
                this.sauces.value
                    ?.find { it.id == pizza.value?.defaultSauceId }
                    ?.apply {
                        pizza.value?.selectedSauce = this
                    }
            }
        }, {
            showError(it)
            loading.setValue(false)
        })
    }

    fun getTotalPrice(): String {
        var total = 0
        getEditedIngredients().value?.forEach {
            // Each ingredient's price is multiplied by its chargeable portions. For example, a
            // default priced 20 at amount 2 adds 20.
            total += it.getIngredientPrice(getSelectedSize(), isEnabled()) * (if (it.isDefault) max(it.amount - 1, 0) else it.amount)
        }

        // With an ingredient total of 40, extraPrice 100 and quantity 1, this yields "฿ 140".
        return "฿ ${(total + extraPrice) * quantity}"
    }

    fun loadIngredients() {
        ingredientsLoading.setValue(true)

        repository.loadIngredients({ ingredients ->

            // assign default ingredients
            ingredients?.let {
                val defaultIngredients = pizza.value?.defaultIngredientIds

                val editedIngredients = getEditedIngredients().value
                // A null or empty edited list counts as unedited; a non-empty one keeps its amounts.
                if (editedIngredients.isNullOrEmpty()) {
                    // nothing edited yet: start from the pizza's default ingredients
                    val defaults = ArrayList(ingredients.filter {
                        defaultIngredients?.contains(it.id) == true
                    }).onEach {
                        it.setDefault()
                        it.amount = 1
                    }
                    getEditedIngredients().setValue(defaults)

                    // These are the same Ingredient objects as in the defaults list, so a default
                    // offered by the crust is shared by both lists.
                    val selectedIngredients = ArrayList(filterByCrust(ingredients)).onEach { ingredient ->
                        if (defaultIngredients?.contains(ingredient.id) == true) {
                            ingredient.isDefault = true
                            ingredient.amount = 1
                        }
                    }
                    getSelectedIngredients().setValue(selectedIngredients)
                } else {
                    // keep the amounts already edited
                    val selectedIngredients = ArrayList(filterByCrust(ingredients)).onEach { ingredient ->
                        ingredient.isDefault = defaultIngredients?.contains(ingredient.id) == true
                        getEditedIngredients().value?.find { it.id == ingredient.id }?.apply {
                            ingredient.amount = amount
                        }
                    }

                    getSelectedIngredients().setValue(selectedIngredients)
                }
                getSelectedIngredients().refresh()
            }

            ingredientsLoading.setValue(false)
        }, {
            showError(it)
            ingredientsLoading.setValue(false)
        })
    }

    /**
     * compare(r, l) is negative when r is a default and l is not, so defaults sort first.
     */
    private class DefaultIngredientOrderComparator : java.util.Comparator<Ingredient> {
        override fun compare(r: Ingredient, l: Ingredient): Int {
            return l.isDefault.compareTo(r.isDefault)
        }
    }

    private class DefaultIngredientComparator : java.util.Comparator<Ingredient> {
        override fun compare(r: Ingredient, l: Ingredient): Int {
            return l.isDefault.compareTo(r.isDefault)
        }
    }
}
