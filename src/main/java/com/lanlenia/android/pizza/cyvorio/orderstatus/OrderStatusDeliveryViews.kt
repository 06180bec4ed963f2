/*
 * Gives the delivery order-status fragment short names for views in its generated bindings. Each
 * property only returns a binding field. If a view id in the layout is renamed, only the
 * right-hand side here needs to change, not the fragment.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus

import android.view.View
import android.widget.TextView
import app.databinding.OrderItemBinding
import app.databinding.OrderStatusDeliveryBinding

// OrderStatusDeliveryFragment's names for the views of fragment_order_status_delivery.

internal val OrderStatusDeliveryBinding.flRabbitPointNotificationLayout: View get() = rabbitPointNotificationLayout.getRoot()
/**
 * On this line and several below, the name does not match the binding id, so read the right-hand
 * side to see which view a name reaches.
 */
internal val OrderStatusDeliveryBinding.bottomNav: View get() = flOrderStatusDelivery
internal val OrderStatusDeliveryBinding.brandList get() = rvOrderStatusDeliveryDrivers
internal val OrderStatusDeliveryBinding.toolbar get() = abOrderStatusDelivery
internal val OrderStatusDeliveryBinding.swipeRefreshLayout get() = swipeLayout
/**
 * Label and value views come in pairs: orderedToLabel goes with orderedTo, timeLabel with
 * deliverAt, and branch with address.
 */
internal val OrderStatusDeliveryBinding.orderedAt: TextView get() = tvOrderStatusDeliveryOrderPlacedAt
internal val OrderStatusDeliveryBinding.infoTitle: TextView get() = tvOrderStatusDeliveryInformationLabel
internal val OrderStatusDeliveryBinding.orderedToLabel: TextView get() = tvOrderStatusDeliveryDeliverToLabel
internal val OrderStatusDeliveryBinding.timeLabel: TextView get() = tvOrderStatusDeliveryDeliveryTimeLabel
internal val OrderStatusDeliveryBinding.orderedTo: TextView get() = tvOrderStatusDeliveryDeliverTo
internal val OrderStatusDeliveryBinding.address: TextView get() = tvOrderStatusDeliveryDeliveryAddress
internal val OrderStatusDeliveryBinding.deliverAt: TextView get() = tvOrderStatusDeliveryDeliveryTime
internal val OrderStatusDeliveryBinding.branch: TextView get() = tvOrderStatusDeliveryDeliveryAddressLabel
internal val OrderStatusDeliveryBinding.orderProgress get() = otpOrderStatusDelivery
internal val OrderStatusDeliveryBinding.trackerUrl: TextView get() = tvOrderStatusDeliveryTrackDriver
internal val OrderStatusDeliveryBinding.status: TextView get() = tvOrderStatusDeliveryOrderStatus
internal val OrderStatusDeliveryBinding.chatChannel: TextView get() = tvOrderStatusPickupGetDirections
/**
 * These are the four price value views of the summary: subtotal, discount, delivery fee and total.
 */
internal val OrderStatusDeliveryBinding.subTotal: TextView get() = tvOrderStatusDeliverySubTotalValue
internal val OrderStatusDeliveryBinding.discount: TextView get() = tvOrderStatusDeliveryTotalDiscountValue
internal val OrderStatusDeliveryBinding.deliveryFee: TextView get() = tvOrderStatusDeliveryDeliveryFeeValue
internal val OrderStatusDeliveryBinding.grandTotal: TextView get() = tvOrderStatusDeliveryTotalPriceValue

// The thirty-minutes-guarantee countdown (layout_thirty_mins_guarantee).
internal val OrderStatusDeliveryBinding.notification: OrderItemBinding get() = thirtyMinsGuarantee
/**
 * These two reach into the included countdown binding rather than the root binding, so they are
 * used as notification.minuteText and notification.countdownContainer.
 */
internal val OrderItemBinding.minuteText: TextView get() = orderStatusTextView
internal val OrderItemBinding.countdownContainer: View get() = orderCard
