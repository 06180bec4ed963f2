/*
 * Hands a checkout to the DorbeTor wallet gateway; the wallet request comes back in successHandler
 * and a possibly null error in failureHandler.
 */
package usecase

import app.checkout2.DorbeTorWalletGateway
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.common.entity.DorbeTorWalletRequest
import com.lanlenia.retrofit.ErrorResponse

/** Submits a DorbeTor wallet checkout. */
class CheckoutUseCase(private val gateway: DorbeTorWalletGateway) {
    /**
     * Returns whatever the gateway call returns; nothing is done before or after it.
     */
    fun execute(
        checkout: Checkout,
        successHandler: (DorbeTorWalletRequest) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) = gateway.requestDorbeTorWallet(checkout, successHandler, failureHandler)
}
