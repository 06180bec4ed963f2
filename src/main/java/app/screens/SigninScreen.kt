/*
 * Analytics screen with a fixed screenName; className is passed in by the caller.
 */
package app.screens

import analytics.AnalyticsScreen

class SigninScreen(override val className: String) : AnalyticsScreen {
    override val screenName: String
        get() = "signin_screen"
}
