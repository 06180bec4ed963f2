/*
 * Wraps the OneSignal push SDK: `initialize` configures the SDK with the context and app id,
 * routes notification taps to `NotificationOpenHandler` and silences SDK logs. The other methods
 * attach the customer id, arbitrary tags and an email to the device's push subscription.
 * `initialize` should run before any tag or email call.
 */
package analytics

import android.content.Context
import com.onesignal.OneSignal
import app.ui5.isValidEmail

object CustomerSdk {
    fun initialize(context: Context) {
        OneSignal.initWithContext(context)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.setNotificationOpenedHandler(NotificationOpenHandler(context))
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
        OneSignal.setLogLevel(
            OneSignal.LOG_LEVEL.NONE,
            OneSignal.LOG_LEVEL.NONE
        )
    }

    fun clearCustomerId() {
        OneSignal.deleteTag("CustomerID")
    }

    fun setCustomerId(id: String) {
        setTag("CustomerID", id)
    }

    fun setTag(key: String, value: String) {
        OneSignal.sendTag(key, value)
    }

    fun setEmail(email: String) {
        // Invalid emails are dropped silently, with no error reported to the caller.
        if (email.isValidEmail()) {
            OneSignal.setEmail(email)
        }
    }
}
