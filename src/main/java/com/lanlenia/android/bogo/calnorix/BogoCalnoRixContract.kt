/*
 * Declares the operations the BOGO pizza screen relies on. It covers callback-based loading of
 * ingredients, pizzas and sauces, refreshing, loading and availability queries, progress
 * visibility, and adding a BogoPizza to the cart.
 */
package com.lanlenia.android.bogo.calnorix

import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.retrofit.ErrorResponse

interface BogoCalnoRixContract {

    fun refresh()

    /**
     * Each loader reports either a list, which may be null, through onSuccess, or an
     * ErrorResponse, which may also be null, through onError.
     */
    fun loadIngredients(onSuccess: (List<Ingredient>?) -> Unit,
                        onError: (ErrorResponse?) -> Unit)

    fun isLoading(): Boolean

    fun loadPizzas(onSuccess: (List<Pizza>?) -> Unit,
                   onError: (ErrorResponse?) -> Unit)

    /**
     * Along with the pizza, the cart entry carries the list position, brand alias and name, and
     * category id.
     */
    fun addBogoPizzaToCart(pizza: BogoPizza, position: Int, brandAlias: String, brandName: String, categoryId:Int)

    fun loadSauces(onSuccess: (List<Sauce>?) -> Unit,
                   onError: (ErrorResponse?) -> Unit)

    fun loadSauceList(onSuccess: (List<Sauce>?) -> Unit,
                         onError: (ErrorResponse?) -> Unit)

    fun isAvailable(): Boolean

    fun setProgressVisible(visible: Boolean)

}
