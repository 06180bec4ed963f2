/*
 * Defines an analytics event whose name is fixed to forgot_pw_click_send_code and whose parameters
 * are null.
 */
package app.analytics.forgotpassword

import analytics.AnalyticsEvent

/*
No payload required
 */
class ForgotPwClickSendCode : AnalyticsEvent {
    override val eventName: String
        get() = "forgot_pw_click_send_code"
    override val parameters: Map<String, Any>?
        get() = null
}
