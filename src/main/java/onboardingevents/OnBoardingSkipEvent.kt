package onboardingevents

import analytics.AnalyticsEvent

/**
 * Onboarding: Skip: the address is picked on the map instead of by location.
 */
class OnBoardingSkipEvent : AnalyticsEvent {
    override val eventName get() = "onboarding_skip"
    override val parameters: Map<String, Any>? = null
}
