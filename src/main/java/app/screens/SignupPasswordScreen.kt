/*
 * Analytics screen with a constant screenName; className is set when it is constructed.
 */
package app.screens

import analytics.AnalyticsScreen

class SignupPasswordScreen(override val className: String) : AnalyticsScreen {
    override val screenName: String
        get() = "signup_password_screen"
}
