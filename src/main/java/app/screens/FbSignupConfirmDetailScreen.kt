/*
 * Analytics screen that reports a constant screenName; className is supplied by the caller.
 */
package app.screens

import analytics.AnalyticsScreen

class FbSignupConfirmDetailScreen(override val className: String) : AnalyticsScreen {
    override val screenName: String
        get() = "fb_signup_confirm_detail_screen"
}
