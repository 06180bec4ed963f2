/*
 * Analytics screen reporting a constant screenName; the caller provides className.
 */
package app.screens

import analytics.AnalyticsScreen

class SignupContactInfoScreen(override val className: String) : AnalyticsScreen {
    override val screenName: String
        get() = "signup_contact_info_screen"
}
