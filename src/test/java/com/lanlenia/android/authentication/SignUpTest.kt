/*
 * Drives a full sign-up from the sign-in screen against an empty per-test backend, in three forms:
 * e-mail and phone, then names, then password and confirmation. Each form is submitted with a
 * click, and the next one is either waited for or idled into view. The test then reads the new
 * user from the backend and the session from the app's storage. It also checks that ticking the
 * offers box sends no e-mail validation.
 */
package com.lanlenia.android.authentication

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendStandIn
import com.lanlenia.android.common.entity.UserManagerImpl
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.UserSessionStorageImpl

/** A new user signs up from the sign-in screen: e-mail and phone, names, password. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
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
    fun createsTheAccountAndSignsIn() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java,
            Intent(app, AuthenticationActivity::class.java).putExtra("from_more_screen", true)).setup().get()
        // Runs the posted main-looper work; called between steps here.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        activity.findViewById<View>(R.id.signInTitle).performClick() // "Sign up" on the sign-in screen
        idle()
        activity.findViewById<EditText>(R.id.emailInput).setText("bob@example.com")
        activity.findViewById<EditText>(R.id.passwordInput).setText("0812345678") // the phone field
        activity.findViewById<View>(R.id.termsCheckBox).performClick() // opts in to offers, submits nothing
        idle()
        // The first request from this form is expected from submitButton, not from the checkbox.
        assertFalse(backend.requests().contains("POST m1/validate_email"))
        activity.findViewById<View>(R.id.submitButton).performClick()
        // Waited for rather than idled, since the names form follows a request to the backend.
        Accounts.idleUntil { activity.findViewById<View>(R.id.firstNameEditText) != null }
        activity.findViewById<EditText>(R.id.firstNameEditText).setText("Bob")
        activity.findViewById<EditText>(R.id.lastNameEditText).setText("Ray")
        activity.findViewById<View>(R.id.nextButton).performClick()
        idle()
        activity.findViewById<EditText>(R.id.passwordEditText).setText("secret1")
        activity.findViewById<EditText>(R.id.confirmPasswordEditText).setText("secret1")
        activity.findViewById<View>(R.id.submitButton).performClick()
        // The password step is the last one; finishing the activity marks the end of sign-up.
        Accounts.idleUntil { activity.isFinishing }
        val user = backend.user("bob@example.com")
        assertNotNull(user)
        assertEquals("Bob", user!!["first_name"].asString)
        // The number typed into passwordInput is stored as the account's phone number.
        assertEquals("0812345678", user["phone_number"].asString)
        assertTrue(UserManagerImpl(UserSessionStorageImpl(app)).isSignedIn())
        assertTrue(activity.isFinishing)
    }
}
