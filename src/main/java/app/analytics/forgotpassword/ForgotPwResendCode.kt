/*
 * Defines an analytics event whose name is fixed to forgot_pw__resend_code and whose parameters
 * are null.
 */
package app.analytics.forgotpassword

import analytics.AnalyticsEvent

/*
No payload required
 */
class ForgotPwResendCode : AnalyticsEvent {
    override val eventName: String
        get() = "forgot_pw__resend_code"
    override val parameters: Map<String, Any>?
        get() = null
}
