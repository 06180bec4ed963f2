package com.lanlenia.android.common

import analytics.AppsFlyerListener
import analytics.CustomerSdk
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class PizzaApplication : Hilt_PizzaApplication() {

    override fun onCreate() {
        super.onCreate()
        // The push SDK: its opened-notification handler routes taps to the main screen.
        CustomerSdk.initialize(this)
        // Attribution and event tracking: AppsFlyer listens for conversions and deep links from the start.
        AppsFlyerListener.start(this)
    }
}
