/*
 * Signs a member in before MainActivity is built and waits for the today's deals row to list at
 * least one deal, then taps the first. The test finds the deal detail among the activities the
 * main screen started for result and builds it with that intent. It passes once the detail's texts
 * include the deal's title and its code.
 */
package com.lanlenia.android.menu

import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.start.PhoneHost
import com.lanlenia.android.todaydealsdetail.TodayDealsDetailActivity
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A signed-in member's today's deal tapped on the menu tab opens its detail, which shows the deal and its code. */
@RunWith(RobolectricTestRunner::class)
class TodayDealTest {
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
    fun todayDealOpensItsDetail() {
        Accounts.signedIn(app, backend, "ann@example.com") // today's deals are the member's (m2/exclusives)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deals = main.findViewById<RecyclerView>(R.id.menuTodayDealsList)
        assertTrue("today deals not listed; backend got ${backend.requests()}", MenuHost.await { deals.childCount > 0 })
        deals.getChildAt(0).performClick()

        // Each call to nextStartedActivityForResult takes the next recorded start, so earlier
        // starts of other activities are skipped. The sequence ends at the first null, so first
        // throws NoSuchElementException when no TodayDealsDetailActivity was started.
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component?.className == TodayDealsDetailActivity::class.java.name }
        val detail = Robolectric.buildActivity(TodayDealsDetailActivity::class.java, started.intent).setup().get()
        // menu.json's deal (m2/exclusives): its title and its code, shown in capitals.
        assertTrue(MenuHost.await { PhoneHost.texts(detail).containsAll(listOf("Member deal", "FREEBREAD")) })
    }
}
