/*
 * Error callback for CheckoutViewModel whose only effect is setting isLoading to false.
 */
package com.lanlenia.android.checkout

import com.lanlenia.retrofit.ErrorResponse

class CheckoutErrorHandler(
    private val viewModel: CheckoutViewModel
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        viewModel.isLoading.value = false
    }
}
