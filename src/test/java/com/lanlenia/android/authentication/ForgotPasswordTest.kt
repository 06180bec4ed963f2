package com.lanlenia.android.authentication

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

/** Forgot password: the e-mailed PIN and a new password replace the old password. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        // Created through the API, so only the reset itself is driven through the screens.
        Accounts.create(backend, "ann@example.com")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun resetsThePasswordWithTheEmailedPin() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java,
            Intent(app, AuthenticationActivity::class.java).putExtra("from_more_screen", true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.forgetPasswordText).performClick()
        Accounts.idleUntil { activity.findViewById<View>(R.id.emailEditText) != null }
        activity.findViewById<EditText>(R.id.emailEditText).setText("ann@example.com")
        activity.findViewById<View>(R.id.submitButton).performClick()
        Accounts.idleUntil { activity.findViewById<View>(R.id.newPasswordEditText) != null }
        activity.findViewById<EditText>(R.id.newPasswordEditText).setText("newpass1")
        activity.findViewById<EditText>(R.id.confirmPasswordEditText).setText("newpass1")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.nextButton).performClick()
        // The new password is entered before the PIN, so the PIN screen is waited for only after
        // nextButton.
        Accounts.idleUntil { activity.findViewById<View>(R.id.hiddenPinInput) != null }
        // Read after the e-mail step, so the PIN is the one the backend recorded for this reset.
        activity.findViewById<EditText>(R.id.hiddenPinInput).setText(backend.lastEmailPin())
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.submitButton).performClick()
        // Waits on the backend's request log rather than a view, since the check that follows goes
        // to the backend directly.
        Accounts.idleUntil { backend.requests().contains("POST m1/forgot_password_confirmation") }
        assertEquals(200, Accounts.passwordSignIn(backend, "ann@example.com", "newpass1"))
    }
}
