package onboardingevents

import analytics.AnalyticsEvent

/**
 * Onboarding: Next on the intro page.
 */
class OnBoardingNextEvent : AnalyticsEvent {
    override val eventName get() = "onboarding_next"
    override val parameters: Map<String, Any>? = null
}
