/*
 * Holds the pizza list loaded from the repository, the pizza passed in the arguments and the
 * change-mode flag. It exposes position-based getters for the grid, and these return defaults
 * while the list is not yet loaded.
 */
package com.lanlenia.android.bogo.calnorix.pizzatopping

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixContract
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.ScopeProvider
import com.minorfoodgroup.one1112.one.R
import app.common.ProfileKeys
import viewmodel.BaseViewModel

class BogoPizzaToppingViewModel(
    private val repository: BogoCalnoRixContract,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    private var selectedPizza: Pizza? = null
    private var changeMode = false

    /**
     * This stays null until the repository's success callback sets it, and the fragment ignores
     * null.
     */
    private val pizzas = MutableLiveData<List<Pizza>>()

    fun getPizzas() = pizzas

    /**
     * This must be called before isChangeMode, getTitleRes or getSelectedPizza give meaningful
     * values.
     */
    fun loadArguments(arguments: Bundle) {
        selectedPizza = arguments.getParcelable(ProfileKeys.keyPizza())
        changeMode = arguments.getBoolean(ProfileKeys.keyChangeMode(), false)
    }

    fun loadPizzas() {
        // Only set to true here; the fragment hides the progress bar itself when a non-null list
        // arrives.
        isLoading.value = true
        repository.loadPizzas({ this.pizzas.value = it }, this::handleError)
    }

    /**
     * Returns 0 before the list loads.
     */
    fun getPizzaCount(): Int = getPizzas().value?.count() ?: 0
    fun getNameAt(position: Int): String = getPizzas().value?.get(position)?.name ?: ""
    fun getImageUrlAt(position: Int): String = getPizzas().value?.get(position)?.imageUrl ?: ""
    /**
     * Unlike the getters above, a missing list or price yields the text "null" rather than an
     * empty string.
     */
    fun getPriceAt(position: Int): String = getPizzas().value?.get(position)?.defaultPrice.toString()
    fun getSelectedPizza(): Pizza? = selectedPizza
    fun isChangeMode(): Boolean = changeMode
    /**
     * Takes the first crust whose size equals the MEDIUM value. If crusts is null or has no medium
     * crust, the previous selectedCrust is replaced with null.
     */
    fun selectMediumCrust(pizza: Pizza) {
        pizza.selectedCrust = pizza.crusts?.firstOrNull { it.size == PizzaSize.MEDIUM.value }
    }

    fun getTitleRes(): Int = if (changeMode) {
        R.string.bogo_title_change_topping
    } else {
        R.string.bogo_title_second_topping
    }
}
