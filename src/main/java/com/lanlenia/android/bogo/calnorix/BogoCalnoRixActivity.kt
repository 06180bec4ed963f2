/*
 * Hosts the pizza option screen. On first creation it reads the pizzas, BOGO flag, source, brand
 * and category values from the launching intent's extras and puts a BogoCalnoRixFragment built
 * from them into the fragment container. When the activity is recreated with saved state, it adds
 * no fragment and leaves restoration to the framework. Back presses run the default handling and
 * then play a slide-out transition.
 */
package com.lanlenia.android.bogo.calnorix

import android.os.Bundle
import app.common.OrderKeys
import app.common.PizzaKeys
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.base.BaseActivity
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.pizza.Pizza
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.replaceFragment
import app.ui4.setActionBarEnabled
import app.ui4.slideOutTransition

/**
 * A simple [BaseActivity] subclass.
 */
@AndroidEntryPoint
class BogoCalnoRixActivity : Hilt_BogoCalnoRixActivity() {

    /**
     * The default back handling runs first, and the slide-out transition is applied after it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        slideOutTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        this.setUpToolbar()
        this.title = getString(R.string.title_pizza_option)
        setActionBarEnabled(true)

        // The fragment is built only on first creation, so recreation does not stack a second copy
        // over the one the FragmentManager restores.
        if (savedInstanceState == null) {
            val intent = intent
            // If the intent or its extras are null, no fragment is added and the container stays
            // empty.
            if (intent != null) {
                val extras = intent.extras
                if (extras != null) {
                    val pizza = extras.getParcelable<Pizza>(PizzaKeys.getPizzaKey())
                    val pizzaBogo = extras.getParcelable<Pizza>(PizzaKeys.getBogoPizzaKey())
                    val isBogo = extras.getBoolean(PizzaKeys.getIsBogoKey(), false)
                    // This second pizza is read under the literal key "pizza", separately from the
                    // PizzaKeys entries above.
                    val pizzaSecond = extras.getParcelable<Pizza>("pizza")
                    // When no source index was passed, it defaults to -1.
                    val index = extras.getInt(
                        OrderKeys.getSourceIndexKey(),
                        -1
                    )
                    val source = extras.getSerializable(OrderKeys.getSourceKey()) as Source?
                    val brandAlias = extras.getString("brand_alias")
                    val brandName = extras.getString("brand_name")
                    // A missing category_id reads as 0, and a missing position also reads as 0.
                    val categoryId = extras.getInt("category_id")
                    val categoryName = extras.getString("category_name")
                    val position = extras.getInt("position", 0)
                    replaceFragment(BogoCalnoRixFragment.newInstance(
                            pizza,
                            pizzaBogo,
                            isBogo,
                            pizzaSecond,
                            index,
                            source,
                            brandAlias,
                            brandName,
                            categoryId,
                            categoryName,
                            position
                        ),
                        R.id.fragment_container,
                        false
                    )
                }
            }
        }
    }
}
