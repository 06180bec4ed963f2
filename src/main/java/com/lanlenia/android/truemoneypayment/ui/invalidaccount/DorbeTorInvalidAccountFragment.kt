/*
 * Shows the invalid-account screen, whose view model exposes two events. invalidAccount ends the
 * flow by setting a RESULT_CANCELED fragment result and finishing the host activity. accountAction
 * instead moves within the nav graph to the phone number screen. Both observers are set up in
 * onCreateView before the binding is inflated.
 */
package com.lanlenia.android.truemoneypayment.ui.invalidaccount

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentDorbeTorInvalidAccountBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult

@AndroidEntryPoint
class DorbeTorInvalidAccountFragment : Hilt_DorbeTorInvalidAccountFragment() {

    private val viewModel by viewModels<DorbeTorInvalidAccountViewModel>()
    private lateinit var binding: FragmentDorbeTorInvalidAccountBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        observeEvents()
        binding = FragmentDorbeTorInvalidAccountBinding.inflate(
            inflater,
            container,
            false
        )

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        return binding.root
    }

    private fun observeEvents() {
        viewModel.invalidAccount.observe(viewLifecycleOwner) {
            showInvalidAccountDialog()
        }

        viewModel.accountAction.observe(viewLifecycleOwner) {
            navigateToPhoneNumber()
        }
    }

    /**
     * This shows no dialog, and it ends the flow the same way as the insufficient-fund screen: a
     * cancelled result first, then the host activity finishes.
     */
    private fun showInvalidAccountDialog() {
        setFragmentResult(Activity.RESULT_CANCELED)
        finishActivity()
    }

    /**
     * Arriving at the phone number destination triggers the activity's listener, which enables the
     * toolbar navigation and allows back and up again.
     */
    private fun navigateToPhoneNumber() {
        findNavController().navigate(
            InvalidAccountFragmentDirections.actionToPhoneNumberFragment()
        )
    }

    companion object
}
