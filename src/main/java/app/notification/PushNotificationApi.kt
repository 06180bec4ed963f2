/*
 * Fetches a contact's app-notification inbox with one GET request and hands the parsed items to a
 * callback. Query parameters come from non-null arguments and stored settings, and the response is
 * parsed in the HTTP callback before the list is posted to the main dispatcher.
 */
package app.notification

import android.content.Context
import app.core.AppSettings
import app.http2.HttpClient
import app.model.InboxDetail
import app.model.PushNotificationsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushNotificationApi {
    companion object {
        fun loadPushNotifications(
            context: Context,
            sms: String? = null,
            email: String? = null,
            customer: String? = null,
            contactId: String? = null,
            callback: ((List<InboxDetail>) -> Unit)?,
        ) {
            // With no configuration the base is "-", so the request targets
            // "-/api/app-notifications" instead of stopping early.
            val apiUrl = AppSettings.shared.instance().configuration()?.baseUrl() ?: "-"
            val url = "$apiUrl/api/app-notifications"

            // Null inputs add no key, so omitted arguments send no parameter.
            val params = mutableMapOf<String, String>()
            AppSettings.shared.database()?.let { params["_database"] = it }
            // An explicit contact id takes precedence over the stored one
            (contactId ?: AppSettings.shared.contactId())?.let { params["_contact_id"] = it }
            customer?.let { params["customer"] = it }
            sms?.let { params["sms"] = it }
            email?.let { params["email"] = it }

            val httpClient = HttpClient.holder.client

            httpClient.get(url, parameters = params) { response, _ ->
                val notificationsResponse = PushNotificationsResponse.parse(response, context)

                // Deliver the result on the main thread
                CoroutineScope(Dispatchers.Main).launch {
                    // A null item list becomes empty, so the callback never receives null.
                    callback?.invoke(notificationsResponse.items ?: emptyList())
                }
            }
        }
    }
}
