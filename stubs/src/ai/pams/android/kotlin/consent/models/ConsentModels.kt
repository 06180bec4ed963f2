// Stand-in for the PAM SDK (not served on Maven Central here): consent messages, their permissions
// and the answers Pam gives when consents are loaded or submitted.
package ai.pams.android.kotlin.consent.models

enum class Consent { TermsAndConditions, PrivacyOverview, Email, SMS, Push }

class ConsentPermission(
    val type: Consent,
    var allow: Boolean = false,
    val require: Boolean = false,
)

sealed class ConsentResult

class ConsentMessage(
    val id: String,
    val name: String,
    val permissions: List<ConsentPermission>,
) : ConsentResult() {
    fun enablePermissions() {
        permissions.forEach { it.allow = true }
    }

    fun disablePermissions() {
        permissions.forEach { it.allow = it.require }
    }
}

class ConsentMessageError(val errorCode: String, val errorMessage: String) : ConsentResult()

data class AllowConsentResult(
    val consentMessageId: String,
    val consentId: String,
    val allowed: Map<Consent, Boolean>,
)
