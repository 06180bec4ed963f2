/*
 * Thin wrapper over the Facebook `LoginManager` singleton for starting a read-permission login
 * from an activity or fragment, registering a result callback and logging out.
 */
package analytics

import android.app.Activity
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

object FacebookLogin {

    fun logOut() {
        try {
            LoginManager.getInstance().logOut()
            // Logout is also reported to Pam, and any exception from either step is recorded
            // instead of being thrown to the caller.
            PamManager.logAccountLogout()
        } catch (e: Exception) {
            CrashLogger.recordException(e)
        }
    }

    fun logIn(activity: Activity, permissions: Collection<String>) {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions)
    }

    fun logInFromFragment(fragment: Fragment, permissions: Collection<String>) {
        LoginManager.getInstance().logInWithReadPermissions(fragment, permissions)
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        // Clearing any current session before registering the callback means the next login result
        // comes from a fresh login.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager, callback)
    }
}
