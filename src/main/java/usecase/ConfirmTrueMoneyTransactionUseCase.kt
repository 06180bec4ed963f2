package usecase

import app.checkout2.DorbeTorWalletGateway
import com.lanlenia.android.common.entity.Order
import com.lanlenia.retrofit.ErrorResponse

/** Asks whether the DorbeTor wallet payment of an order went through. */
class ConfirmTrueMoneyTransactionUseCase(private val gateway: DorbeTorWalletGateway) {
    fun execute(
        orderId: String,
        successHandler: (Order) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) = gateway.fetchOrder(orderId, successHandler, failureHandler)
}
