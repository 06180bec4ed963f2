/*
 * Shows one order's status screen. start packs display flags, an optional Order, the delivery
 * method and an order id into the intent. On first creation, onCreate asks the ViewModel to load
 * the order by id. The first order the ViewModel emits puts an OrderStatusDeliveryFragment, built
 * from the intent flags, into flOrderStatus, and the handled field stops later emissions from
 * replacing it. Back either starts MainActivity with new-task and clear-top flags or just
 * finishes, depending on an intent flag.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.DeliveryMethod
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.OrderV3
import com.lanlenia.android.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.replaceFragment

@AndroidEntryPoint
class OrderStatusActivity : Hilt_OrderStatusActivity<OrderStatusViewModel>() {

    /**
     * Obtained through the viewModels delegate, so it outlives configuration changes of this
     * activity.
     */
    override val viewModel: OrderStatusViewModel by viewModels()

    /**
     * Not saved in instance state, so a recreated activity starts with it false.
     */
    private var handled = false

    companion object {

        /**
         * @param order         Pass [Order] when you already have the order else [orderId] will be used to load the order
         * @param orderId       Pass order id to load full order
         */
        fun start(activity: Activity,
                  shouldBackMain: Boolean = false,
                  shouldShowSurvey: Boolean = false,
                  shouldShowRabbitPoint: Boolean = false,
                  rabbitPointEarned: Int? = null,
                  shouldShowThanksLayout: Boolean = false,
                  deliveryMethod: DeliveryMethod? = null,
                  order: Order? = null,
                  orderId: Int? = null) {

            val intent = Intent(activity, OrderStatusActivity::class.java)

            // The delivery method is written only when one is given.
            deliveryMethod?.let {
                it.addToIntent(intent, "order_delivery_method")
            }
            intent.putExtra("should_back_to_main", shouldBackMain)

            intent.putExtra("should_show_survey", shouldShowSurvey)

            // Rabbit point extras are written only when the flag is true; otherwise the reader
            // falls back to false and -1. A null rabbitPointEarned is stored as a null Integer,
            // which getInt also reads back as -1.
            if (shouldShowRabbitPoint) {
                intent.putExtra("should_show_rabbit_point", shouldShowRabbitPoint)
                intent.putExtra("rabbit_point_earned", rabbitPointEarned)
            }
            intent.putExtra("should_show_thanks_layout", shouldShowThanksLayout)
            // Both extras are always put, even when null.
            intent.putExtra("order", order)
            intent.putExtra("order_id", orderId)

            activity.startActivity(intent)
        }
    }

    private fun showOrderStatusFragment(order: OrderV3) {

        // Acts only on the first emission, so later reloads do not place new fragments.
        if (handled) return

        handled = true

        // With no extras no fragment is shown, although handled is already true.
        intent?.extras?.let {
            val shouldShowSurvey = it.getBoolean("should_show_survey", false)
            val shouldShowRabbit = it.getBoolean("should_show_rabbit_point", false)
            // Defaults to -1 when start did not write earned points.
            val rabbitPointEarned = it.getInt("rabbit_point_earned", -1)
            val shouldShowThanksLayout = it.getBoolean("should_show_thanks_layout", false)
            val fragment = OrderStatusDeliveryFragment.newInstance(shouldShowSurvey, shouldShowRabbit,
                    rabbitPointEarned, shouldShowThanksLayout)

            // The tag is the literal text javaClass, not a class name.
            replaceFragment(fragment, R.id.flOrderStatus, true, "javaClass")
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // order status screen don't need to handle progress
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_order_status)

        // Loading only on first creation avoids another request when the activity is recreated.
        if (savedInstanceState == null) {
            val order = intent?.extras?.getParcelable<Order>("order")

            // A passed Order supplies only its id, and the full OrderV3 is always fetched; with
            // neither given, -1 is sent to loadOrder.
            val orderId = order?.id ?: intent.getIntExtra("order_id", -1)

            viewModel.loadOrder(orderId)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Every emission reaches showOrderStatusFragment, which acts on the first only.
        viewModel.orderLiveData.observe(this, this::showOrderStatusFragment)
    }

    override fun onBackPressed() {
        intent?.extras?.let {
            // Finishing follows starting MainActivity, so this screen is not left beneath it.
            if (it.getBoolean("should_back_to_main", false)) {
                startActivity(Intent(this, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
                finish()
            } else {
                finish()
            }

        }
    }
}
