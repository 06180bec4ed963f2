/*
 * Analytics screen reporting a fixed screenName, with className given by the caller.
 */
package app.screens

import analytics.AnalyticsScreen

class ForgotPwResetPwScreen(override val className: String) : AnalyticsScreen {
    override val screenName: String
        get() = "forgot_pw_reset_pw_screen"
}
