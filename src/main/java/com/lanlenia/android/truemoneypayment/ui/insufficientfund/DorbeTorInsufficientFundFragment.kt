/*
 * Shows the insufficient-fund screen bound to its view model. When the view model's
 * insufficientFund event fires, the flow is cancelled: a RESULT_CANCELED fragment result is set,
 * then the host activity is finished. The only exit shown here goes through that event.
 */
package com.lanlenia.android.truemoneypayment.ui.insufficientfund

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentDorbeTorInsufficientFundBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult

@AndroidEntryPoint
class DorbeTorInsufficientFundFragment : Hilt_DorbeTorInsufficientFundFragment() {

    private val viewModel by viewModels<DorbeTorInsufficientFundViewModel>()
    private lateinit var binding: FragmentDorbeTorInsufficientFundBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is attached before the binding exists, because it only reacts to later
        // events and does not touch the views.
        observeNavigation()
        binding = FragmentDorbeTorInsufficientFundBinding.inflate(
            inflater,
            container,
            false
        )

        binding.lifecycleOwner = this
        // Exposing the view model to the layout lets bindings there trigger its events.
        binding.setViewModel(viewModel)

        return binding.root
    }

    private fun observeNavigation() {
        viewModel.insufficientFund.observe(viewLifecycleOwner) {
            navigateBack()
        }
    }

    /**
     * The result is set before the activity finishes, so the cancelled code is recorded before the
     * screen goes away.
     */
    private fun navigateBack() {
        setFragmentResult(Activity.RESULT_CANCELED)
        finishActivity()
    }

    companion object
}
