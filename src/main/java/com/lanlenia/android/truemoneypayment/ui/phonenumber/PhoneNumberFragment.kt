/*
 * Runs the phone number step of a DorbeTor checkout: the Checkout from the arguments goes into the
 * view model, and the next button calls submitCheckout. The view model's LiveData then drive the
 * screen. Loading toggles a container, errors show messages, and a wallet request opens the
 * authorize web view for a result. A ready order navigates to the success screen, and three
 * failure events navigate to the insufficient fund, invalid account and other failed screens. When
 * the web view returns RESULT_OK, the returned order id is stored on the view model and passed to
 * confirmOrder.
 */
package com.lanlenia.android.truemoneypayment.ui.phonenumber

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.DorbeTorWalletRequest
import com.lanlenia.android.truemoneypayment.ui.webview.DorbeTorWebViewActivity
import com.lanlenia.retrofit.ErrorResponse
import constants.ArgumentKeys
import constants.WebViewResult
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractPhoneNumberBinding
import app.fragment.ext.finishActivity
import app.ui4.showFragmentMessage
import ui.extensions.setVisible
import app.webview.getHtmlKey
import app.webview.getTitleKey
import app.webview.getUrlKey

/**
 * Phone number step of DorbeTor payment; view-model events drive navigation, error messages and
 * the authorize web view.
 */
@AndroidEntryPoint
class PhoneNumberFragment : HiltPhoneNumberFragment() {

    val viewModel: PhoneNumberViewModel by viewModels()
    private lateinit var binding: AbstractPhoneNumberBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.also {
            // A missing checkout argument leaves the view model's checkout value untouched.
            val checkout: Checkout? = it.getParcelable(ArgumentKeys.checkout)
            checkout?.also { c ->
                viewModel.checkout.value = c
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // LiveData delivers only once the view lifecycle is started, which is after binding is
        // assigned below. So callbacks that use binding never see it uninitialized.
        observeViewModel()
        binding = AbstractPhoneNumberBinding.inflate(inflater, container, false)
        binding.apply {
            lifecycleOwner = this@PhoneNumberFragment
            setViewModel(this@PhoneNumberFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.setOnClickListener {
            onSubmitClick(it)
        }
        // Back press only leaves the screen when nothing is loading
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback stays enabled, so the press is consumed even while loading; a null
            // loading value also keeps the screen open.
            if (viewModel.loading.value == false) {
                finishActivity()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            loading.observe(viewLifecycleOwner, ::onLoadingChanged)
            errorResponse.observe(viewLifecycleOwner, ::onErrorResponse)
            message.observe(viewLifecycleOwner, ::onErrorMessage)
            walletRequest.observe(viewLifecycleOwner, ::onAuthorizeRequest)
            order.observe(viewLifecycleOwner, ::onOrderReady)
            insufficientFund.observe(viewLifecycleOwner, ::onFirstNavigation)
            invalidAccount.observe(viewLifecycleOwner, ::onSecondNavigation)
            otherFailed.observe(viewLifecycleOwner, ::onThirdNavigation)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSubmitClick(view: View) {
        viewModel.submitCheckout()
    }

    private fun onFirstNavigation(event: Void?) {
        navigateToFirstStep()
    }

    private fun onSecondNavigation(event: Void?) {
        navigateToSecondStep()
    }

    private fun onThirdNavigation(event: Void?) {
        navigateToThirdStep()
    }

    private fun onLoadingChanged(loading: Boolean) {
        // The container is shown while loading is true and hidden otherwise.
        binding.containerLayout.setVisible(loading)
    }

    private fun onErrorResponse(errorResponse: ErrorResponse?) {
        // Null error values are ignored, so only non-null responses show a message.
        errorResponse?.also {
            showFragmentMessage(it.message)
        }
    }

    private fun onErrorMessage(errorMessage: String?) {
        errorMessage?.also {
            showFragmentMessage(it)
        }
    }

    private fun onAuthorizeRequest(request: DorbeTorWalletRequest) {
        // openWebView returns early if the authorize URI is null or empty.
        openWebView(request.authorizeUri)
    }

    private fun onOrderReady(order: Order) {
        navigateToOrder(order)
    }

    private fun navigateToFirstStep() {
        val action = PhoneNumberFragmentDirections.actionToInsufficientFund()
        findNavController().navigate(action)
    }

    private fun navigateToSecondStep() {
        val action = PhoneNumberFragmentDirections.actionToInvalidAccount()
        findNavController().navigate(action)
    }

    private fun navigateToThirdStep() {
        val action = PhoneNumberFragmentDirections.actionToOtherFailed()
        findNavController().navigate(action)
    }

    private fun navigateToOrder(order: Order) {
        // The success action receives the current checkout value, which is null if no checkout
        // argument was ever set.
        val action = PhoneNumberFragmentDirections.actionToSuccess(order, viewModel.checkout.value)
        findNavController().navigate(action)
    }

    @Suppress("SameParameterValue")
    private fun openWebView(uri: String?) {
        if (uri.isNullOrEmpty()) return

        val intent = Intent(activity, DorbeTorWebViewActivity::class.java).apply {
            // The authorize URI goes under the HTML key, with the URL and title extras left empty.
            putExtra(getHtmlKey(), uri)
            putExtra(getUrlKey(), "")
            putExtra(getTitleKey(), "")
        }
        // The request code is the same constant onActivityResult checks, so only this web view's
        // result is handled there.
        startActivityForResult(intent, WebViewResult.requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == WebViewResult.requestCode) {
            if (resultCode == RESULT_OK) {
                // orderId is overwritten even when data or the extra is missing, leaving it null.
                // For example, an extra of "123" stores "123" and then calls confirmOrder("123").
                viewModel.orderId = data?.getStringExtra(WebViewResult.dataKey)
                val pending = viewModel.orderId
                // Reading orderId back into a local gives a stable non-null value for
                // confirmOrder.
                if (pending != null) {
                    viewModel.confirmOrder(pending)
                }
            }
        }
    }
}
