/*
 * Wraps the Pam SDK for consent loading and submission, inbox loading, user login and logout
 * tracking, and FCM device-token registration. Every login path first calls `Pam.userLogin` and
 * then fetches the FCM token asynchronously, handing it to Pam when the fetch succeeds. The
 * consent and inbox calls record and log synchronous exceptions instead of throwing; in that case
 * the caller's callback never runs.
 */
package analytics

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import ai.pams.android.kotlin.consent.models.AllowConsentResult
import ai.pams.android.kotlin.consent.models.ConsentMessage
import ai.pams.android.kotlin.consent.models.ConsentPermission
import ai.pams.android.kotlin.consent.models.ConsentResult
import ai.pams.android.kotlin.models.notification.NotificationItem
import ai.pams.android.kotlin.consent.models.Consent
import ai.pams.android.kotlin.Pam

object PamManager {
    fun init(application: Application) {
        // The token and message listeners only write the received arguments to the debug log.
        Pam.initialize(application, false)
        Pam.listen("onToken", { args: Map<String, Any> ->
            Log.d("Pam", args.toString())
        })
        Pam.listen("onMessage", { args: Map<String, Any> ->
            Log.d("Pam", args.toString())
        })
    }

    /**
     * Without explicit ids, the built-in list of four consent message ids is loaded.
     */
    fun loadConsentDetails(messageIds: List<String> = listOf("1xWWbHw9nowwwlvNVreljKCjPLq", "1xWX9VskplQNJJZx62llpgDjkin", "1xWSa8E5XVQ1AXzwRHiHDq9uPFO", "1xWSlcP5kvqpcxnTV1JHSfXYWP1"), onConsentDetailsLoaded: (Map<String, ConsentResult>) -> Unit) {
        try {
            Pam.loadConsentDetails(messageIds) { consentMessagesResultList ->
                onConsentDetailsLoaded(consentMessagesResultList)
            }
        } catch (e: Exception) {
            CrashLogger.recordException(e)
            Log.e("Pam", e.stackTraceToString())
        }
    }

    fun loadConsents(context: Context, customerId: String, onLoaded: (List<NotificationItem>) -> Unit) {
        try {
            Pam.loadInbox(context, customerId) { items ->
                onLoaded(items)
            }
        } catch (e: Exception) {
            CrashLogger.recordException(e)
            Log.e("Pam", e.stackTraceToString())
        }
    }

    // Terms and privacy consents are always accepted
    fun ConsentPermission.applyConsent(allowed: Boolean) {
        // As a member extension of this object, it can only be called within `PamManager` scope.
        // With `allowed = false`, any other consent type is set to false.
        when(type) {
            Consent.TermsAndConditions, Consent.PrivacyOverview -> allow = true
            else -> allow = allowed
        }
    }

    fun submitConsents(consentMessages: List<ConsentMessage>, onSubmit: (Map<String, AllowConsentResult>, String) -> Unit) {
        try {
            Pam.submitConsents(consentMessages) { result: Map<String, AllowConsentResult>, consentIDs: String ->
                onSubmit(result, consentIDs)
            }
        } catch (e: Exception) {
            CrashLogger.recordException(e)
            Log.e("Pam", e.stackTraceToString())
        }
    }

    private fun fetchFcmToken() {
        // The token arrives asynchronously, so callers return before Pam receives it.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onFcmTokenComplete(task) }
    }

    private fun onFcmTokenComplete(task: Task<String>) {
        // On failure only a warning is logged, and Pam's device token is left unchanged.
        if (!task.isSuccessful) {
            Log.w("FCM token", "Fetching FCM registration token failed", task.exception)
            return
        }
        // Get new FCM registration token
        val token = task.result
        Pam.setDeviceToken(token)
        Log.d("FCM token", token)
    }

    fun login(userId: String) {
        Pam.userLogin(userId)
        // The token fetch follows the login so that the token reaches Pam after the user is set.
        fetchFcmToken()
    }

    fun logAccountLogin(userId: String) {
        with(Pam) {
            userLogin(userId)
            // Same sequence as `login`, plus a login event tagged with fixed brand and source
            // values.
            track("account_logged_in", mapOf("brand" to "examplebrand", "source" to "android"))
            fetchFcmToken()
        }
    }

    fun logAccountLogout() {
        // `userLogout` runs only from the track callback, so the logout event is sent before the
        // user is cleared.
        Pam.track("account_logged_out", mapOf("brand" to "examplebrand", "source" to "android")) {
            Pam.userLogout()
        }
    }

    fun logMemberRegistration(userId: String?) {
        with(userId) {
            // A null id skips login, tracking and token fetching entirely.
            userId?.let {
                with(Pam) {
                    userLogin(it)
                    track("member_registered", mapOf("brand" to "examplebrand", "source" to "android"))
                    fetchFcmToken()
                }
            }
        }
    }
}
