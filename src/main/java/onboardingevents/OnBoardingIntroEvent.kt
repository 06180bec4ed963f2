package onboardingevents

import analytics.AnalyticsEvent

/**
 * Onboarding: Give location access on the location page.
 */
class OnBoardingIntroEvent : AnalyticsEvent {
    override val eventName get() = "onboarding_give_location"
    override val parameters: Map<String, Any>? = null
}
