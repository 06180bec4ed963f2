package com.lanlenia.android.cart

import android.os.Bundle
import activities.addFragment
import activities.getIntExtra
import activities.navigateBack
import app.common.PaymentKeys
import resources.ViewIds
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.menucategory.ProductListFragment
import views.setLoadingEnabled

class UpSellOptionActivity : Hilt_UpSellOptionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupToolbar()

        supportActionBar?.let { actionBar ->
            actionBar.s(true)
            actionBar.w(R.drawable.ic_close_white_24dp)
        }

        title = getString(R.string.label_menu)
        // The fragment manager restores the fragment after recreation, so it is added only on
        // first creation.
        if (savedInstanceState == null) {
            // Missing category or brand extras fall back to 0 rather than failing.
            addFragment(
                ProductListFragment.newInstance(
                    getIntExtra(PaymentKeys.categoryIdKey()) ?: 0, getIntExtra(PaymentKeys.brandIdKey()) ?: 0
                ),
                R.id.fragment_container
            )
        }
        findViewById<PizzaImageView>(ViewIds.imageBackground).setLoadingEnabled()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling has already run.
        navigateBack()
    }
}
