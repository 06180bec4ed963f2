package com.lanlenia.android.cart

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import backend.BackendStandIn
import com.lanlenia.android.checkout.CheckoutActivity
import com.lanlenia.android.service.CartNotificationJobService
import com.lanlenia.android.start.PhoneHost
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

/** The cart as a signed-in shopper reaches it from the menu: check out; the reminder it schedules. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    /**
     * A getter, so each use reads the current test's application rather than one captured when the
     * class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Shopper.signIn(app, backend)
        // The cart is filled here, so the scheduling test only reads what this step left pending.
        Shopper.cart(app).addOrUpdateItemToCart(Shopper.product(backend), 2)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun checkoutSyncsTheCartWithTheBackendAndOpensCheckout() {
        // The result is null when no next screen opened.
        val next = Shopper.checkoutIntent(app)
        // The request log holds "METHOD path" strings.
        assertTrue(backend.requests().contains("POST m1/carts"))
        // A null intent makes this assertion fail on the class name rather than throw.
        assertEquals(CheckoutActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun addingToTheCartSchedulesTheAbandonedCartReminder() {
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The jobs are sorted by id so the order the scheduler lists them in does not matter.
        // Exactly two jobs, with ids 1001 and 1002, must be pending.
        val jobs = scheduler.allPendingJobs.sortedBy { it.id }
        assertEquals(listOf(1001, 1002), jobs.map { it.id })
        assertTrue(jobs.all { it.service.className == CartNotificationJobService::class.java.name })
    }
}
