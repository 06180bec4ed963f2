package com.lanlenia.android.onboarding

import android.app.Activity

/**
 * Sealed class that contains a set of on boarding intent actions
 */
sealed class OnBoardingIntent {

    /**
     * Indicates whether skip actions on onboarding screen.
     */
    object SkipIntent : OnBoardingIntent()

    /**
     * Indicates whether give current location access.
     */
    object GiveLocationAccessIntent : OnBoardingIntent()

    /**
     * Indicates whether next actions on onboarding screen.
     */
    object NextIntent : OnBoardingIntent()

    /**
     * Indicates whether complete on boarding actions on onboarding screen.
     */
    object CompleteIntent : OnBoardingIntent()

    /**
     * Sets the analytic screen to the intro screen of on boarding.
     */
    data class OnSetAnalyticScreenAsOnBoardingIntroIntent(val activity: Activity) : OnBoardingIntent()

    /**
     * Sets the analytic screen to the request location access screen of on boarding.
     */
    data class OnSetAnalyticScreenAsOnBoardingRequestLocationAccessScreenIntent(val activity: Activity) : OnBoardingIntent()
}
