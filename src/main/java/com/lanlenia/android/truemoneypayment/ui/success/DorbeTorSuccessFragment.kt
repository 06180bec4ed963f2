/*
 * Binds the success layout to DorbeTorSuccessViewModel. When the close event fires, it returns
 * RESULT_OK with the order under CodeKeys.codeKeyA and finishes the activity.
 */
package com.lanlenia.android.truemoneypayment.ui.success

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.CodeKeys
import app.databinding.FragmentDorbeTorSuccessBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import com.lanlenia.android.common.entity.Order
import dagger.hilt.android.AndroidEntryPoint

/**
 * The DorbeTor payment went through. Closing hands the paid order (navigation argument "order")
 * back to the checkout and ends the payment flow.
 */
@AndroidEntryPoint
class DorbeTorSuccessFragment : HiltDorbeTorSuccessFragment() {

    private val viewModel: DorbeTorSuccessViewModel by viewModels()
    private lateinit var binding: FragmentDorbeTorSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDorbeTorSuccessBinding.inflate(inflater, container, false)
        // Lets the layout's bound LiveData update with the view's lifecycle. setViewModel gives
        // the layout the target of its close button.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.close.observe(viewLifecycleOwner) { closeWithOrder() }
    }

    private fun closeWithOrder() {
        // This is null when no order argument was passed, and the result is still RESULT_OK with a
        // null extra.
        val order = arguments?.getParcelable<Order>("order")
        setFragmentResult(Activity.RESULT_OK, Intent().putExtra(CodeKeys.codeKeyA, order))
        // The result is set before finishing, so the caller receives it when the activity closes.
        finishActivity()
    }
}
