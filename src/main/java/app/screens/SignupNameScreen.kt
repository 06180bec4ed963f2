/*
 * Analytics screen that returns a fixed screenName; className is given at construction.
 */
package app.screens

import analytics.AnalyticsScreen

class SignupNameScreen(override val className: String) : AnalyticsScreen {
    override val screenName: String
        get() = "signup_name_screen"
}
