/*
 * Hosts the QR screen in a ComposeView and connects it to ZenviTixViewModel. onViewCreated starts
 * collecting the view model's one-off effects and then asks for the QR data. A CloseScreen effect
 * stops the countdown and finishes the activity. The countdown is also cancelled when the view is
 * destroyed.
 */
package com.lanlenia.android.loyaltymember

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
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * Shows the member's QR code with its countdown (ZenviTixScreen) and closes on the view model's
 * CloseScreen effect.
 */
@AndroidEntryPoint
class ZenviTixFragment : HiltQrFragment() {

    /**
     * Scoped to the fragment, so the view model outlives a recreated view, while onViewCreated
     * fetches again for each new view.
     */
    private val viewModel by viewModels<ZenviTixViewModel>()

    /**
     * Cancels the countdown first, so it stops even before the activity finishes.
     */
    fun closeScreen() {
        viewModel.cancelCountdown()
        finishActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ZenviTixScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { effect ->
                    if (effect is ZenviTixEffect.CloseScreen) closeScreen()
                }
            }
        }
        // launch returns at once, so the fetch starts without waiting for the collector.
        viewModel.fetchQrData()
    }

    override fun onDestroyView() {
        // Runs before super, while the view model is still reachable from this view's lifecycle.
        viewModel.cancelCountdown()
        super.onDestroyView()
    }

    companion object factory {
        fun newInstance() = ZenviTixFragment()
    }
}
