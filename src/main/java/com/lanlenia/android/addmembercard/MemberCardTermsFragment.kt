/*
 * Shows the member card terms and reports the user's accept or decline to the host activity. When
 * the view is built, the accept and decline buttons are hidden. Once the activity exists, the
 * fragment asks it through AddMemberCardContractView to load the terms. The activity later sets
 * the text with setTermsText and reveals the buttons with setButtonsVisible. A click on either
 * button calls onTermsDecision on the listener captured in onAttach.
 */
package com.lanlenia.android.addmembercard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaButton
import dagger.hilt.android.AndroidEntryPoint
import ui.extensions.setVisible
import app.resources3.ViewIds

@AndroidEntryPoint
class MemberCardTermsFragment : Fragment() {
    /**
     * Set in onAttach only when the host activity implements OnTermAndConditionClick; while it is
     * null, button clicks do nothing.
     */
    var listener: OnTermAndConditionClick? = null
        private set


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_membercard_terms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        declineButton!!.setOnClickListener {
            onDeclineClick()
        }

        acceptButton!!.setOnClickListener {
            onAcceptClick()
        }

        // The buttons start hidden, and the activity shows them through setButtonsVisible once the
        // terms text has arrived.
        buttonLayout.setVisible(false)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (activity is OnTermAndConditionClick) {
            listener = activity as OnTermAndConditionClick
        }
    }

    private fun onAcceptClick() {
        listener?.onTermsDecision(true)
    }

    private fun onDeclineClick() {
        listener?.onTermsDecision(false)
    }

    /**
     * Asks the host to load the terms once the activity exists, and the cast requires the host to
     * implement AddMemberCardContractView. The fetched text comes back through the activity's
     * showTerms, not as a return value.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as AddMemberCardContractView).loadTerms()
    }

    fun setTermsText(terms: String) {
        termsConditionView!!.text = terms

    }

    fun setButtonsVisible(visible: Boolean) {
        buttonLayout.setVisible(visible)
    }

    fun setProgressVisible(visible: Boolean) {
        progressbar.setVisible(visible)
    }

    interface OnTermAndConditionClick {
        fun onTermsDecision(accepted: Boolean)
    }

    /**
     * These views are looked up on every access and are null whenever the fragment has no view.
     */
    private val termsConditionView: TextView?
        get() = view?.findViewById(ViewIds.termsConditionTextView)

    private val buttonLayout: View?
        get() = view?.findViewById(ViewIds.buttonLayout)

    private val progressbar: View?
        get() = view?.findViewById(ViewIds.progressbar)

    private val declineButton: PizzaButton?
        get() = view?.findViewById(ViewIds.declineButton)

    private val acceptButton: PizzaButton?
        get() = view?.findViewById(ViewIds.acceptButton)


    companion object {
        fun newInstance(): MemberCardTermsFragment {
            return MemberCardTermsFragment()
        }
    }
}
