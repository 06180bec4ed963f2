/*
 * Adapts a promotion load failure to the repository's error callback type by forwarding the
 * nullable ErrorResponse to DealsViewModel.handleError.
 */
package com.lanlenia.android.deals

import com.lanlenia.retrofit.ErrorResponse

internal class PromotionsErrorHandler(private val viewModel: DealsViewModel) : Function1<ErrorResponse?, Unit> {
    override fun invoke(p1: ErrorResponse?) {
        onError(p1)
    }

    fun onError(response: ErrorResponse?) {
        viewModel.handleError(response)
    }
}
