/*
 * Defines an analytics event whose name is fixed to forgot_pw_reset_pw_click_next and whose
 * parameters are null.
 */
package app.analytics.forgotpassword

import analytics.AnalyticsEvent

/*
No payload required
 */
class ForgotPwResetPwClickNext : AnalyticsEvent {
    override val eventName: String
        get() = "forgot_pw_reset_pw_click_next"
    override val parameters: Map<String, Any>?
        get() = null
}
