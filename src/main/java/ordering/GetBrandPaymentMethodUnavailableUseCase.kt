package ordering

import com.lanlenia.android.checkout.CheckoutRepository
import com.lanlenia.android.common.PaymentMethod

/** The payment methods the config marks unavailable for a brand (by alias). */
class GetBrandPaymentMethodUnavailableUseCase(private val repository: CheckoutRepository) {
    operator fun invoke(brandName: String): List<PaymentMethod> =
        repository.getProductOptions()[brandName].orEmpty().map { PaymentMethod.fromValue(it) }
}
