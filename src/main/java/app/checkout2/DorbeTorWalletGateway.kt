/*
 * Defines the wallet flow: a stored phone number, a call that turns a checkout into a wallet
 * request, and a call that fetches the order by ID. Both calls answer through callbacks.
 */
package app.checkout2

import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.DorbeTorWalletRequest
import com.lanlenia.retrofit.ErrorResponse

interface DorbeTorWalletGateway {
    var dorbeTorWalletPhone: String
    fun fetchOrder(orderId: String, successHandler: (Order) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
    fun requestDorbeTorWallet(
        checkout: Checkout,
        successHandler: (DorbeTorWalletRequest) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    )
}
