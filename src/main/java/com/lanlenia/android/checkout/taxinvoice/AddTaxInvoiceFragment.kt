/*
 * Form for entering a new tax invoice. Watchers on the four required fields keep the add button's
 * enabled state current. Pressing the button builds a TaxInvoice and hands it to
 * TaxInvoiceViewModel.addTaxInvoice. When the view model publishes the saved list, the first entry
 * goes back to the caller as an OK result and the activity closes. The help menu item opens the
 * chat connector supplied by the view model.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import app.common.AppConstants
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.entity.TaxInvoice
import dagger.hilt.android.AndroidEntryPoint
import ui.extensions.addAfterTextChangedListener
import ui.extensions.setVisible
import app.ui5.loadFont
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import android.widget.EditText
import android.widget.ProgressBar
import com.google.android.material.textfield.TextInputLayout

@AndroidEntryPoint
class AddTaxInvoiceFragment : HiltTaxInvoiceBaseFragment<TaxInvoiceViewModel>() {

    /**
     * Scoped to this fragment, so each form instance has its own add result and loading state.
     */
    override val viewModel by viewModels<TaxInvoiceViewModel>()

    companion object {
        fun newInstance(): AddTaxInvoiceFragment {
            return AddTaxInvoiceFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_tax_invoice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        updateAddButton()
        addButton.setOnClickListener(::submitInvoice)

        // Each required field re-runs the check after every edit. The branch field has no watcher
        // and never affects the button.
        taxIdEditText.addAfterTextChangedListener {
            updateAddButton()
        }

        businessNameEditText.addAfterTextChangedListener {
            updateAddButton()
        }

        businessAddressEditText.addAfterTextChangedListener {
            updateAddButton()
        }

        postalCodeEditText.addAfterTextChangedListener {
            updateAddButton()
        }

        applyTypefaces()

        // Observing starts last, once the listeners are wired. It is tied to the view lifecycle,
        // so it stops when the view is destroyed.
        bindViewModel()
    }

    fun bindViewModel() {
        viewModel.getAddResult().observe(viewLifecycleOwner) {
            setResultAndFinish(it)
        }
    }

    override fun setLoading(boolean: Boolean) {
        progressbar.setVisible(boolean)
    }

    private fun applyTypefaces() {
        // loadFont is called only when a context is present; otherwise null is assigned to the
        // three layouts, and the postal code layout is never touched.
        val typeface = context?.let { it.loadFont(R.font.helvethaica_reg_55) }
        taxIdTextInputLayout.typeface = typeface
        businessNameTextInputLayout.typeface = typeface
        businessAddressInputLayout.typeface = typeface
    }

    /**
     * A null list does nothing. The list must hold at least one entry, because only index 0 is
     * read and sent under AppConstants.keyB before the host activity is closed.
     */
    private fun setResultAndFinish(it: List<TaxInvoice>?) {
        it?.let {
            val taxData = Intent().apply {
                putExtra(AppConstants.keyB, it[0])
            }
            setFragmentResult(Activity.RESULT_OK, taxData)
            finishActivity()
        }
    }

    /**
     * All four conditions must hold. For example, a 12-character tax ID keeps the button disabled
     * even with every other field filled. Null text counts as empty, and the lengths count
     * characters of any kind, not only digits.
     */
    private fun updateAddButton() {
        val button: Button = addButton
        val taxId = taxIdEditText.text?.toString()
        val tbn = businessNameEditText.text?.toString()
        val tba = businessAddressEditText.text?.toString()
        val tbp = postalCodeEditText.text?.toString()

        // Tax ID needs 13 characters and the postal code 5
        val enableButton =
            ((taxId ?: "").length == 13 && !tbn.isNullOrEmpty() && !tba.isNullOrEmpty() && (tbp ?: "").length == 5)
        button.isEnabled = enableButton
    }

    /**
     * Reads the fields at click time. The branch value is sent as typed, possibly empty, since the
     * enable check ignores it.
     */
    private fun submitInvoice(v: View) {
        viewModel.addTaxInvoice(
            TaxInvoice(
                taxId = taxIdEditText.text.toString(),
                companyName = businessNameEditText.text.toString(),
                companyAddress = businessAddressEditText.text.toString(),
                postalCode = postalCodeEditText.text.toString(),
                branchId = branchEditText.text.toString()
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.help_menu -> {
                activity?.let {
                    // Gets a chat connector bound to the host activity and connects it. Once
                    // connected, the chat client checks permissions against that activity.
                    viewModel.getChatUi(it).connect(it).addSuccessListener { _, chatUIClient -> chatUIClient.checkPermission(it) }
                }
                true
            }
            else -> {
                false
            }
        }
    }
}

// Views of fragment_add_tax_invoice (formerly Kotlin synthetic properties).
private val AddTaxInvoiceFragment.addButton: Button get() = requireView().findViewById(R.id.addButton)
/**
 * Each accessor looks its view up with findViewById on every use. requireView throws before a view
 * exists or after it is destroyed.
 */
private val AddTaxInvoiceFragment.taxIdEditText: EditText get() = requireView().findViewById(R.id.taxIdEditText)
private val AddTaxInvoiceFragment.businessNameEditText: EditText get() = requireView().findViewById(R.id.businessNameEditText)
private val AddTaxInvoiceFragment.businessAddressEditText: EditText get() = requireView().findViewById(R.id.businessAddressEditText)
private val AddTaxInvoiceFragment.postalCodeEditText: EditText get() = requireView().findViewById(R.id.postalCodeEditText)
private val AddTaxInvoiceFragment.branchEditText: EditText get() = requireView().findViewById(R.id.branchEditText)
private val AddTaxInvoiceFragment.progressbar: ProgressBar get() = requireView().findViewById(R.id.progressbar)
private val AddTaxInvoiceFragment.taxIdTextInputLayout: TextInputLayout get() = requireView().findViewById(R.id.taxIdTextInputLayout)
private val AddTaxInvoiceFragment.businessNameTextInputLayout: TextInputLayout get() = requireView().findViewById(R.id.businessNameTextInputLayout)
private val AddTaxInvoiceFragment.businessAddressInputLayout: TextInputLayout get() = requireView().findViewById(R.id.businessAddressInputLayout)
