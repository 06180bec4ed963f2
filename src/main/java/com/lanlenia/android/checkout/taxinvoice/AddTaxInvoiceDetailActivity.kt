/*
 * Hosts the add-tax-invoice form in the shared fragment container. It adds a new
 * AddTaxInvoiceFragment only when there is no saved state, so a recreated activity keeps its
 * restored fragment.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.os.Bundle
import app.ui4.setActionBarEnabled
import app.ui4.slideOutTransition
import app.ui4.replaceFragment
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddTaxInvoiceDetailActivity : Hilt_AddTaxInvoiceDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setTitle(getString(R.string.label_tax_invoice_detail))
        setActionBarEnabled()
        if(savedInstanceState == null)
            replaceFragment(AddTaxInvoiceFragment.newInstance(), R.id.fragment_container)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling has closed or popped the screen, so the exit
        // transition plays.
        slideOutTransition()
    }
}
