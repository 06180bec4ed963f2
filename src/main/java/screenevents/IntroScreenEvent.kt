package screenevents

import analytics.AnalyticsScreen

/**
 * Onboarding screen view, reported with the class name of the fragment that shows it.
 */
class IntroScreenEvent(override val className: String) : AnalyticsScreen {
    override val screenName: String
        get() = "onboarding_intro"
}
