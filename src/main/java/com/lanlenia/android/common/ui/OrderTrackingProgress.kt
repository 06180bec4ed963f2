/*
 * Custom view that shows order progress as four step icons joined by three progress lines, driven
 * by the step and deliveryMethod properties. Setting either property redraws the view at once
 * through updateStepViews. Starting values come from styled attributes, index 0 for the delivery
 * method and index 1 for the step code. Order data reaches a Step by turning the order's own step
 * number into a code with fromOrder and then resolving it with fromCode.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.OrderV3
import app.databinding.OrderTrackingProgressBinding
import ui.extensions.setBackgroundResourceCompat
import ui.extensions.setInvisible
import ui.extensions.setVisible

class OrderTrackingProgress(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    enum class Step {
        RECEIVED,
        COOKING,
        READY,
        DELIVERED,
        PENDING_PAYMENT,
        CANCELED;

        companion object {
            /**
             * Codes 1 to 6 map to the steps in declaration order; null, 0 and any other value give
             * null, which hides the view.
             */
            fun fromCode(integer: Int?): Step? =
                when (integer) {
                    1 -> RECEIVED
                    2 -> COOKING
                    3 -> READY
                    4 -> DELIVERED
                    5 -> PENDING_PAYMENT
                    6 -> CANCELED
                    else -> null
                }

            /**
             * Translates the order's step number into a fromCode code. For example, step 4 with
             * deliverMethod "delivery" gives 3 and so READY, while the same step for any other
             * method gives 4 and so DELIVERED. Step 0 gives CANCELED, 7 gives PENDING_PAYMENT, 21
             * and 22 give COOKING, and unknown steps give null.
             */
            fun OrderV3.fromOrder(): Step? {
                val code = when (this.step) {
                    0 -> 6
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    4 -> if (DeliveryMethod.fromString(this.deliverMethod) == DeliveryMethod.DELIVERY) {
                        3
                    } else {
                        4
                    }
                    5 -> 3
                    6 -> 4
                    7 -> 5
                    21, 22 -> 2
                    else -> null
                }

                return fromCode(code)
            }
        }
    }

    enum class DeliveryMethod {
        DELIVERY, PICKUP;

        companion object {
            /**
             * Only 0 means DELIVERY; any other number, negative ones included, means PICKUP.
             */
            fun fromInt(value: Int) = if (value == 0) {
                DELIVERY
            } else {
                PICKUP
            }

            /**
             * Only the exact, case-sensitive string "delivery" gives DELIVERY; anything else, an
             * empty string included, gives PICKUP.
             */
            fun fromString(deliveryMethod: String) = if (deliveryMethod == "delivery") {
                DELIVERY
            } else {
                PICKUP
            }
        }
    }

    private val binding: OrderTrackingProgressBinding

    /**
     * Each assignment redraws immediately, even when the new value equals the old one.
     */
    var step: Step? = null
        set(value) {
            field = value
            updateStepViews()
        }

    /**
     * Only the READY icon reads this value, so changing it affects the drawing only while step is
     * READY.
     */
    var deliveryMethod: DeliveryMethod = DeliveryMethod.DELIVERY
        set(value) {
            field = value
            updateStepViews()
        }

    init {
        // The layout is inflated without a parent and then attached as the only child of this
        // FrameLayout.
        binding = OrderTrackingProgressBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.OrderTrackingProgress
        )

        // Each of these assignments already calls updateStepViews through its setter, so the view
        // is redrawn before the explicit call below. With the attribute absent, the default 0
        // gives DELIVERY.
        deliveryMethod = DeliveryMethod.fromInt(
            typedArray.getInt(
                0,
                0
            )
        )

        // The default 0 is not a valid code, so a view without this attribute starts with a null
        // step.
        step = Step.fromCode(
            typedArray.getInt(
                1,
                0
            )
        )

        updateStepViews()

        typedArray.recycle()
    }

    private fun updateStepViews() {
        // Visibility first follows whether a step is set; the branches below only repaint or hide
        // the view further.
        this.setVisible(step != null)

        // Each of the four progress states assigns every step icon and every progress line.
        // Because of this, no drawable from a previous step can be left behind.
        when (step) {
            Step.RECEIVED -> {
                binding.step1Image.setImageResource(R.drawable.ic_order_received)

                listOf(
                    binding.progressLine1,
                    binding.progressLine2,
                    binding.progressLine3
                ).forEach {
                    it.setBackgroundResourceCompat(R.drawable.bg_light_green_medium_extra_rounded_corner)
                }

                listOf(
                    binding.step2Image,
                    binding.step3Image,
                    binding.step4Image
                ).forEach {
                    it.setImageResource(R.drawable.ic_order_step_unchecked)
                }
            }
            Step.COOKING -> {
                binding.step1Image.setImageResource(R.drawable.ic_order_step_checked)
                binding.progressLine1
                    .setBackgroundResourceCompat(R.drawable.bg_american_green_medium_extra_rounded_corner)
                binding.step2Image.setImageResource(R.drawable.ic_order_cooking)

                listOf(
                    binding.progressLine2,
                    binding.progressLine3
                ).forEach {
                    it.setBackgroundResourceCompat(R.drawable.bg_light_green_medium_extra_rounded_corner)
                }

                listOf(
                    binding.step3Image,
                    binding.step4Image
                ).forEach {
                    it.setImageResource(R.drawable.ic_order_step_unchecked)
                }
            }
            // The third icon depends on deliveryMethod: out-for-delivery for DELIVERY and
            // ready-for-pickup for PICKUP.
            Step.READY -> {
                listOf(
                    binding.step1Image,
                    binding.step2Image
                ).forEach {
                    it.setImageResource(R.drawable.ic_order_step_checked)
                }

                listOf(
                    binding.progressLine1,
                    binding.progressLine2
                ).forEach {
                    it.setBackgroundResourceCompat(
                        R.drawable.bg_american_green_medium_extra_rounded_corner
                    )
                }

                binding.step3Image.setImageResource(
                    if (deliveryMethod == DeliveryMethod.DELIVERY) {
                        R.drawable.ic_order_out_for_delivery
                    } else {
                        R.drawable.ic_order_ready_for_pickup
                    }
                )
                binding.progressLine3.setBackgroundResourceCompat(
                    R.drawable.bg_light_green_medium_extra_rounded_corner
                )

                binding.step4Image.setImageResource(R.drawable.ic_order_step_unchecked)
            }
            Step.DELIVERED -> {
                listOf(
                    binding.step1Image,
                    binding.step2Image,
                    binding.step3Image
                ).forEach {
                    it.setImageResource(R.drawable.ic_order_step_checked)
                }

                listOf(
                    binding.progressLine1,
                    binding.progressLine2,
                    binding.progressLine3
                ).forEach {
                    it.setBackgroundResourceCompat(
                        R.drawable.bg_american_green_medium_extra_rounded_corner
                    )
                }

                binding.step4Image.setImageResource(R.drawable.ic_order_delivered)
            }
            // These states are hidden even though step is non-null, and the icons keep whatever
            // drawables they had before.
            Step.PENDING_PAYMENT, Step.CANCELED -> {
                this.setInvisible()
            }
            null -> Unit
        }
    }
}
