/*
 * Hosts the update-tax-invoice form. On first creation only, it passes the invoice from the
 * launching intent into UpdateTaxInvoiceFragment, so recreation keeps the restored fragment.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.os.Bundle
import app.ui4.setActionBarEnabled
import app.ui4.getExtra
import app.ui4.slideOutTransition
import app.ui4.replaceFragment
import app.common.AppConstants
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.entity.TaxInvoice
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateTaxInvoiceActivity : Hilt_UpdateTaxInvoiceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setTitle(getString(R.string.label_update_tax_invoice))
        setActionBarEnabled(true)
        if (savedInstanceState == null) {
            // The intent must carry a TaxInvoice under AppConstants.keyB. A missing or differently
            // typed extra makes this cast throw, and the screen cannot start.
            val taxInvoice = getExtra(AppConstants.keyB) as TaxInvoice
            replaceFragment(UpdateTaxInvoiceFragment.newInstance(taxInvoice), R.id.fragment_container)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOutTransition()
    }
}
