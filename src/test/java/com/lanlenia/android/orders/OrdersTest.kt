/*
 * Follows one order placed in setup through the tracker tab, the status screen's survey, analytics
 * and order history. Setup starts a fresh backend, points the app at it, then signs in and orders
 * through Shopper, keeping the order id. The top-level waitFor, also used by the package's other
 * tests, drains the main looper until backend replies have taken effect.
 */
package com.lanlenia.android.orders

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import java.time.Duration
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.HeaderKeys
import backend.BackendStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusActivity
import com.lanlenia.android.recentorder.RecentOrderActivity
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.fragment.app.DialogFragment
import app.rating.RatingDialogFragment
import org.robolectric.shadows.ShadowToast
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A signed-in shopper follows a placed order from the tracker tab and finds it in the order history. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    /**
     * Set in placeOrder before each test, and converted with toInt where an Int extra is needed.
     */
    private lateinit var orderId: Number

    @Before
    fun placeOrder() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        orderId = Shopper(app, backend).signIn().placeOrder()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun trackerTabOpensTheOrderStatusFromTheBackend() {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_pizza_tracker)).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rvCyvoRioOrder)
        // The list fills from the backend asynchronously, so the test waits for at least one item.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes unspecified specs, and the fixed layout then makes the RecyclerView
        // bind its first row so a holder exists at position 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = PhoneHost.awaitNextActivity(app)!!
        assertEquals(OrderStatusActivity::class.java.name, next.component!!.className)

        val status = PhoneHost.start(next).get()
        waitFor { status.findViewById<TextView>(R.id.tvOrderStatusDeliveryDeliverTo)?.text?.isNotEmpty() == true }
        assertEquals("Home", status.findViewById<TextView>(R.id.tvOrderStatusDeliveryDeliverTo).text.toString())
        // The status came from the tracker endpoint for this order id.
        assertTrue(backend.requests().contains("GET m3/tracker/$orderId"))
    }

    /** The status screen as checkout opens it after an order, with its survey dialog on top. */
    private fun surveyDialog(): DialogFragment {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val status = Robolectric.buildActivity(OrderStatusActivity::class.java, Intent(app, OrderStatusActivity::class.java)
            .putExtra("should_back_to_main", true).putExtra("should_show_survey", true).putExtra("order_id", orderId.toInt())).setup().get()
        var dialog: DialogFragment? = null
        // The rating dialog is a child of one of the status screen's fragments. The search is
        // repeated on each pass until the dialog exists and has created its view.
        waitFor {
            dialog = status.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<RatingDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        // This !! holds because waitFor returns only once the dialog and its view were found.
        return dialog!!
    }

    @Test
    fun statusAfterCheckoutAsksForARatingAndSendsTheSurvey() {
        val dialog = surveyDialog()
        dialog.requireView().findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = 4f
        dialog.requireView().findViewById<EditText>(R.id.commentEditText).setText("Hot and on time")
        dialog.requireView().findViewById<TextView>(R.id.submitSurveyButton).performClick()
        // The stored survey and the confirmation toast both follow a backend call, so the test
        // waits for both.
        waitFor { backend.surveys().isNotEmpty() && ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.survey_submitted_message), ShadowToast.getTextOfLatestToast())
        // Answers are compared in order: the star rating as text, then the comment.
        val answers = backend.surveys().single()["Answers"].asJsonArray.map { it.asJsonObject["AnswerTxt"].asString }
        assertEquals(listOf("4", "Hot and on time"), answers)
    }

    @Test
    fun tappingSubmitBeforePickingAStarSendsNoSurvey() {
        val dialog = surveyDialog()
        val submit = dialog.requireView().findViewById<TextView>(R.id.submitSurveyButton)
        // Raw touch events at (1, 1) go through the button's touch handling instead of calling its
        // click listener directly.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) // a finger's tap on Submit, no star picked
            submit.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, 1f, 1f, 0))
        // Gives any delayed reaction a second of looper time before checking that nothing
        // happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The dialog must stay open, with no toast and no survey post in the backend log.
        assertTrue(dialog.isAdded)
        assertNull(ShadowToast.getLatestToast())
        assertFalse(backend.requests().contains("POST survey"))
    }

    @Test
    fun trackerTabScreenViewReachesFirebase() {
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_pizza_tracker)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the looper is drained, the tracker tab must have reported its screen name to
        // analytics.
        assertEquals("CyvoRioFragment", FirebaseAnalytics.getInstance(app).currentScreenName)
    }

    @Test
    fun orderHistoryListsThePlacedOrder() {
        val history = Robolectric.buildActivity(RecentOrderActivity::class.java).setup().get()
        waitFor { (history.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        // Only the one order placed in setup may be listed.
        assertEquals(1, history.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertTrue(backend.requests().contains("GET m1/recent_orders"))
    }
}

/** Runs the main looper until the condition holds (the backend answers on other threads). */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The deadline uses wall-clock time. With the default 10 s and 20 ms sleeps, the condition is
    // checked at most about 500 times. A timeout of zero or less skips the loop and fails without
    // checking.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // Idling first runs the callbacks that background backend replies posted, so the condition
        // sees their effects.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    // Throwing AssertionError makes a timeout an ordinary test failure.
    throw AssertionError("timed out waiting")
}
