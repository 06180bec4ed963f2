/*
 * Brand-load callback for CheckoutViewModel. When a promo or pending checkout exists, it clears
 * the scheduled delivery and the code; it then rechecks delivery-now, syncs the cart and ends
 * loading.
 */
package com.lanlenia.android.checkout

import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.checkout.CheckoutViewModel.SyncCartStoreUpdater

class CheckoutBrandsHandler(
    private val viewModel: CheckoutViewModel
) : (List<Brand>) -> Unit {
    override fun invoke(brands: List<Brand>) {
        with(viewModel) {
            if (isPromoApplied() || hasPendingCheckout()) {
                getClearScheduleDeliveryUseCase().invoke()
                clearCode()
            }
            checkDeliveryNowValidFromModel()
            syncCartWithServer(SyncCartStoreUpdater(viewModel))
            isLoading.value = false
        }
    }
}
