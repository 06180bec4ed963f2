/*
 * Signs in an account that has no phone number, opens AccountActivity and taps its delete row. The
 * test expects the missing-phone screen and no OTP request. The delete row depends on the stored
 * app config, so setup writes that config before any activity starts, right after pointing the app
 * at a fresh backend.
 */
package com.lanlenia.android.more

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.profile.MissingPhoneFragment
import backend.BackendStandIn
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.more.account.AccountActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.PreferenceStorageImpl

/** An account without a phone number cannot be deleted by OTP: the app asks for the number instead. */
@RunWith(RobolectricTestRunner::class)
class MissingPhoneTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        // Without accountDeletionEnabled the delete row would not be visible, and the visibility
        // assertion in the test would fail.
        PreferenceStorageImpl(app).setPizzaConfig(PizzaConfig().apply { accountDeletionEnabled = true }) // as the splash stores it
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun deletingAnAccountWithoutPhoneAsksForTheNumber() {
        Accounts.signedIn(app, backend, "ann@example.com") // signed up without a phone number
        val activity = Robolectric.buildActivity(AccountActivity::class.java, Intent(app, AccountActivity::class.java)).setup().get()
        // Runs work posted during setup so the account screen has loaded before its views are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val delete = activity.findViewById<View>(R.id.deleteAccount)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcvAccountNavHostFragment) as NavHostFragment
        // The nav host's first child fragment is the account screen. The missing-phone screen must
        // appear among that screen's own children, not the host's.
        val account = host.childFragmentManager.fragments.first()
        assertTrue(account.childFragmentManager.fragments.any { it is MissingPhoneFragment })
        // The backend logs each call as method and path, and no OTP creation call may appear in
        // that log.
        assertFalse(backend.requests().contains("POST m1/user/delete/otp/create"))
    }
}
