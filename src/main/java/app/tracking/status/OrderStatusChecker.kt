/*
 * Reports an order as active whenever the order-status repository says driver tracking is enabled.
 */
package app.tracking.status

import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusRepository

class OrderStatusChecker(
    private val orderStatusRepository: OrderStatusRepository
) {
    fun isOrderActive(): Boolean {
        return orderStatusRepository.isTrackDriverEnabled()
    }
}
