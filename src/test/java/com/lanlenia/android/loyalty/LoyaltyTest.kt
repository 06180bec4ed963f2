package com.lanlenia.android.loyalty

import backend.BackendStandIn
import android.view.View
import com.lanlenia.android.loyaltymember.LoyaltyMemberActivity
import com.lanlenia.android.loyaltymember.LoyaltyRegisterActivity
import com.lanlenia.android.loyaltymember.LoyaltyLinkSuccessActivity
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.minorfoodgroup.one1112.one.R
import org.junit.Assert.assertEquals
import com.lanlenia.android.orders.Shopper
import com.lanlenia.android.orders.waitFor
import com.lanlenia.android.start.PhoneHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The signed-in member's loyalty card and rewards, as the backend keeps them. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun signIn() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper(app, backend).signIn()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun memberCardShowsTheMemberFromTheLoyaltyList() {
        val card = Robolectric.buildActivity(LoyaltyMemberActivity::class.java).setup().get()
        waitFor { PhoneHost.texts(card).contains("Ann Lee") }
        assertTrue(backend.requests().contains("GET m1/loyalty/list"))
    }

    @Test
    fun nonMemberRegistersForRewardsFromTheCard() {
        val card = Robolectric.buildActivity(LoyaltyMemberActivity::class.java).setup().get()
        waitFor { card.findViewById<View>(R.id.cardView)?.visibility == View.VISIBLE && PhoneHost.texts(card).contains("Ann Lee") }
        card.findViewById<View>(R.id.link_tpc_rewards_btn).performClick()
        val next = PhoneHost.awaitNextActivity(app)!!
        assertEquals(LoyaltyRegisterActivity::class.java.name, next.component!!.className)

        val register = PhoneHost.start(next).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
        register.findViewById<View>(R.id.confirmButton).performClick()
        val success = PhoneHost.awaitNextActivity(app)!!
        assertEquals(LoyaltyLinkSuccessActivity::class.java.name, success.component!!.className)
        assertTrue(backend.requests().contains("POST m1/loyalty/create"))
    }
}
