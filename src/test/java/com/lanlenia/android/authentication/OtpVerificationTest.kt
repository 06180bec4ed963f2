/*
 * Opens the authentication activity in OTP-verification mode with an updated user and types the
 * OTP the backend recorded. The session comes from Accounts.signedIn with phone 0812345678, while
 * the user put in the intent carries 0899999999. The test waits until an OTP exists and the hidden
 * input is shown, then appends the digits one at a time. It then expects the backend to hold the
 * new number and the activity to finish with RESULT_OK.
 */
package com.lanlenia.android.authentication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendStandIn
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new phone number on the account is verified with the OTP the backend sends to it. */
@RunWith(RobolectricTestRunner::class)
class OtpVerificationTest {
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
    fun verifiesTheNewPhoneNumber() {
        val session = Accounts.signedIn(app, backend, "ann@example.com", phone = "0812345678")
        // What the account screen sends when the phone number changed (AccountFragment.openOtpVerification).
        val intent = Intent(app, AuthenticationActivity::class.java).putExtra("otp_verification", true)
            .putExtra("update_user", session.user!!.apply { phoneNumber = "0899999999" })
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup()
        val activity = controller.get()
        // Both are waited for together, since the digits typed below come from backend.lastOtp()
        // and go into this input.
        Accounts.idleUntil { backend.lastOtp() != null && activity.findViewById<View>(R.id.hiddenInput) != null }
        val input = activity.findViewById<EditText>(R.id.hiddenInput)
        // Idling after each digit lets the app handle every keystroke before the next one arrives.
        for (digit in backend.lastOtp()) { input.append(digit.toString()); shadowOf(Looper.getMainLooper()).idle() } // typed key by key
        Accounts.idleUntil { activity.isFinishing }
        // The new number must reach the backend, not only the intent, for the verification to
        // count as done.
        assertEquals("0899999999", backend.user("ann@example.com")!!["phone_number"].asString)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
