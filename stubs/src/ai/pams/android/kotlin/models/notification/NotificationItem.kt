// Stand-in for the PAM SDK (not served on Maven Central here): one inbox message as Pam hands it to
// the app. markAsRead changes the instance Pam keeps, so a later loadInbox reports it read.
package ai.pams.android.kotlin.models.notification

import ai.pams.android.kotlin.Pam
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class NotificationItem(
    val date: Date? = null,
    val deliverId: String? = null,
    val description: String? = null,
    val flex: String? = null,
    var isOpen: Boolean? = null,
    val payload: Map<String, Any>? = null,
    val pixel: String? = null,
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val url: String? = null,
    val popupType: String? = null,
) {
    /** The date as the inbox row shows it, "" without a date. */
    val dateText: String
        get() = date?.let { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(it) } ?: ""

    fun markAsRead() {
        isOpen = true
    }

    /** Reports the message as opened to Pam (an "open_push" event with its deliver id). */
    fun trackOpen(context: Context) {
        Pam.track("open_push", mapOf("_delivery_id" to (deliverId ?: "")))
    }
}
