/*
 * Sends forgot-password analytics events through the injected AnalyticsManager, with one fixed
 * event class per method, and passes the same manager to the base screen tracker.
 */
package com.lanlenia.android.authentication.ui.forgetpassword

import app.analytics.forgotpassword.ForgotPwClickSendCode
import app.analytics.forgotpassword.ForgotPwConfirmCode
import app.analytics.forgotpassword.ForgotPwResendCode
import app.analytics.forgotpassword.ForgotPwResetPwClickNext
import app.ui2.BaseScreenTracker
import analytics.AnalyticsManager

class ResetPasswordAnalytics(
    private val analyticsManager: AnalyticsManager
) : BaseScreenTracker(analyticsManager) {
    fun trackCodeConfirmed() = analyticsManager.track(ForgotPwConfirmCode())
    fun trackSubmitClicked() = analyticsManager.track(ForgotPwResetPwClickNext())
    /**
     * The event class decides what is recorded: trackEmailSent records ForgotPwResendCode and
     * trackPasswordChanged records ForgotPwClickSendCode.
     */
    fun trackEmailSent() = analyticsManager.track(ForgotPwResendCode())
    fun trackPasswordChanged() = analyticsManager.track(ForgotPwClickSendCode())
}
