/*
 * Implements the wallet gateway by enqueuing each API call and routing the response to the success
 * or failure handler through ResultCallback. The wallet phone number is kept in userManager rather
 * than in this class.
 */
package app.checkout2

import app.network.api.PizzaApi
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.DorbeTorWalletRequest
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback

class ApiDorbeTorWalletGateway(
    private val api: PizzaApi,
    private val userManager: UserManager
) : DorbeTorWalletGateway {
    /**
     * Calls confirmDorbeTorPayment for the order and delivers the response as an Order.
     */
    override fun fetchOrder(
        orderId: String,
        successHandler: (Order) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) = api.confirmDorbeTorPayment(orderId).enqueue(ResultCallback(successHandler, failureHandler))

    /**
     * The checkout creation call is enqueued, so the wallet request arrives later through the
     * handlers and not as a return value.
     */
    override fun requestDorbeTorWallet(
        checkout: Checkout,
        successHandler: (DorbeTorWalletRequest) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) = api.createDorbeTorCheckout(checkout).enqueue(ResultCallback(successHandler, failureHandler))

    /**
     * Reads back as an empty string when userManager holds no phone, and writes go straight to
     * userManager.
     */
    override var dorbeTorWalletPhone: String
        get() = userManager.dorbeTorWalletPhone.orEmpty()
        set(phone) {
            userManager.dorbeTorWalletPhone = phone
        }
}
