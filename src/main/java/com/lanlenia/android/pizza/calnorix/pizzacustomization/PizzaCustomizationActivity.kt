/*
 * Hosts the pizza customization screen: on first creation it reads a Pizza plus its pricing,
 * promotion, crust and size options from the launching intent's extras and installs a
 * PizzaCustomizationFragment built from them into the fragment container. The companion's keys are
 * the extras contract that callers use when building the intent. On recreation the saved state is
 * non-null, so no fragment is added and the one restored by the framework stays in place.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.pizza.Pizza
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.setActionBarEnabled
import app.ui4.replaceFragment

@AndroidEntryPoint
class PizzaCustomizationActivity : Hilt_PizzaCustomizationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setActionBarEnabled(true)
        // Runs only on first creation; a recreated activity skips this block so a second fragment
        // is not stacked over the restored one.
        savedInstanceState ?: run {
            intent.extras?.run {
                // Without a Pizza extra the block returns early, leaving the default title and an
                // empty container.
                val pizza = getParcelable<Pizza>(PIZZA) ?: return@run
                title = pizza.name
                this@PizzaCustomizationActivity.replaceFragment(
                    PizzaCustomizationFragment.newInstance(
                        pizzaPrice = getInt(PIZZA_PRICE),
                        pizzaAmount = getInt(PIZZA_AMOUNT),
                        promotionId = getInt(PROMOTION_ID),
                        minimumPrice = getInt(PROMOTION_MIN_PRICE),
                        promotionChanged = getBoolean(PROMOTION_CHANGED, false),
                        pizza = pizza,
                        ingredients = getParcelableArrayList(INGREDIENT),
                        isFullPan = getBoolean(IS_FULL_PAN, true),
                        selectedCrustIndex = getInt(SELECTION_ID),
                        baseHalfAndHalfId = getInt(BASE_PIZZA_HALF_AND_HALF_ID),
                        baseHalfAndHalfPrice = getInt(BASE_PIZZA_HALF_AND_HALF_PRICE),
                        isNyPizza = getBoolean(IS_NY_PIZZA),
                        selectedPizzaSize = PizzaSize.fromName(
                            getString(
                                SELECTED_PIZZA_SIZE,
                                PizzaSize.MEDIUM.code
                            )
                        ),
                        toppingCrustSizeId = getInt(TOPPING_CRUST_SIZE_ID)
                    ),
                    R.id.fragment_container,
                    false
                )
            }
        }
    }

    /**
     * The same key strings must be used when filling the intent, or the matching values silently
     * take the defaults above.
     */
    companion object {
        private const val TOPPING_CRUST_SIZE_ID = "topping_crust_size_id"
        const val PIZZA = "pizza"
        const val PROMOTION_ID = "promotionId"
        const val PIZZA_PRICE = "pizza_price"
        const val PIZZA_AMOUNT = "pizza_amount"
        const val PROMOTION_CHANGED = "promotionChanged"
        const val PROMOTION_MIN_PRICE = "minimum_price"
        const val INGREDIENT = "ingredient"
        const val IS_FULL_PAN = "isFullPan"
        const val SELECTION_ID = "selection_id"
        const val BASE_PIZZA_HALF_AND_HALF_PRICE = "base_pizza_half_and_half_price"
        const val BASE_PIZZA_HALF_AND_HALF_ID = "base_pizza_half_and_half_id"
        const val IS_NY_PIZZA = "is_ny_pizza"
        const val SELECTED_PIZZA_SIZE = "selected_pizza_size"
    }
}
