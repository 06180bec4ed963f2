/*
 * Analytics screen that returns a constant screenName; className comes from the caller.
 */
package app.screens

import analytics.AnalyticsScreen

class ForgotPwVerifyCodeScreen(override val className: String) : AnalyticsScreen {
    override val screenName: String
        get() = "forgot_pw_verify_code_screen"
}
