/*
 * Drives the authentication activity through Facebook sign-in against a backend started fresh for
 * each test. facebookLogin registers the Facebook token with the backend, queues the login result
 * LoginManager hands back, builds the activity as opened from the More screen and taps the sign-in
 * card. Each test then waits on the main looper with Accounts.idleUntil. One test seeds a backend
 * account linked to fb-100 and expects a token request and a stored session. The other seeds only
 * a Facebook profile, so the app shows the confirm-details form and posts a new user. The queued
 * login result and GraphRequest.profiles are reached statically, so stopBackend clears both.
 */
package com.lanlenia.android.authentication

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendStandIn
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.lanlenia.android.common.entity.UserManagerImpl
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.json.JSONObject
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
import storage.UserSessionStorageImpl

/**
 * Facebook sign-in from the sign-in screen: the app sends the Facebook token to the backend; a
 * Facebook account with no account here goes on to sign up with its profile (confirm details).
 */
@RunWith(RobolectricTestRunner::class)
class FacebookSignInTest {
    /**
     * A getter, so each use reads Robolectric's application for the running test rather than one
     * captured when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        // The backend's base URL is handed to PhoneHost.useBackend before any activity is built in
        // the test.
        PhoneHost.useBackend(app, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        LoginManager.getInstance().setNextResult(null) // the user closes the Facebook dialog again
        // Profiles put here stay on GraphRequest between tests unless cleared, so the fb-200 entry
        // would otherwise reach later tests.
        GraphRequest.profiles.clear()
    }

    /** The user logs in on Facebook (token issued to Facebook user uid) and taps the Facebook button. */
    private fun facebookLogin(token: String, uid: String): AuthenticationActivity {
        // The backend must know this token before the click, since the app sends it on to the
        // backend once LoginManager returns the queued result.
        backend.socialToken(token, uid)
        LoginManager.getInstance().setNextResult(LoginResult(AccessToken(token, "app", uid)))
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java,
            Intent(app, AuthenticationActivity::class.java).putExtra("from_more_screen", true)).setup().get()
        // Runs the activity's posted startup work before the click.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.signInCard).performClick()
        return activity
    }

    @Test
    fun signsInWithTheConnectedFacebookAccount() {
        // Links the account to fb-100, the uid facebookLogin is given, so the backend finds an
        // existing user for that token.
        Accounts.call(backend, "m1/users", """{"email":"ann@example.com","first_name":"Ann","last_name":"Lee","facebook_uid":"fb-100"}""")
        val activity = facebookLogin("fb-token-1", "fb-100")
        // A separate UserManagerImpl over the app's session storage; the assertions below read
        // what the sign-in stored there.
        val session = UserManagerImpl(UserSessionStorageImpl(app))
        Accounts.idleUntil { activity.isFinishing }
        // The last login request must ask for exactly these two permissions, in this order.
        assertEquals(listOf("public_profile", "email"), LoginManager.getInstance().loginRequests.last())
        assertTrue(backend.requests().contains("POST m1/oauth/token"))
        assertTrue(session.isSignedIn())
        assertEquals("ann@example.com", session.user?.email)
    }

    @Test
    fun newFacebookUserConfirmsDetailsAndSignsUp() {
        // Only a Graph profile is seeded for fb-200, with no backend account, so the sign-in ends
        // at the confirm-details form filled from these fields.
        GraphRequest.profiles["fb-200"] = JSONObject("""{"first_name":"Bob","last_name":"Ray","email":"bob@example.com"}""")
        val activity = facebookLogin("fb-token-2", "fb-200")
        Accounts.idleUntil { activity.findViewById<View>(R.id.confirmButton) != null }
        // The form is filled from the Facebook profile; the phone number is the user's to add.
        assertEquals("Bob", activity.findViewById<EditText>(R.id.secondInputEditText).text.toString())
        assertEquals("bob@example.com", activity.findViewById<EditText>(R.id.firstInputEditText).text.toString())
        val phone = activity.findViewById<EditText>(R.id.fourthInputEditText)
        phone.setText("08123") // too short: the form cannot be sent yet
        shadowOf(Looper.getMainLooper()).idle()
        // The disabled button and the missing POST m1/users together show that the short number
        // blocks sending.
        assertFalse(activity.findViewById<View>(R.id.confirmButton).isEnabled)
        assertFalse(backend.requests().contains("POST m1/users"))
        // Ten digits enable the button; this is also the number the backend must then store.
        phone.setText("0812345678")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<View>(R.id.confirmButton).isEnabled)
        activity.findViewById<View>(R.id.confirmButton).performClick()
        Accounts.idleUntil { activity.isFinishing }
        val user = backend.user("bob@example.com")!!
        // The new account carries the Facebook uid as well as the typed phone.
        assertEquals("fb-200", user["facebook_uid"].asString)
        assertEquals("0812345678", user["phone_number"].asString)
        assertTrue(UserManagerImpl(UserSessionStorageImpl(app)).isSignedIn())
    }
}
