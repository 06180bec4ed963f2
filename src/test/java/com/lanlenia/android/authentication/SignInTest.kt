package com.lanlenia.android.authentication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import app.common.HeaderKeys
import backend.BackendStandIn
import com.lanlenia.android.common.entity.UserManagerImpl
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.UserSessionStorageImpl

/** A user with an account signs in on the authentication screen the account tab opens. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
        Accounts.create(backend, "ann@example.com") // signed up earlier
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun signsInWithEmailAndPassword() {
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java,
            Intent(app, AuthenticationActivity::class.java).putExtra("from_more_screen", true)).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.emailInput).setText("ann@example.com")
        // secret1 is the default password Accounts.create gave the account.
        activity.findViewById<EditText>(R.id.passwordInput).setText("secret1")
        activity.findViewById<android.view.View>(R.id.signInButton).performClick()
        val session = UserManagerImpl(UserSessionStorageImpl(app))
        // Waits for both the stored session and a started activity; peeking leaves the started
        // intent queued.
        Accounts.idleUntil { session.isSignedIn() && shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(backend.requests().contains("POST m1/oauth/token"))
        assertTrue(session.isSignedIn())
        assertEquals("ann@example.com", session.user?.email)
    }

    @Test
    fun theCloseButtonShowsWithTheLogoAndClosesTheScreen() {
        val more = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(HeaderKeys.headerKeyB, R.id.navigation_more)).setup().get()
        more.findViewById<android.view.View>(R.id.btMoreSignIn).performClick()
        // PhoneHost.start is given the intent the click recorded, so the screen gets the same
        // extras the More tab sent.
        val activity = PhoneHost.start(shadowOf(more).nextStartedActivity).get()
        shadowOf(Looper.getMainLooper()).idle()
        val close = activity.findViewById<android.view.View>(R.id.closeButton)
        // A width and height above zero show that both views were laid out and not hidden.
        assertTrue(close.width > 0 && activity.findViewById<android.view.View>(R.id.signInLogoImageView).height > 0)
        close.performClick()
        assertTrue(activity.isFinishing)
        // RESULT_CANCELED is also an activity's default result, so this holds unless some other
        // result was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
