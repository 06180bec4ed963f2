// Stand-in for the PAM SDK (not served on Maven Central here): one inbox message as Pam hands it to
// the app. markAsRead changes the instance Pam keeps, so a later loadInbox reports it read.
package ai.pams.android.kotlin.models.notification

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
}
