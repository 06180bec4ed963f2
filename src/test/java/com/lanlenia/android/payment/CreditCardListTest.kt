/*
 * Drives the saved-card list screen under Robolectric against a local backend that holds two cards
 * for a newly signed-in shopper. Setup points the app at that backend, signs in and saves the
 * cards ending 4242 and 5555 before any test opens the screen, so each test expects exactly two
 * rows. open builds the activity and waits for both rows, and row lays the list out so a row can
 * be tapped. One test checks the card handed back to the caller; the other checks the default mark
 * and the make-default request.
 */
package com.lanlenia.android.payment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.common.HeaderKeys
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.CodeKeys
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.creditcard.CreditCardListActivity
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.orders.waitFor
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The saved-card list: the payment picker takes the card tapped; the plain list makes the tapped card the default. */
@RunWith(RobolectricTestRunner::class)
class CreditCardListTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var token: AccessToken

    /**
     * Runs before each test, so every test gets its own backend and its own two cards, saved over
     * HTTP with the sign-in token rather than through the screen.
     */
    @Before
    fun saveTwoCards() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        token = Shopper.signIn(app, backend)
        Payments.addCard(backend, token, "4242")
        Payments.addCard(backend, token, "5555")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * Waits until the adapter holds both saved cards, so a tap never lands on a list that is still
     * loading.
     */
    private fun open(intent: Intent): Pair<Activity, RecyclerView> {
        val activity = Robolectric.buildActivity(CreditCardListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        return activity to list
    }

    /**
     * Robolectric gives the list no size until it is measured and laid out, and
     * findViewHolderForAdapterPosition finds no holder for rows that are not laid out; laying it
     * out at 1080 by 1920 before each lookup binds both rows, and the non-null assertion throws
     * for a position with no holder.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun thePaymentPickerGetsTheTappedCard() {
        // SelectPaymentFragment opens the list with the first-load flag.
        val (activity, list) = open(Intent(app, CreditCardListActivity::class.java).putExtra(CodeKeys.codeKeyName, true))
        // Position 1 is expected to hold the second card saved, so the result must carry 5555 and
        // not 4242.
        row(list, 1).performClick()
        Shopper.awaitFinish(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("5555", shadowOf(activity).resultIntent.getParcelableExtra<CreditCard>("credit_card_object")?.lastDigits)
    }

    @Test
    fun tappingACardInTheListMakesItTheDefault() {
        // The plain list, as the More tab's "Payment" row opens it.
        val more = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_more)).setup().get()
        more.findViewById<View>(R.id.clMoreMenuPayment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Builds the list from the intent the More tab actually started, so the screen gets the
        // same extras the app passes.
        val (_, list) = open(shadowOf(more).nextStartedActivity)
        // Before any tap, the first row carries the visible mark of the default card.
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.selectedImageView).visibility)
        row(list, 1).performClick()
        // A second GET of cards shows that the list reloaded after the tap, so the marks checked
        // below come from the reloaded data.
        waitFor { backend.requests().count { it == "GET m1/cards" } == 2 }
        waitFor { row(list, 1).findViewById<View>(R.id.selectedImageView).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, row(list, 0).findViewById<View>(R.id.selectedImageView).visibility)
        assertTrue(row(list, 1).findViewById<View>(R.id.selectedImageView).height > 0) // the default's mark shows
        assertTrue(backend.requests().any { it.matches(Regex("POST m1/cards/.+/make_default")) })
    }
}
