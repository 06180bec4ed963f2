/*
 * Runs the full start path, from launcher intent to splash to MainActivity, against a fresh
 * BackendStandIn, and checks the popup built from the m1/popup response. Before each test,
 * onboarding is marked as already shown. startApp starts the splash, waits for the intent the
 * splash launches and starts that activity. The popup helper looks the dialog up by its class's
 * simple name used as a tag. The tests cover the button opening the link and logging an analytics
 * event, the link surviving recreation, the pickup announcement replacing the popup, and a second
 * main screen in the same run fetching nothing.
 */
package com.lanlenia.android.main

import android.net.Uri
import android.view.View
import android.widget.TextView
import app.common.PreferenceKey
import app.fragment.PickupDialogFragment
import backend.BackendStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.orders.waitFor
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import popup.MainPopupDialogFragment
import storage.PreferenceStorageImpl

/** The startup popup: the main screen, reached from the app's start, shows the backend's popup once. */
@RunWith(RobolectricTestRunner::class)
class StartupPopupTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        // Marking onboarding as shown keeps the splash's next activity castable to MainActivity in
        // startApp.
        PreferenceStorageImpl(app).putBoolean(PreferenceKey.onBoardingShown, true)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Starts the app from the launcher and opens the screen the splash moves on to. */
    private fun startApp(): MainActivity {
        PhoneHost.start(PhoneHost.launcherIntent(app))
        // The `!!` fails the test if the splash started no activity.
        return PhoneHost.start(PhoneHost.awaitNextActivity(app)!!).get() as MainActivity
    }

    /**
     * Null when no popup has been added under that tag.
     */
    private fun popup(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(MainPopupDialogFragment::class.java.simpleName) as MainPopupDialogFragment?

    @Test
    fun mainScreenShowsThePopupAndItsButtonOpensTheLink() {
        // Clears the shared event log, so the any check below sees only this test's click.
        FirebaseAnalytics.loggedEvents.clear()
        val main = startApp()
        waitFor { popup(main)?.view != null }
        val view = popup(main)!!.requireView()
        assertEquals("Welcome", view.findViewById<TextView>(R.id.popupTitleTextView).text.toString())
        assertTrue(backend.requests().contains("GET m1/popup"))

        view.findViewById<View>(R.id.popupButtonTextView).performClick()
        // The link the backend's popup carries.
        assertEquals(Uri.parse("https://example.com/order"), shadowOf(main).nextStartedActivity.data)
        assertTrue(FirebaseAnalytics.loggedEvents.any { it.name == "AppLaunchPopupClickOrder" })
    }

    @Test
    fun aPopupRestoredWithTheRecreatedMainScreenStillOpensItsLink() {
        PhoneHost.start(PhoneHost.launcherIntent(app))
        val controller = PhoneHost.start(PhoneHost.awaitNextActivity(app)!!)
        waitFor { popup(controller.get() as MainActivity)?.view != null }
        // recreate destroys and rebuilds the activity. The fragment manager restores the dialog as
        // a new instance, so the dialog is looked up again by type instead of through the old
        // reference.
        val main = controller.recreate().get() as MainActivity
        // first throws if the dialog was not restored with the activity.
        val restored = main.supportFragmentManager.fragments.filterIsInstance<MainPopupDialogFragment>().first()
        waitFor { restored.view != null }

        restored.requireView().findViewById<View>(R.id.popupButtonTextView).performClick()
        assertEquals(Uri.parse("https://example.com/order"), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun pickUpAnnouncementShowsInsteadOfThePopupWhenTheConfigEnablesIt() {
        backend.setConfig("ENABLE_PICKUP_ANNOUNCEMENT_APPS", "1")
        val main = startApp()
        assertTrue(MenuHost.await { main.supportFragmentManager.fragments.any { it is PickupDialogFragment && it.view != null } })
        assertNull(popup(main))
        // No request at all shows that the popup was never fetched, not just hidden.
        assertTrue("GET m1/popup" !in backend.requests())
    }

    @Test
    fun mainScreenOpenedAgainInTheSameRunShowsNoPopup() {
        val first = startApp()
        waitFor { popup(first)?.view != null }
        // Built directly rather than through the splash, in the same process as the first main
        // screen.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(popup(again))
        // Exactly one request across both screens shows that the shown-once state outlives the
        // first activity.
        assertEquals(1, backend.requests().count { it == "GET m1/popup" })
    }
}
