package com.lanlenia.android.bogo.calnorix

import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.retrofit.ErrorResponse

interface BogoCalnoRixContract {

    fun initialize()

    /**
     * Loaders return no value and report results only through the success or error callback.
     */
    fun loadIngredients(onSuccess: (List<Ingredient>) -> Unit,
                        onError: (ErrorResponse?) -> Unit)

    fun isDataLoaded(): Boolean

    fun loadPizzas(onSuccess: (List<Pizza>) -> Unit,
                   onError: (ErrorResponse?) -> Unit)

    /**
     * position, brandAlias, brandName and categoryId match the extras that the activity reads and
     * passes on.
     */
    fun addBogoPizzaToCart(pizza: BogoPizza, position: Int, brandAlias: String?, brandName: String?, categoryId:Int)

    fun loadSauces(onSuccess: (List<Sauce>) -> Unit,
                   onError: (ErrorResponse?) -> Unit)

    fun loadSauceOptions(onSuccess: (List<Sauce>) -> Unit,
                         onError: (ErrorResponse?) -> Unit)

    fun isProgressVisible(): Boolean

    fun setProgressVisible(visible: Boolean)

}
