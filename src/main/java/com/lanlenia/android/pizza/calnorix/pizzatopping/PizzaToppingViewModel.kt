/*
 * Holds the list shown on the pizza topping screen and answers per-row queries for it. The caller
 * sets the public id and mode fields, then calls loadItems. loadItems sets isLoading and branches
 * on changeToppingType to one of three menu fetches. Each success callback stores its result in
 * pizzas or hnhPizzas and clears isLoading. itemCount, nameAt, priceAt and imageUrlAt read
 * whichever list matches the same changeToppingType, so the mode must stay the same between
 * loading and reading.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.ChangeToppingType
import com.lanlenia.android.common.ChangeToppingType.PIZZA
import com.lanlenia.android.common.ChangeToppingType.PIZZA_HNH
import com.lanlenia.android.common.ChangeToppingType.PROMOTION_SET
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.PizzaSize.MEDIUM
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.util.ScopeProvider
import analytics.FirebaseEvents
import app.common.TrackingRoute
import viewmodel.BaseViewModel
import app.pizza.menu.MenuApi

class PizzaToppingViewModel(
    val repository: MenuApi,
    private val firebaseEventTracker: FirebaseEvents,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    val pizzas = MutableLiveData<List<Pizza>?>()
    val hnhPizzas = MutableLiveData<List<PizzaHnH>?>()
    var categoryId: Int? = null
    var pizzaId: Int? = null
    var promotionId: Int? = null
    var changeToppingType: ChangeToppingType = PIZZA
    var displayOnlyHalfAndHalfEligible: Boolean = false
    var isNyPizza: Boolean = false
    var crustAndSizeId: Int? = null

    /**
     * Requires categoryId; when it is null, no request is made.
     */
    private fun fetchPizzas() {
        categoryId?.let { categoryId ->
            repository.fetchPizzas(categoryId, isNyPizza, onReady = {
                if (displayOnlyHalfAndHalfEligible) {
                    // A null isHalfnHalfEligable counts as eligible, so only pizzas marked false
                    // are dropped. A null result stays null.
                    pizzas.value = it?.filter { it.isHalfnHalfEligable ?: true }
                } else {
                    pizzas.value = it
                }
                isLoading.value = false
            }, onError = ::handleError)
        }
    }

    private fun fetchHalfAndHalfPizzas() {
        pizzaId?.let {
            // pizzaId is required, while crustAndSizeId may be null and is passed through as is.
            repository.getHalfAndHalfPizzas(it, crustAndSizeId, onReady = {
                hnhPizzas.value = it
                isLoading.value = false
            }, onError = ::handleError)
        }
    }

    private fun fetchPromotionPizzas() {
        // Both ids must be set. The promotion result's pizzas list becomes the shared pizzas value
        // that PROMOTION_SET rows read.
        whenBothPresent(promotionId, pizzaId) { promotionId, pizzaId ->
            repository.getPromotionPizza(promotionId, pizzaId,
                onReady = {
                    pizzas.value = it?.pizzas
                    isLoading.value = false
                },
                onError = ::handleError
            )
        }
    }

    // Runs the block only when both values are non-null
    private fun <T1, T2, R> whenBothPresent(first: T1?, second: T2?, block: (T1, T2) -> R): R? {
        return if (first != null && second != null) block(first, second) else null
    }

    /**
     * PROMOTION_SET counts from pizzas, as PIZZA does. A list not yet loaded gives 0.
     */
    fun itemCount(): Int {
        return when (changeToppingType) {
            PIZZA -> pizzas.value?.size
            PIZZA_HNH -> hnhPizzas.value?.size
            PROMOTION_SET -> pizzas.value?.size
        } ?: 0
    }

    fun trackPizzaSelected(pizza: Pizza?) {
        // For a null pizza, the id becomes the text "null" in the route and the name falls back to
        // empty.
        val eventName = String.format(TrackingRoute.CHANGE_TOPPING.route, pizza?.itemId.toString())
        val params = HashMap<String, String>().apply {
            put("name", pizza?.name.orEmpty())
        }
        firebaseEventTracker.logEvent(eventName, params)
    }

    fun loadItems() {
        // Set before the fetch starts and cleared by that fetch's success callback; failures go to
        // handleError.
        isLoading.value = true

        when (changeToppingType) {
            PIZZA -> fetchPizzas()
            PIZZA_HNH -> fetchHalfAndHalfPizzas()
            PROMOTION_SET -> fetchPromotionPizzas()
        }
    }

    private fun resolveImageUrl(pizza: Pizza?): String? {

        // Prefers the topping image of the crust whose crustAndSizeId matches the current one.
        // With no match, or no topping image, it falls back to the pizza's own imageUrl.
        val imageUrl: String? = pizza?.crusts?.find { it.crustAndSizeId == crustAndSizeId }?.toppingImageUrl
            ?: pizza?.imageUrl

        return imageUrl
    }

    /**
     * get(position) throws for an index outside a loaded list. An unloaded list or a missing url
     * gives an empty string.
     */
    fun imageUrlAt(position: Int): String {
        return when (changeToppingType) {
            PIZZA -> {
                val node = pizzas.value?.get(position)
                resolveImageUrl(node)
            }
            PIZZA_HNH -> {
                val node = hnhPizzas.value?.get(position)?.rightPizza
                resolveImageUrl(node)
            }
            PROMOTION_SET -> {
                val node = pizzas.value?.get(position)
                resolveImageUrl(node)
            }
        } ?: ""
    }

    fun priceAt(position: Int): String {
        return when (changeToppingType) {
            // Default prices are shown as plain text, which reads "null" when missing. Promotion
            // prices get a plus sign, so a price of 50 shows as "+50".
            PIZZA -> pizzas.value?.get(position)?.defaultPrice.toString()
            PIZZA_HNH -> hnhPizzas.value?.get(position)?.rightPizza?.defaultPrice.toString()
            PROMOTION_SET -> "+${pizzas.value?.get(position)?.price}"
        }
    }

    fun nameAt(position: Int): String {
        return when (changeToppingType) {
            PIZZA -> pizzas.value?.get(position)?.name
            // Half-and-half rows take their name, price and image from the right pizza.
            PIZZA_HNH -> hnhPizzas.value?.get(position)?.rightPizza?.name
            PROMOTION_SET -> pizzas.value?.get(position)?.name
        } ?: ""
    }

    var pizzaSize: PizzaSize = MEDIUM
}
