/*
 * Drives MainActivity under Robolectric against a BackendStandIn started fresh for each test, and
 * checks which fragment fills R.id.main_container. Every test builds the activity through open,
 * which runs setup and then idles the main looper so that pending fragment transactions and
 * backend replies are done before any assertion. The starting tab comes from the
 * HeaderKeys.headerKeyB extra, and the menu tab shows when that extra is absent.
 */
package com.lanlenia.android.main

import android.content.Intent
import android.os.Looper
import app.common.HeaderKeys
import app.cyvorio.CyvoRioFragment
import app.mainmenu.MenuFragment
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanlenia.android.more.MoreFragment
import com.lanlenia.android.start.PhoneHost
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

/** The main screen opens on the menu tab, or on the tab a caller names, and switches tabs. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        // Runs before any activity is built, so requests made while the activity is created go to
        // this test's backend.
        PhoneHost.useBackend(app, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * The default intent has no tab extra, so the activity picks its own first tab.
     */
    private fun open(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Null until a fragment is committed, and null makes every `is` check fail.
     */
    private fun tab(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    @Test
    fun opensOnTheMenuTabAndSwitchesToMore() {
        val activity = open()
        assertTrue(tab(activity) is MenuFragment)
        // Setting the selected item runs the same listener a tap would, and the idle lets the
        // fragment swap commit.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_more
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tab(activity) is MoreFragment)
    }

    @Test
    fun opensOnTheTabTheCallerNames() {
        val activity = open(Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_more))
        assertTrue(tab(activity) is MoreFragment)
    }

    @Test
    fun trackerTabAsksTheBackendForTheOrders() {
        val activity = open(Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_pizza_tracker))
        assertTrue(tab(activity) is CyvoRioFragment)
        // The request is already logged here because open idled the looper after setup.
        assertTrue(backend.requests().contains("GET m1/orders"))
    }
}
