package com.lanlenia.android.main.popup

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import popup.AnalyticsTracker

/**
 * Shared by the main and full-screen popups; the tracker comes from MainModule.provideAnalyticsHelper.
 */
@HiltViewModel
class PopupViewModel @Inject constructor(private val analyticsTracker: AnalyticsTracker) : ViewModel() {

    /**
     * Sends an AppLaunchPopupClickOrderEvent.
     */
    fun trackDismiss() {
        analyticsTracker.trackEvent()
    }
}
