/*
 * Read-only extension properties that give DeliveryMethodBinding's views delivery-schedule names.
 * Each getter returns the binding's field on every call and stores nothing.
 */
package checkout.schedule

import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DeliveryMethodBinding

// DeliveryScheduleFragment's names for the views of fragment_delivery_method (DeliveryMethodBinding2
// passes them to DeliveryMethodBinding's constructor by position).

internal val DeliveryMethodBinding.rbDeliveryTimeNow: RadioButton get() = deliveryRadioButton
/**
 * Together with rbDeliveryTimeNow, this matches the nowRadio and scheduledRadio parameters of
 * updateTimeRadioState and bindTimeOptions.
 */
internal val DeliveryMethodBinding.rbDeliveryTimeSchedule: RadioButton get() = pickupRadioButton
internal val DeliveryMethodBinding.llDeliveryTimeSchedule: ConstraintLayout get() = containerAsap
internal val DeliveryMethodBinding.clDeliveryDate: ConstraintLayout get() = containerPickup
internal val DeliveryMethodBinding.tvDeliveryDate: TextView get() = pickupDescriptionTextView
/**
 * clDeliveryTime and tvDeliveryTime match the time container and time text that bindTimes fills
 * and anchors its popup to.
 */
internal val DeliveryMethodBinding.clDeliveryTime: ConstraintLayout get() = containerScheduled
internal val DeliveryMethodBinding.tvDeliveryTime: TextView get() = scheduledTextView
internal val DeliveryMethodBinding.tvDeliveryAddressName: TextView get() = pickupTitleTextView
internal val DeliveryMethodBinding.tvDeliveryAddressDetail: TextView get() = deliveryDescriptionTextView
