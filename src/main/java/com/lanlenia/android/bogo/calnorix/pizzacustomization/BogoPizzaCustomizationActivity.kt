/*
 * Hosts the pizza customization screen in a single fragment container with the action bar enabled
 * and the pizza's name as title. On first creation it builds BogoPizzaCustomizationFragment from
 * the "pizza", "pizza_price" and "ingredient" intent extras.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.pizza.Pizza
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.setActionBarEnabled
import app.ui4.replaceFragment

@AndroidEntryPoint
class BogoPizzaCustomizationActivity : Hilt_BogoPizzaCustomizationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setActionBarEnabled(true)

        intent?.extras?.apply {
            (get("pizza") as Pizza).apply {
                this@BogoPizzaCustomizationActivity.title = name

                // On recreation the framework restores the existing fragment, so adding another
                // here would stack a duplicate.
                if (savedInstanceState == null) {
                    BogoPizzaCustomizationFragment.newInstance(
                        this,
                        getInt("pizza_price"),
                        getParcelableArrayList("ingredient"),
                    )
                        .run {
                            this@BogoPizzaCustomizationActivity.replaceFragment(this, R.id.fragment_container, false)
                        }
                }
            }
        }
    }
}
