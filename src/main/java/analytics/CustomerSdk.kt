package analytics

import android.content.Context
import com.onesignal.q2_2
import app.ui5.isValidEmail

object CustomerSdk {
    fun initialize(context: Context) {
        q2_2.N0(context)
        q2_2.A1("YOUR_ONESIGNAL_APP_ID")
        q2_2.G1(NotificationOpenHandler(context))
        q2_2.S1(true)
        q2_2.F1(
            q2_2.c0_2.NONE,
            q2_2.c0_2.NONE
        )
    }

    fun clearCustomerId() {
        // Removes the same tag key that setCustomerId writes.
        q2_2.E("CustomerID")
    }

    fun setCustomerId(id: String) {
        setTag("CustomerID", id)
    }

    fun setTag(key: String, value: String) {
        q2_2.x1(key, value)
    }

    fun setEmail(email: String) {
        // Emails that fail validation are skipped silently instead of being sent.
        if (email.isValidEmail()) {
            q2_2.B1(email)
        }
    }
}
