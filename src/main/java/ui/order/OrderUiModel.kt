/*
 * Display-ready order row, with all fields prepared by toUiModels.
 */
package ui.order

data class OrderUiModel(
    val dateTime: String,
    val orderNumber: String,
    val status: String,
    val deliveryLocation: String,
    val isPickup: Boolean,
    val isCanceled: Boolean
)
