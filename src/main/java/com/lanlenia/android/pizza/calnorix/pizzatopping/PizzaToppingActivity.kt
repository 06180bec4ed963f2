/*
 * Hosts the pizza topping selection screen. On first creation it sets up the container layout and
 * action bar, reads the launching intent's extras and puts a PizzaToppingFragment built from them
 * into the fragment container.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping

import android.os.Bundle
import app.ui4.replaceFragment
import app.ui4.setActionBarEnabled
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.ChangeToppingType
import com.lanlenia.android.common.ChangeToppingType.PIZZA
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.PizzaSize.MEDIUM
import dagger.hilt.android.AndroidEntryPoint
import app.common.BundleKey

/**
 * A dedicated Activity for pizza/topping selection [PizzaToppingFragment].
 */
@AndroidEntryPoint
class PizzaToppingActivity : Hilt_PizzaToppingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        title = getString(R.string.title_pizza_topping)
        setActionBarEnabled(true)

        // Only on a fresh start, so recreation does not add a second fragment. When the intent has
        // no extras, no fragment is added at all.
        if (savedInstanceState == null) {
            intent.extras?.let {
                // A missing key falls back to PIZZA's value, which is then turned back into a
                // ChangeToppingType.
                val changeToppingFor = it.getString("change_topping_for", PIZZA.value)

                // Missing ids default to -1 and missing flags to false. topping_crust_size_id has
                // no explicit default, so Bundle.getInt gives 0 for it.
                replaceFragment(
                    PizzaToppingFragment.newInstance(
                        ChangeToppingType.fromValue(changeToppingFor),
                        it.getInt(BundleKey.ORDER_POSITION.value, -1),
                        it.getInt("pizza_id", -1),
                        it.getInt("promotionId", -1),
                        it.getBoolean("should_display_only_half_and_half_eligible_pizza", false),
                        it.getBoolean("is_ny_pizza", false),
                        PizzaSize.fromValue(it.getString("selected_pizza_size", MEDIUM.value)),
                        it.getInt("topping_crust_size_id")
                    ),
                    R.id.fragment_container,
                    false
                )

            }
        }
    }
}
