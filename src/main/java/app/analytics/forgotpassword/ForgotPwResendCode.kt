package app.analytics.forgotpassword

import analytics.AnalyticsEvent

/*
No payload required
 */
class ForgotPwResendCode : AnalyticsEvent {
    override val name: String
        get() = "forgot_pw__resend_code"
    /**
     * Always null; this event sends no parameters.
     */
    override val params: Map<String, Any>?
        get() = null
}
