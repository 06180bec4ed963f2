/*
 * Maps each Order to one OrderUiModel row, formatting the completion time with the given locale.
 */
package ui.order

import app.util.formatDate
import app.util.orZero
import com.lanlenia.android.common.DeliveryMethod
import com.lanlenia.android.common.entity.Order
import app.common.DeviceKeys

fun List<Order>.toUiModels(
    locale: String
): List<OrderUiModel> =  map { it.toUiModel(locale)  }

/**
 * An order without a completion time gets an empty date string, and status steps 0 and 7 both mark
 * it canceled.
 */
private fun Order.toUiModel(s: String): OrderUiModel = OrderUiModel(
    dateTime = this.estimatedCompletionTimeUtcOffset?.formatDate(
        s,
        "dd MMM yyyy HH:mm",
        DeviceKeys.key
    ).orEmpty(),
    orderNumber = this.id.toString(),
    status = this.orderStatus?.title.orEmpty(),
    deliveryLocation = this.locationName.toString(),
    isPickup = this.deliveryMethod?.apiValue.toString() == DeliveryMethod.PICK_UP.apiValue,
    isCanceled = intArrayOf(0, 7).contains(this.orderStatus?.step.orZero())
)
