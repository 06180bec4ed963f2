package app.analytics.forgotpassword

import analytics.AnalyticsEvent

/*
No payload required
 */
class ForgotPwResetPwClickNext : AnalyticsEvent {
    override val name: String
        get() = "forgot_pw_reset_pw_click_next"
    /**
     * Always null; this event sends no parameters.
     */
    override val params: Map<String, Any>?
        get() = null
}
