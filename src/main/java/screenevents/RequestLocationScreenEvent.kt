package screenevents

import analytics.AnalyticsScreen

/**
 * Onboarding screen view, reported with the class name of the fragment that shows it.
 */
class RequestLocationScreenEvent(override val className: String) : AnalyticsScreen {
    override val screenName: String
        get() = "onboarding_request_location_access"
}
