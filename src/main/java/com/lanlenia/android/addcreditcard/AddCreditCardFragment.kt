/*
 * Collects card details, asks the view model for a token, then saves the card and hands it back to
 * the calling activity. The save button reads the five fields and calls createToken. A value on
 * tokenLiveData triggers saveCreditCard, and a value on creditCardLiveData sets the OK result and
 * finishes the activity. setLoading shows or hides the progress bar.
 */
package com.lanlenia.android.addcreditcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import ui.extensions.setVisible

/**
 * Card entry: the card is turned into an Omise token, the token is saved as the user's card, and
 * the saved card goes back to the caller under "credit_card_object".
 */
@AndroidEntryPoint
class AddCreditCardFragment : HiltAddCreditCardFragment<AddCreditCardViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, not to its view, so the observers below
     * attach to the same instance each time the view is created.
     */
    override val viewModel: AddCreditCardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_credit_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.saveCardButton).setOnClickListener {
            // Month and year are read as raw text; the check below only requires that each parses
            // as a whole number.
            val month = view.findViewById<EditText>(R.id.expiryMonthEditText).text.toString()
            val year = view.findViewById<EditText>(R.id.expiryYearEditText).text.toString()
            // createToken parses month and year as numbers, so the request waits until both are.
            if (month.toIntOrNull() != null && year.toIntOrNull() != null) {
                // Only month and year are checked, so card number, holder name and CVV go to
                // createToken exactly as typed. For example, "07" and "27" let the request start,
                // while "July" makes the click do nothing.
                viewModel.createToken(
                    view.findViewById<EditText>(R.id.cardNumberEditText).text.toString(),
                    view.findViewById<EditText>(R.id.holderNameEditText).text.toString(),
                    month,
                    year,
                    view.findViewById<EditText>(R.id.cvvEditText).text.toString()
                )
            }
        }
        // A token arriving is the only trigger for saveCreditCard here, so the two requests always
        // run in that order. The observer is tied to the view's lifecycle.
        viewModel.tokenLiveData.observe(viewLifecycleOwner) { viewModel.saveCreditCard() }
        // The saved card is put into the result Intent as an extra before finishActivity, which is
        // the last step of the flow.
        viewModel.creditCardLiveData.observe(viewLifecycleOwner) { creditCard ->
            setFragmentResult(Activity.RESULT_OK, Intent().putExtra("credit_card_object", creditCard))
            finishActivity()
        }
    }

    override fun setLoading(loading: Boolean) {
        view?.findViewById<View>(R.id.addCardProgressBar).setVisible(loading)
    }

    companion object {
        /**
         * Takes no arguments: everything the screen needs is typed in by the user.
         */
        fun newInstance(): AddCreditCardFragment = AddCreditCardFragment()
    }
}
