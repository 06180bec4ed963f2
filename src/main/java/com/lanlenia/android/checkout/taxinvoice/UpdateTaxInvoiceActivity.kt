package com.lanlenia.android.checkout.taxinvoice

import android.os.Bundle
import activities.applyBackTransition
import activities.getIntentExtra
import activities.replaceFragment
import activities.setToolbarHomeAsUpEnable
import app.common.AppConstants
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.entity.TaxInvoice
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateTaxInvoiceActivity : Hilt_UpdateTaxInvoiceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        setTitle(getString(R.string.label_update_tax_invoice))
        setToolbarHomeAsUpEnable(true)
        // Skipped on recreation because the restored fragment already holds its invoice.
        if (savedInstanceState == null) {
            // The cast throws if the caller did not put a TaxInvoice extra under keyB.
            val taxInvoice = getIntentExtra(AppConstants.keyB) as TaxInvoice
            replaceFragment(UpdateTaxInvoiceFragment.newInstance(taxInvoice), R.id.fragment_container)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        applyBackTransition()
    }
}
