/*
 * Passes a store uid to the data source and returns its flow of future order times unchanged.
 * invoke lets callers call the use case like a function.
 */
package app.checkout.store

import com.lanlenia.android.checkout.CheckoutDataSource
import com.lanlenia.android.checkout.entity.FutureOrderTimeResponse
import kotlinx.coroutines.flow.Flow

class GetFutureOrderTimesUseCase(private val checkoutRepository: CheckoutDataSource) {
    fun getFutureOrderTimes(storeUid: String): Flow<List<FutureOrderTimeResponse>> {
        return checkoutRepository.getFutureOrderTimes(storeUid)
    }

    operator fun invoke(storeUid: String) = getFutureOrderTimes(storeUid)
}
