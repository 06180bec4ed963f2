/*
 * Exercises SettingsActivity for a signed-in account on a fresh backend. The language test clicks
 * Thai and waits until the app starts another activity, then checks both the account record on the
 * backend and that intent. The switch test toggles push notifications on one instance, finishes
 * it, and reads the switch on a newly built instance.
 */
package com.lanlenia.android.more

import android.content.Intent
import android.os.Looper
import android.view.View
import app.common.HeaderKeys
import backend.BackendStandIn
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.more.settings.SettingsActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import androidx.appcompat.widget.SwitchCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Settings: choosing Thai saves it on the account and restarts the main screen on the More tab; the
 * push notification switch keeps what the user set.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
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
    fun choosingThaiSavesTheLanguage() {
        Accounts.signedIn(app, backend, "ann@example.com", phone = "0812345678")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.languageThaiCheckableTextView).performClick()
        // nextStartedActivity removes the intent as it reads it, so the lambda keeps it in next;
        // asking again after the wait would return null.
        var next: Intent? = null
        // Polls with the looper drained until any activity start is seen. The backend check that
        // follows relies on the language having been saved by then.
        Accounts.idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals("th", backend.user("ann@example.com")!!["language"].asString)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The restart passes the More tab through headerKeyB, so the main screen opens on that
        // tab.
        assertEquals(R.id.navigation_more, next!!.getIntExtra(HeaderKeys.headerKeyB, 0))
    }

    @Test
    fun theNotificationSwitchKeepsItsState() {
        Accounts.signedIn(app, backend, "ann@example.com", phone = "0812345678")
        val open = {
            Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
                .also { shadowOf(Looper.getMainLooper()).idle() }
        }
        val first = open()
        // The starting value is read rather than assumed, so the test holds whichever default the
        // switch has.
        val before = first.findViewById<SwitchCompat>(R.id.pushNotificationSwitch).isChecked
        first.findViewById<View>(R.id.pushNotificationView).performClick() // the row toggles the switch
        assertEquals(!before, first.findViewById<SwitchCompat>(R.id.pushNotificationSwitch).isChecked)
        // The first screen is finished before the second opens, so the second can only get the
        // toggled value from stored state.
        first.finish()
        assertEquals(!before, open().findViewById<SwitchCompat>(R.id.pushNotificationSwitch).isChecked)
    }
}
