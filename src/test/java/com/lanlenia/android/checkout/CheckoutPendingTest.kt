/*
 * Tests the pending checkout screen. A signed-in shopper's order is first placed at the backend,
 * then the screen is started with it. The test advances the main looper clock one second at a time
 * for up to 20 seconds, stopping at the first screen the app starts. It then checks that the
 * order's status was requested and that some screen opened.
 */
package com.lanlenia.android.checkout

import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import backend.BackendStandIn
import com.lanlenia.android.cart.Shopper
import com.lanlenia.android.checkout.pending.CheckoutPendingActivity
import com.lanlenia.android.start.PhoneHost
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Pending checkout (as CheckoutFragment opens it after a card authorization): it polls the order until the store takes it. */
@RunWith(RobolectricTestRunner::class)
class CheckoutPendingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun pollsTheOrderStatusAndOpensTheOrderOnceTaken() {
        val order = Shopper.pastOrder(backend, Shopper.signIn(app, backend))
        val intent = Intent(app, CheckoutPendingActivity::class.java).putExtra("order", order)
            .putExtra("rabbit_point_earned", null as java.io.Serializable?)
        Robolectric.buildActivity(CheckoutPendingActivity::class.java, intent).setup()
        var next: Intent? = null
        for (second in 1..20) { // the screen polls every 5 s (the main looper's clock)
            // This moves the looper's clock on so the polling timer fires. The sleep lets backend
            // replies on other threads arrive.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            Thread.sleep(100)
            // When nothing has started, the loop continues. The first started screen ends the
            // loop.
            next = shadowOf(app).nextStartedActivity ?: continue
            break
        }
        // The request log is the failure message.
        assertTrue(backend.requests().toString(), backend.requests().contains("GET m2/tracker/${order.id}/status"))
        // This is null when 20 seconds passed without a new screen.
        assertNotNull(next)
    }
}
