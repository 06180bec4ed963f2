package com.lanlenia.android.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.common.DeliveryMethod
import com.lanlenia.android.checkout.rrmember.CheckoutRabbitRewardCoMemberActivity
import com.lanlenia.android.common.entity.UserManagerImpl
import storage.UserSessionStorageImpl
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.payment.Payments
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.SelectPaymentFragment
import ui.extensions.lastClickTime

/** Checkout as the cart opens it: a signed-in shopper with a chosen delivery address places the order. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper.withOneItem(app, backend)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Opens the checkout the cart sends and picks the payment method in the app's payment dialog. */
    private fun checkoutPaying(methodButton: Int): Activity {
        val checkout = PhoneHost.start(Shopper.checkoutIntent(app)!!).get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        choosePayment(checkout, methodButton)
        return checkout
    }

    /** Chooses cash, places the order and returns what the app opens next. */
    private fun placeCashOrder(): Intent {
        val checkout = checkoutPaying(R.id.cashButton)
        placeOrder(checkout)
        return PhoneHost.awaitNextActivity(app) ?: error(state(checkout))
    }

    /** What the backend was asked and what the checkout shows (an error message), for a failure. */
    private fun state(checkout: Activity) = "${backend.requests()} on screen: ${PhoneHost.texts(checkout)}"

    @Test
    fun placingACashDeliveryOrderSendsItToTheBackendAndOffersRabbitRewardsPoints() {
        val next = placeCashOrder()
        val order = backend.order(backend.orderIds().single())
        assertEquals("delivery", order.get("delivery_method").asString)
        assertEquals("cash", order.get("payment_method").asString)
        assertTrue(order.get("order_scheduled_time").isJsonNull) // "As soon as possible", the delivery tab's default
        assertEquals(89 + 40, order.get("total_price").asInt)
        // Rabbit Rewards are on (config) and the shopper has bound no account: the co-member offer, with the points the backend computed (89 / 25).
        assertEquals(CheckoutRabbitRewardCoMemberActivity::class.java.name, next.component?.className)
        assertEquals(3, next.getSerializableExtra("rabbit_point_earned"))
    }

    @Test
    fun aCashPickUpOrderGoesToTheNearestStoreWithoutDeliveryFee() {
        val checkout = checkoutPaying(R.id.cashButton)
        val tabs = checkout.findViewById<TabLayout>(R.id.tlDeliveryMethod)
        assertTrue(backend.requests().toString(), MenuHost.await { tabs.tabCount == 2 }) // the pick-up tab comes with the stores found
        tabs.getTabAt(1)!!.select()
        placeOrder(checkout)
        PhoneHost.awaitNextActivity(app) ?: error(state(checkout))
        val order = backend.order(backend.orderIds().single())
        assertEquals("pickup", order.get("delivery_method").asString)
        assertEquals(101, order.get("store_id").asInt)
        assertEquals(89, order.get("total_price").asInt)
    }

    @Test
    fun aCardPickedInThePaymentChoiceIsTheOrdersPayment() {
        Payments.addCard(backend, UserManagerImpl(UserSessionStorageImpl(app)).accessToken!!, "4242")
        val checkout = checkoutPaying(R.id.creditCardButton) // opens the saved-card list
        val listIntent = PhoneHost.awaitNextActivity(app)!!
        val list = PhoneHost.start(listIntent).get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        MenuHost.awaitText(backend, rows, "Exp 12/29") // the card's expiry (Payments.addCard: 12/2029)
        rows.getChildAt(0).performClick()
        assertTrue(MenuHost.await { list.isFinishing })
        shadowOf(checkout).receiveResult(listIntent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        placeOrder(checkout)
        assertTrue(state(checkout), MenuHost.await { backend.orderIds().isNotEmpty() })
        assertEquals("credit_card", backend.order(backend.orderIds().single()).get("payment_method").asString)
    }

    @Test
    fun decliningTheRabbitRewardsOfferOpensTheOrderStatus() {
        val offer = PhoneHost.start(placeCashOrder()).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("You earned 3 points", offer.findViewById<TextView>(R.id.pointText).text.toString())
        offer.findViewById<View>(R.id.dontConnectRRRadioButton).performClick()
        offer.findViewById<View>(R.id.nextButton).performClick()
        assertEquals(OrderStatusActivity::class.java.name, PhoneHost.awaitNextActivity(app)?.component?.className)
    }

    @Test
    fun aRabbitRewardsMemberGoesStraightToTheOrderStatusWithThePointsEarned() {
        val session = UserManagerImpl(UserSessionStorageImpl(app))
        session.user = session.user!!.apply { rabbitId = "RR-1" } // bound to Rabbit Rewards
        val next = placeCashOrder()
        assertEquals(OrderStatusActivity::class.java.name, next.component?.className)
        // The status screen shows the points this order earned (3, from the backend) in its rabbit rewards notice.
        val status = PhoneHost.start(next).get()
        assertTrue(MenuHost.await { status.findViewById<TextView>(R.id.rabbitPointEarnTextView)?.text?.contains("3") == true })
        val notice = status.findViewById<android.view.ViewGroup>(R.id.rabbitPointNotificationLayout)
        val noticeTexts = (0 until notice.childCount).map { notice.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf("You earned", "3 points"), noticeTexts)
        MenuHost.awaitText(backend, status.window.decorView, "฿ 89") // the brand's block: its price and discount
        MenuHost.awaitText(backend, status.window.decorView, "Discount -฿ 0")
    }
}

/** The app's payment dialog, as the checkout shows it. */
internal fun paymentChoice(checkout: FragmentActivity) = checkout.supportFragmentManager.findFragmentByTag(CheckoutFragment::class.java.name)!!
    .childFragmentManager.findFragmentByTag(SelectPaymentFragment::class.java.toString())!!

/** Opens the app's payment dialog from the payment row (selectPaymentLayout, under its include id) and taps a method. */
internal fun choosePayment(checkout: FragmentActivity, methodButton: Int) {
    checkout.findViewById<View>(R.id.cartCheckOutCardInfo).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    paymentChoice(checkout).requireView().findViewById<View>(methodButton).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps "place order" as a user does in a fresh app (the time of the last tap is app-wide and outlives a test), once a delivery shows its address. */
internal fun placeOrder(checkout: Activity) {
    val screen = (checkout as FragmentActivity).supportFragmentManager.findFragmentByTag(CheckoutFragment::class.java.name) as CheckoutFragment
    MenuHost.await { screen.viewModel.getDeliveryMethod() != DeliveryMethod.DELIVERY || !screen.viewModel.isAddressSelectionRequired() }
    val button = checkout.findViewById<View>(R.id.placeOrderButton)
    button.lastClickTime = 0
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    button.performClick()
}
