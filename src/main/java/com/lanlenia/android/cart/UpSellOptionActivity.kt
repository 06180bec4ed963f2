/*
 * Opens a product list for one category and brand in a fragment container. The toolbar's up arrow
 * is replaced with a close icon, and a slide-out animation plays when the user goes back.
 */
package com.lanlenia.android.cart

import android.os.Bundle
import app.ui4.addFragment
import app.ui4.getIntExtra
import app.ui4.slideOutTransition
import app.common.PaymentKeys
import app.resources3.ViewIds
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.menucategory.ProductListFragment
import ui.extensions.setVisible

class UpSellOptionActivity : Hilt_UpSellOptionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }

        title = getString(R.string.label_menu)
        // The fragment is only added on a fresh start; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            addFragment(
                ProductListFragment.newInstance(
                    getIntExtra(PaymentKeys.categoryIdKey()) ?: 0, getIntExtra(PaymentKeys.brandIdKey()) ?: 0
                ),
                R.id.fragment_container
            )
        }
        // Runs on every creation, including recreation, so the background image is shown each
        // time.
        findViewById<PizzaImageView>(ViewIds.imageBackground).setVisible()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after the default back handling so that leaving uses the slide-out transition.
        slideOutTransition()
    }
}
