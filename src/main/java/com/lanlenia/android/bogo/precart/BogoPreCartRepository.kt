/*
 * Gives read access to the stored pizza config and puts a BogoPizza into the cart.
 */
package com.lanlenia.android.bogo.precart

import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.pizza.BogoPizza

interface BogoPreCartRepository {
    fun getConfig(): PizzaConfig?
    fun addToCart(bogoPizza: BogoPizza)
}
