package usecase

import app.checkout2.DorbeTorWalletGateway

/** The wallet phone number last used for DorbeTor payment. */
class TrueMoneyWalletPhoneUseCase(private val gateway: DorbeTorWalletGateway) {
    var phone: String
        get() = gateway.dorbeTorWalletPhone
        set(value) {
            gateway.dorbeTorWalletPhone = value
        }
}
