package com.lanlenia.android.onboarding

import analytics.AnalyticsManager
import app.ui2.BaseScreenTracker
import onboardingevents.OnBoardingIntroEvent
import onboardingevents.OnBoardingNextEvent
import onboardingevents.OnBoardingSkipEvent

/**
 * Each method here sends one event through analyticsManager. trackScreen, which the view model
 * also uses, comes from BaseScreenTracker.
 */
class OnBoardingEventTracker (
    private val analyticsManager: AnalyticsManager,
) :
    BaseScreenTracker(analyticsManager) {

    /**
     * Track event next on Onboarding Screen.
     */
    fun trackNext()  {
        analyticsManager.track(OnBoardingNextEvent())
    }

    /**
     * Track event skip on Onboarding Screen.
     */
    fun trackSkip() {
        analyticsManager.track(OnBoardingSkipEvent())
    }

    /**
     * Track event give location access on Onboarding Screen.
     */
    fun trackGiveLocation() {
        analyticsManager.track(OnBoardingIntroEvent())
    }
}
