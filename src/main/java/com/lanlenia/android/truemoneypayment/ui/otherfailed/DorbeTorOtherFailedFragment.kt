/*
 * Shows a screen for other DorbeTor payment failures, bound to its view model through data
 * binding. When the view model emits its result event, the fragment sets a fragment result of 0
 * and then finishes the host activity. The observer is registered in onCreateView before the
 * binding is inflated.
 */
package com.lanlenia.android.truemoneypayment.ui.otherfailed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentDorbeTorOtherFailedBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult

/**
 * Screen for other DorbeTor failures; any result event sets a fragment result and closes the host
 * activity.
 */
@AndroidEntryPoint
class DorbeTorOtherFailedFragment : Hilt_DorbeTorOtherFailedFragment() {

    private val viewModel: DorbeTorOtherFailedViewModel by viewModels()
    private lateinit var binding: FragmentDorbeTorOtherFailedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeResult()
        binding = FragmentDorbeTorOtherFailedBinding.inflate(inflater, container, false)
        binding.apply {
            // Setting the lifecycle owner lets binding expressions observe the view model's
            // LiveData.
            lifecycleOwner = this@DorbeTorOtherFailedFragment
            setViewModel(this@DorbeTorOtherFailedFragment.viewModel)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun observeResult() {
        // Any emission triggers navigation back; the Void payload is ignored.
        viewModel.result.observe(viewLifecycleOwner) {
            navigateBack()
        }
    }

    private fun navigateBack() {
        setFragmentResult(0)
        finishActivity()
    }
}
