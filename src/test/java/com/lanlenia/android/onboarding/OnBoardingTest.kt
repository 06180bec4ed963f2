/*
 * Tests the first-run flow of OnBoardingActivity opened on its intro page, which the screen_type
 * extra selects. Location permission decides the path. With it, Next goes straight to
 * MainActivity; without it, Next shows the location page and Skip opens the address map. A denial
 * reported to the activity also ends on the map. Completion is read from the stored
 * onBoardingShown flag, which counts as false when unset.
 */
package com.lanlenia.android.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import app.common.ApiPaths
import app.common.PreferenceKey
import app.common.ViewTypes
import backend.BackendStandIn
import com.lanlenia.android.start.PhoneHost
import com.lanlenia.android.delivery.map.AddressMapActivity
import com.lanlenia.android.main.MainActivity
import com.minorfoodgroup.one1112.one.R
import givelocation.GiveLocationFragment
import intro.IntroFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.PreferenceStorageImpl

/** First-run onboarding as the splash screen opens it: intro, location access, skip to the map. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {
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

    private fun open(): OnBoardingActivity {
        val intent = Intent(app, OnBoardingActivity::class.java).putExtra("screen_type", "intro")
        return Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
    }

    private fun click(activity: OnBoardingActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The current page is whatever fragment sits in the container view at the time of the call.
     */
    private fun page(activity: OnBoardingActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun onBoardingDone() = PreferenceStorageImpl(app).getBoolean(PreferenceKey.onBoardingShown, false)

    @Test
    fun nextWithLocationAllowedOpensMainScreenAndEndsOnboarding() {
        // The permission is granted before the activity is built, so the check on Next already
        // sees it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = open()
        assertTrue(page(activity) is IntroFragment)
        click(activity, R.id.nextButton)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(onBoardingDone())
    }

    @Test
    fun nextWithoutLocationAsksForItAndSkipOpensTheAddressMap() {
        val activity = open()
        click(activity, R.id.nextButton)
        assertTrue(page(activity) is GiveLocationFragment)
        // Showing the location page alone does not set the done flag.
        assertFalse(onBoardingDone())
        click(activity, R.id.skipTextView)
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(AddressMapActivity::class.java.name, map.component!!.className)
        // The map intent must carry onBoardingKey set to true.
        assertTrue(map.getBooleanExtra(ApiPaths.onBoardingKey, false))
    }

    @Test
    fun deniedLocationEndsOnboardingOnTheAddressMap() {
        val activity = open()
        // Delivers the permission result directly, with the request code the activity checks,
        // without a system prompt and without pressing Next.
        activity.onRequestPermissionsResult(
            ViewTypes.locationPermissionRequestCode,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AddressMapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A denial both opens the map and sets the done flag.
        assertTrue(onBoardingDone())
    }
}
