package app.analytics.forgotpassword

import analytics.AnalyticsEvent

/*
No payload required
 */
class ForgotPwConfirmCode : AnalyticsEvent {
    /**
     * Always null; this event sends no parameters.
     */
    override val name: String
        get() = "forgot_pw_confirm_code"
    override val params: Map<String, Any>?
        get() = null
}
