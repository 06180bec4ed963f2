// Stand-in for the PAM SDK (not served on Maven Central here). There is no PAM server: Pam keeps in
// memory what the app and tests give it (inbox messages per customer, consent messages, the device
// token, the logged-in user, tracked events, submitted consents) and answers the app's calls from it,
// calling back on the caller's thread.
package ai.pams.android.kotlin

import ai.pams.android.kotlin.consent.models.AllowConsentResult
import ai.pams.android.kotlin.consent.models.ConsentMessage
import ai.pams.android.kotlin.consent.models.ConsentMessageError
import ai.pams.android.kotlin.consent.models.ConsentResult
import ai.pams.android.kotlin.models.notification.NotificationItem
import android.app.Application
import android.content.Context

object Pam {
    data class TrackedEvent(val event: String, val payload: Map<String, Any>?, val customerId: String?)

    private val listeners = mutableMapOf<String, MutableList<(Map<String, Any>) -> Unit>>()
    private val inboxes = mutableMapOf<String, MutableList<NotificationItem>>()
    private val consentMessages = mutableMapOf<String, ConsentMessage>()

    var application: Application? = null
        private set
    var enableLog = false
        private set
    var deviceToken: String? = null
        private set
    var customerId: String? = null
        private set
    val trackedEvents = mutableListOf<TrackedEvent>()
    val submittedConsents = mutableListOf<AllowConsentResult>()

    fun initialize(application: Application, enableLog: Boolean) {
        this.application = application
        this.enableLog = enableLog
    }

    fun listen(eventName: String, callback: (Map<String, Any>) -> Unit) {
        listeners.getOrPut(eventName) { mutableListOf() }.add(callback)
    }

    private fun dispatch(eventName: String, args: Map<String, Any>) {
        listeners[eventName]?.toList()?.forEach { it(args) }
    }

    fun setDeviceToken(token: String) {
        deviceToken = token
        dispatch("onToken", mapOf("token" to token))
    }

    fun userLogin(customerId: String) {
        this.customerId = customerId
    }

    fun userLogout() {
        customerId = null
    }

    fun track(event: String, payload: Map<String, Any>? = null, trackerCallback: (() -> Unit)? = null) {
        trackedEvents.add(TrackedEvent(event, payload, customerId))
        trackerCallback?.invoke()
    }

    fun loadConsentDetails(consentMessageIds: List<String>, callback: (Map<String, ConsentResult>) -> Unit) {
        callback(consentMessageIds.associateWith { id ->
            consentMessages[id] ?: ConsentMessageError("NOT_FOUND", "Consent message $id not found")
        })
    }

    fun submitConsents(messages: List<ConsentMessage>, callback: (Map<String, AllowConsentResult>, String) -> Unit) {
        val results = messages.associate { message ->
            val result = AllowConsentResult(
                consentMessageId = message.id,
                consentId = "consent-${submittedConsents.size + 1}",
                allowed = message.permissions.associate { it.type to it.allow },
            )
            submittedConsents.add(result)
            message.id to result
        }
        callback(results, results.values.joinToString(",") { it.consentId })
    }

    fun loadInbox(context: Context, customerId: String, callback: (List<NotificationItem>) -> Unit) {
        callback(inboxes[customerId]?.toList() ?: emptyList())
    }

    /** A message arriving for the customer: it joins the inbox and "onMessage" listeners hear of it. */
    fun addInboxMessage(customerId: String, item: NotificationItem) {
        inboxes.getOrPut(customerId) { mutableListOf() }.add(item)
        dispatch("onMessage", mapOf("customerId" to customerId, "item" to item))
    }

    fun addConsentMessage(message: ConsentMessage) {
        consentMessages[message.id] = message
    }

    fun reset() {
        listeners.clear()
        inboxes.clear()
        consentMessages.clear()
        trackedEvents.clear()
        submittedConsents.clear()
        deviceToken = null
        customerId = null
    }
}
