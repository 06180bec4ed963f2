/*
 * Lets the user edit an existing tax invoice. It prefills the fields from a TaxInvoice passed in
 * the arguments and enables the update button only while the watched inputs pass their checks. On
 * submit it builds a new TaxInvoice from every field and passes it to the view model. When the
 * view model's update result emits, the first element goes back to the calling activity as a
 * RESULT_OK extra under the same key, and the activity finishes.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.viewModels
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import com.google.android.material.textfield.TextInputLayout
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.ui.PizzaTextInputEditText
import ui.extensions.addAfterTextChangedListener
import ui.extensions.setVisible
import app.common.AppConstants
import app.resources3.ViewIds
import app.ui5.loadFont

class UpdateTaxInvoiceFragment : HiltTaxInvoiceFragment<TaxInvoiceViewModel>(){
    
    override val viewModel: TaxInvoiceViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_update_tax_invoice, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onCreateOptionsMenu is never called and the help item never appears.
        setHasOptionsMenu(true)
        setTextInputFont()
        // Prefilling runs before the text listeners below are attached, so it does not run
        // inputInvoiceInfo. The button's enabled state changes only after the first edit to a
        // watched field.
        arguments?.getParcelable<TaxInvoice>(AppConstants.keyB)?.let{ invoice ->
            fillInvoice(invoice)
        }
        
        requireView().findViewById<Button>(ViewIds.updateButton).setOnClickListener {
            submit()
        }

        // Four fields re-run validation on every change. The branch field has no listener, so it
        // never affects the button.
        requireView().findViewById<EditText>(ViewIds.taxIdEditText).addAfterTextChangedListener {
            inputInvoiceInfo()
        }

        requireView().findViewById<EditText>(ViewIds.businessNameEditText).addAfterTextChangedListener {
            inputInvoiceInfo()
        }

        requireView().findViewById<EditText>(ViewIds.businessAddressEditText).addAfterTextChangedListener {
            inputInvoiceInfo()
        }

        requireView().findViewById<EditText>(ViewIds.postalCodeEditText).addAfterTextChangedListener {
            inputInvoiceInfo()
        }

        bindViewModel()
    }

    fun bindViewModel() {
        // Observing with viewLifecycleOwner ties the observer to the view, so emissions stop once
        // the view is destroyed.
        viewModel.getUpdateResult().observe(viewLifecycleOwner){
            val intent = Intent().apply {
                // Only the first element of the result is returned. If that element is not
                // Parcelable, the cast throws a ClassCastException.
                putExtra(AppConstants.keyB, it[0] as Parcelable)
            }
            setFragmentResult(Activity.RESULT_OK, intent)
            finishActivity()
        }
    }

    override fun setLoading(loading: Boolean) {
        // Uses view? rather than requireView, so a loading change that arrives without a view does
        // nothing instead of throwing.
        view?.findViewById<View>(ViewIds.progressbar).setVisible(loading)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the help item is handled here. It connects the chat UI and, on success, runs
        // checkPermission against the same activity. Returning true marks the item as consumed,
        // and any other item returns false.
        return if(item.itemId == R.id.help_menu){
            activity?.let { activity ->
                viewModel.getChatUi(activity).connect(activity).addSuccessListener { lifecycleOwner, chatUIClient ->
                    chatUIClient.checkPermission(activity)
                }
            }
            true
        }else{
            false
        }
    }

    private fun fillInvoice(invoice: TaxInvoice){
        requireView().findViewById<PizzaTextInputEditText>(ViewIds.taxIdEditText).setText(invoice.taxId)
        requireView().findViewById<PizzaTextInputEditText>(ViewIds.businessNameEditText).setText(invoice.companyName)
        requireView().findViewById<PizzaTextInputEditText>(ViewIds.businessAddressEditText).setText(invoice.companyAddress)
        // The branch field is filled here even though inputInvoiceInfo never checks it.
        requireView().findViewById<PizzaTextInputEditText>(ViewIds.branchEditText).setText(invoice.branchId)
        requireView().findViewById<PizzaTextInputEditText>(ViewIds.postalCodeEditText).setText(invoice.postalCode)
    }
    
    private fun setTextInputFont(){
        // The typeface stays null when there is no context. Only the tax ID, business name and
        // address layouts get the font and have hint animation turned off.
        val typeface = context?.let{ context ->
            context.loadFont(R.font.helvethaica_reg_55)
        }
        requireView().findViewById<TextInputLayout>(ViewIds.taxIdTextInputLayout).apply {
            this.setTypeface(typeface)
            this.isHintAnimationEnabled = false
        }
        
        requireView().findViewById<TextInputLayout>(ViewIds.businessNameTextInputLayout).apply {
            this.setTypeface(typeface)
            this.isHintAnimationEnabled = false
        }
        
        requireView().findViewById<TextInputLayout>(ViewIds.businessAddressInputLayout).apply {
            this.setTypeface(typeface)
            this.isHintAnimationEnabled = false
        }
    }

    // Enables the update button only when the tax ID has 13 characters, name and address are filled in
    // and the postal code has 5 characters
    private fun inputInvoiceInfo(){
        // Example: tax ID "1234567890123" (13 characters), name "A", address "B" and postal code
        // "10110" enable the button. Changing the postal code to "1011" disables it.
        val isValidTaxId = requireView().findViewById<PizzaTextInputEditText>(ViewIds.taxIdEditText).text?.toString() ?: ""
        val isValidBusinessName = requireView().findViewById<PizzaTextInputEditText>(ViewIds.businessNameEditText).text?.toString()
        val isValidAddress = requireView().findViewById<PizzaTextInputEditText>(ViewIds.businessAddressEditText).text?.toString()
        val isValidBranch = requireView().findViewById<PizzaTextInputEditText>(ViewIds.postalCodeEditText).text?.toString() ?: ""
        requireView().findViewById<Button>(ViewIds.updateButton).isEnabled = (isValidTaxId.length == 13 && !isValidBusinessName.isNullOrEmpty() && !isValidAddress.isNullOrEmpty()  && isValidBranch.length == 5)
    }

    private fun submit(){
        // Reads all five fields, including the unvalidated branch.
        val invoice = TaxInvoice(
            taxId = requireView().findViewById<PizzaTextInputEditText>(ViewIds.taxIdEditText).text.toString(),
            companyName = requireView().findViewById<PizzaTextInputEditText>(ViewIds.businessNameEditText).text.toString(),
            companyAddress = requireView().findViewById<PizzaTextInputEditText>(ViewIds.businessAddressEditText).text.toString(),
            postalCode = requireView().findViewById<PizzaTextInputEditText>(ViewIds.postalCodeEditText).text.toString(),
            branchId = requireView().findViewById<PizzaTextInputEditText>(ViewIds.branchEditText).text.toString()
        )
        // The result does not come back from this call. It arrives through getUpdateResult, which
        // bindViewModel observes.
        viewModel.updateTaxInvoice(invoice)
    }
    companion object Factory{
        /**
         * Stores the invoice under AppConstants.keyB, the key onViewCreated reads to prefill the
         * form. A fragment built without this factory starts with empty fields.
         */
        fun newInstance(taxInvoice: TaxInvoice): UpdateTaxInvoiceFragment {
            val fragment = UpdateTaxInvoiceFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(AppConstants.keyB, taxInvoice)
            }
            return fragment
        }
    }
}
