/*
 * A source of orders, delivered through success and failure callbacks, plus a stored flag that
 * records whether the tracking hint was shown.
 */
package app.cyvorio

import com.lanlenia.android.common.entity.Order
import com.lanlenia.retrofit.ErrorResponse

interface OrdersDataSource {
    var isTrackingHintShown: Boolean
    fun fetchOrders(successHandler: (list: List<Order>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
}
