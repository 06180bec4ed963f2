/*
 * Hosts the inbox detail screen in Compose and turns the view model's output into navigation. Once
 * the view exists, it gives the view model the item id and push payload from its arguments. It
 * then collects two flows while started: one-shot events, which it sends to the clipboard, to a
 * finish that returns a result, or to a child detail dialog; and the resource state, whose error
 * message it shows as a fragment message. The arguments are expected to be set through
 * newInstance.
 */
package com.lanlenia.android.inbox.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.resource.Resource
import theme.AppTheme
import app.ui4.showFragmentMessage
import clipboard.ClipboardUtils
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.inbox.detail.InboxDetailEvent.CopyCodeToClipboard
import com.lanlenia.android.inbox.detail.InboxDetailEvent.NavigateToDeeplink
import com.lanlenia.android.inbox.detail.InboxDetailEvent.NavigateToPizza
import com.lanlenia.android.inbox.detail.InboxDetailEvent.NavigateToProduct
import com.lanlenia.android.inbox.detail.InboxDetailEvent.NavigateToPromotion
import com.lanlenia.android.pizza.calnorix.CalnoRixFragment
import app.productdetail.ProductDetailDialogFragment
import com.lanlenia.android.promotionset.PromotionSetBottomSheet
import kotlinx.coroutines.launch

class InboxDetailFragment : InboxDetailBaseFragment() {

    /**
     * The view model is scoped to this fragment, so the composable and the observers below share
     * one instance.
     */
    val viewModel by viewModels<InboxDetailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    InboxDetailScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id is cast to String without a null check, so this throws if the fragment was not
        // built through newInstance. The push data may be null.
        viewModel.handlePushData(
            requireContext(),
            arguments?.get(INBOX_ITEM_ID) as String,
            arguments?.get(INBOX_ITEM_PUSH_DATA) as PamPushNotificationData?,
        )
        // Observers start only after the view model has been given its input.
        registerObservers()
    }

    private fun registerObservers() {
        // Each collect suspends until cancelled, so the two flows need separate coroutines.
        // repeatOnLifecycle cancels collection on stop and restarts it on start, so no event is
        // handled while the fragment is in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { dispatchEvent(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.readOnlyState.collect {
                    showMessage(it)
                }
            }
        }
    }

    private fun dispatchEvent(event: InboxDetailEvent) {
        when (event) {
            is NavigateToDeeplink -> returnRedirect(event.url)
            is CopyCodeToClipboard -> activity?.let {
                ClipboardUtils.copy(it, event.code)
            }

            is NavigateToPizza -> showPizzaDetail(event.pizza.first, event.pizza.second)
            is NavigateToProduct -> event.product.first?.let {
                showProductDetail(
                    it,
                    event.product.second
                )
            }

            is NavigateToPromotion -> event.promotion.first?.let {
                showPromotionDetail(
                    it,
                    event.promotion.second
                )
            }
        }
    }

    /**
     * Loading and success states carry no error message, so only failures reach the user here.
     */
    private fun showMessage(notificationLog: Resource<InboxDetailData?>) {
        val msg = notificationLog.getErrorMessage()
        if (msg != null) {
            showFragmentMessage(msg)
        }
    }

    /**
     * The result is set before finishing so that the calling activity receives the URL under
     * "redirect_url" with RESULT_OK.
     */
    private fun returnRedirect(redirect: String) {
        val result = Intent()
        result.putExtra("redirect_url", redirect)
        setFragmentResult(Activity.RESULT_OK, result)
        finishActivity()
    }

    private fun showPizzaDetail(pizza: Pizza, isReadOnly: Boolean) {
        // Each detail dialog is shown in childFragmentManager, tagged with its class name, so it
        // lives as long as this fragment.
        CalnoRixFragment
            .create(pizza, source = Source.DealPage)
            .show(childFragmentManager, CalnoRixFragment::class.java.toString())
    }

    private fun showProductDetail(product: Product, isReadOnly: Boolean) {
        ProductDetailDialogFragment.newInstance(
            product,
            isItemAvailable = isReadOnly,
            source = Source.DealPage,
        ).show(childFragmentManager, ProductDetailDialogFragment::class.java.toString())
    }

    private fun showPromotionDetail(promotion: Promotion, isReadOnly: Boolean) {
        PromotionSetBottomSheet.newInstance(promotion, isItemAvailable = isReadOnly, source = Source.DealPage).show(
            childFragmentManager,
            PromotionSetBottomSheet::class.java.toString()
        )
    }

    fun close() {
        finishActivity()
    }

    companion object {

        /**
         * The analytic id becomes the item id that onViewCreated reads back, and the push data is
         * stored as a parcelable, possibly null.
         */
        fun newInstance(
            analyticId: String,
            data: PamPushNotificationData?
        ): InboxDetailFragment {
            return InboxDetailFragment().also {
                val args = Bundle()
                args.putString(INBOX_ITEM_ID, analyticId)
                args.putParcelable(INBOX_ITEM_PUSH_DATA, data)
                it.arguments = args
            }
        }

        private const val INBOX_ITEM_ID = "inbox_item_id"
        private const val INBOX_ITEM_PUSH_DATA = "INBOX_ITEM_PUSH_DATA"
    }
}
