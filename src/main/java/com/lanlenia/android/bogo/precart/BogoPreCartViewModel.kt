/*
 * Holds the buy-one-get-one set being reviewed before it is added to the cart, and answers
 * per-pizza queries by index for the adapter. The set must be supplied through setSelectedPizza
 * first; until then the getters return empty strings, 0 or false, and quantity defaults to 1.
 * Index 0 means the first pizza, 1 the second, and any other index falls back to the first.
 */
package com.lanlenia.android.bogo.precart

import android.app.Application
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.ScopeProvider
import viewmodel.BaseViewModel
import formatting.formatPrice

class BogoPreCartViewModel @Inject constructor(
    val repository: BogoPreCartRepository,
    application: Application,
    dispatchersProvider: ScopeProvider,
) : BaseViewModel(application, dispatchersProvider) {
    /**
     * The setters below change this object in place rather than replacing it, so observers of this
     * LiveData are not notified of those changes.
     */
    private val selectedPizza = MutableLiveData<BogoPizza>()
    val quantityLiveData = MutableLiveData<Int>()

    fun setSelectedPizza(bogoPizza: BogoPizza) {
        selectedPizza.value = bogoPizza
    }

    /**
     * If no set is held yet, only quantityLiveData is updated.
     */
    fun setQuantity(qty: Int) {
        selectedPizza.value?.quantity = qty
        this.quantityLiveData.value = qty
    }

    fun getQuantity(): Int = selectedPizza.value?.quantity ?: 1

    fun addToCart() {
        selectedPizza.value?.let {
            repository.addToCart(it)
        }
    }

    fun getFormattedPrice(): String
        = "\u0e3f " + (selectedPizza.value?.price ?: 0).formatPrice()

    fun setFirstPizza(pizza: Pizza?) {
        selectedPizza.value?.firstPizza = pizza
    }

    fun setSecondPizza(pizza: Pizza?) {
        selectedPizza.value?.secondPizza = pizza
    }

    fun getPizzaName(pos: Int): String { return when(pos) {
        0 -> selectedPizza.value?.firstPizza?.name ?: return ""
        1 -> selectedPizza.value?.secondPizza?.name ?: return ""
        else -> selectedPizza.value?.firstPizza?.name ?: return ""
    }}

    fun getPizza(pos: Int): Pizza? = when(pos) {
        0 -> selectedPizza.value?.firstPizza
        1 -> selectedPizza.value?.secondPizza
        else -> selectedPizza.value?.firstPizza
    }

    fun getPizzaImageUrl(pos: Int): String { return when(pos) {
        0 -> selectedPizza.value?.firstPizza?.imageUrl ?: return ""
        1 -> selectedPizza.value?.secondPizza?.imageUrl ?: return ""
        else -> selectedPizza.value?.firstPizza?.imageUrl ?: return ""
    }}

    fun getPizzaDescription(pos: Int): String { return when(pos) {
        0 -> selectedPizza.value?.firstPizza?.getPizzaDescription()?.toString() ?: return ""
        1 -> selectedPizza.value?.secondPizza?.getPizzaDescription()?.toString() ?: return ""
        else -> selectedPizza.value?.firstPizza?.getPizzaDescription()?.toString() ?: return ""
    }}

    fun getPizzaTotalPrice(pos: Int): Int = when(pos) {
        0 -> selectedPizza.value?.getFirstPizzaTotalPrice() ?: 0
        1 -> selectedPizza.value?.getSecondPizzaTotalPrice() ?: 0
        else -> selectedPizza.value?.getFirstPizzaTotalPrice() ?: 0
    }

    fun getIngredientsPrice(pos: Int): Int = when(pos) {
        0 -> selectedPizza.value?.firstPizzaIngredientsPrice ?: 0
        1 -> selectedPizza.value?.secondPizzaIngredientsPrice ?: 0
        else -> selectedPizza.value?.firstPizzaIngredientsPrice ?: 0
    }

    /**
     * The pizza with the lower or equal base price is the free one, and ties go to the first
     * pizza, so exactly one index is free. Base prices 299 and 299 give true for 0 and false for
     * 1, while 399 and 299 give false for 0 and true for 1. Comparing with true turns a missing
     * set into false.
     */
    fun isFreeItem(pos: Int): Boolean {
        return selectedPizza.value?.let {
            when (pos) {
                0 -> (it.getFirstPizzaBasePrice() <= it.getSecondPizzaBasePrice())
                1 -> (it.getFirstPizzaBasePrice() > it.getSecondPizzaBasePrice())
                else -> (it.getFirstPizzaBasePrice() <= it.getSecondPizzaBasePrice())
            }
        } == true
    }
    /**
     * Delegates to the held set and does nothing when no set is held.
     */
    fun recalculateSetPrice() {
        selectedPizza.value?.calculateSetPrice()
    }

    /**
     * Promotion texts come from the repository config and become empty strings when there is no
     * config.
     */
    fun getBogoDescriptionTitle(): String  = repository.getConfig()?.bogoDescriptionTitle ?: ""
    fun getBogoDescriptionImageUrl(): String  = repository.getConfig()?.bogoDescriptionImageUrl ?: ""
    fun getBogoDescriptionHeader(): String  = repository.getConfig()?.bogoDescriptionHeader ?: ""
    fun getBogoDescriptionDate(): String  = repository.getConfig()?.bogoDescriptionDate ?: ""
}
