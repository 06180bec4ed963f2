/*
 * Turns on maintenance in the shared FirebaseRemoteConfig instance and starts the app from its
 * launcher intent. It then polls until the splash has attached a FullScreenPopupDialogFragment
 * built from the MAINTENANCE_CONTENT JSON. The test checks the popup's title, checks that nothing
 * further was started, and checks that the popup's button finishes the splash. stopBackend
 * switches maintenance off again because the config instance outlives a single test.
 */
package com.lanlenia.android.main

import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.orders.waitFor
import com.lanlenia.android.start.PhoneHost
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import popup.FullScreenPopupDialogFragment

/** Maintenance switched on in the remote config: the start shows the full-screen popup and goes no further. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val remoteConfig get() = FirebaseRemoteConfig.getInstance()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // Reset first so that later tests sharing the singleton start with maintenance off.
        remoteConfig.setRemoteValue("MAINTENANCE_SWITCH", false)
        backend.stop()
    }

    @Test
    fun maintenanceShowsTheFullScreenPopupAndItsButtonClosesTheApp() {
        remoteConfig.setRemoteValue("MAINTENANCE_SWITCH", true)
        // The English and Thai texts are the same, so the assertions hold whichever language the
        // popup uses.
        remoteConfig.setRemoteValue("MAINTENANCE_CONTENT",
            """{"title_en":"Back soon","title_th":"Back soon","cta_en":"Close","cta_th":"Close"}""")
        val splash = PhoneHost.start(PhoneHost.launcherIntent(app)).get() as FragmentActivity
        var popup: FullScreenPopupDialogFragment? = null
        // The dialog is added after the splash starts, and findText needs its view tree, so the
        // loop waits until the view exists.
        waitFor {
            popup = splash.supportFragmentManager.fragments.filterIsInstance<FullScreenPopupDialogFragment>().firstOrNull()
            popup?.view != null
        }
        val root = popup!!.requireView()
        assertTrue(MenuHost.findText(root, "Back soon") != null)
        // No next started activity means the splash did not move on past maintenance.
        assertNull(shadowOf(app).nextStartedActivity)

        MenuHost.findText(root, "Close")!!.performClick()
        // A finishing splash shows the button closed the app rather than only dismissing the
        // dialog.
        assertTrue(splash.isFinishing)
    }
}
