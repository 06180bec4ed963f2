/*
 * Analytics screen with a constant screenName; the caller supplies className.
 */
package app.screens

import analytics.AnalyticsScreen

class ForgotPwEmailScreen(override val className: String) : AnalyticsScreen {
    override val screenName: String
        get() = "forgot_pw_email_screen"
}
