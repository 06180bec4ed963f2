/*
 * Handles taps on OneSignal notifications by extracting a link and relaunching `MainActivity` with
 * that link as an extra under `CartKeys.key`.
 */
package analytics

import android.content.Context
import android.content.Intent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.lanlenia.android.main.MainActivity
import app.common.CartKeys
import org.json.JSONObject

class NotificationOpenHandler(private val context: Context): OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        val additionalData: JSONObject? = result.notification?.additionalData
        // The launch URL is used only when there is no additional data. If additional data exists
        // but lacks the key, the link becomes an empty string rather than falling back to the URL.
        val link = if (additionalData == null) {
            result.notification?.launchURL
        } else {
            val customkey: String = additionalData.optString(CartKeys.key, "")
            customkey
        }
        openMainActivity(link)
    }

    private fun openMainActivity(link: String?) {
        val mainActivityIntent = Intent(context, MainActivity::class.java)
        mainActivityIntent.putExtra(CartKeys.key, link)
        // The new-task flag is required because a non-activity context starts the activity, and
        // clear-task replaces any existing back stack.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(mainActivityIntent)
    }
}
