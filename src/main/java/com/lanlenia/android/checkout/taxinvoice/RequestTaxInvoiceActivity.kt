/*
 * Hosts the tax invoice request screen in a single fragment container, under a titled toolbar with
 * the up button enabled. On first creation, the TaxInvoice from the intent, which may be null, is
 * handed to the fragment factory. Back presses are routed to that fragment's own handling rather
 * than to the default back behavior.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.os.Bundle

import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.base.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import app.ui4.replaceFragment
import app.ui4.findFragment
import app.ui4.setActionBarEnabled
import app.ui4.slideOutTransition
import app.ui4.getExtra

import mh.IntentExtraKeys

@AndroidEntryPoint
class RequestTaxInvoiceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setTitle(getString(R.string.label_tax_invoice_detail))
        setActionBarEnabled(true)

        // This runs only on first creation, so after recreation the fragment restored by the
        // framework is kept rather than replaced.
        if (savedInstanceState == null) {
            val taxInvoice = getExtra(IntentExtraKeys.taxInvoiceKey()) as TaxInvoice?
            replaceFragment(RequestTaxInvoiceFragment.factory.create(taxInvoice),
                R.id.fragment_container
            )
        }
    }

    override fun onBackPressed() {
        slideOutTransition()

        // The tag is the class's toString form, for example "class
        // com.lanlenia...RequestTaxInvoiceFragment". The lookup succeeds only if the fragment was
        // added under that tag.
        val tag = RequestTaxInvoiceFragment::class.java.toString()
        val fragment = findFragment(tag)
        // super.onBackPressed is not called, so if no matching fragment is found, only the
        // slide-out transition runs.
        if (fragment is RequestTaxInvoiceFragment) {
            fragment.onBackRequested()
        }
    }
}
