/*
 * Shows a tax invoice handed in through the fragment arguments and, on back, returns it to the
 * calling activity before closing it. Factory.create stores the invoice under
 * IntentExtraKeys.taxInvoiceKey(). The taxInvoice getter reads that key again on each use, so
 * onViewCreated and onBackRequested both work from the arguments. Nothing is cached in a field.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.common.AppConstants
import app.databinding.TaxInvoiceBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.minorfoodgroup.one1112.one.R
import mh.IntentExtraKeys
import ui.extensions.setVisible

/**
 * The tax invoice detail of RequestTaxInvoiceActivity: shows the invoice it was created with.
 * Back hands that invoice to the caller (AppConstants.EXTRA_TAX_INVOICE) and closes the screen.
 */
class RequestTaxInvoiceFragment : Fragment() {

    object Factory {
        fun create(taxInvoice: TaxInvoice?) = RequestTaxInvoiceFragment().apply {
            arguments = bundleOf(IntentExtraKeys.taxInvoiceKey() to taxInvoice)
        }
    }

    companion object {
        val factory = Factory
    }

    private val taxInvoice: TaxInvoice?
        get() = arguments?.getParcelable(IntentExtraKeys.taxInvoiceKey())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_checkout_tax_invoice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no invoice in the arguments this returns before the detail group is made visible
        // and before any text is set, so the layout keeps its inflated state.
        val invoice = taxInvoice ?: return
        TaxInvoiceBinding.bind(view).run {
            taxInvoiceDetailGroup.setVisible(true)
            companyNameTextView.text = invoice.companyName
            // A null postal code becomes an empty string, so the address then ends in a single
            // trailing space.
            companyAddressTextView.text = invoice.companyAddress + " " + (invoice.postalCode ?: "")
            taxIdTextView.text = invoice.taxId
            // The branch label is shown only when branchId has text, but its text is formatted on
            // every call, whether the label is visible or not.
            branchNameTextView.setVisible(!invoice.branchId.isNullOrEmpty())
            branchNameTextView.text = getString(R.string.label_branch_name, invoice.branchId)
        }
    }

    fun onBackRequested() {
        // Without an invoice no result is set, yet the activity is still finished, so the caller
        // sees no tax invoice extra.
        taxInvoice?.let { setFragmentResult(Activity.RESULT_OK, Intent().putExtra(AppConstants.EXTRA_TAX_INVOICE, it)) }
        finishActivity()
    }
}
