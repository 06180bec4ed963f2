/*
 * Chooses the OTP screen's path: account-deletion check with logout, or sign-up with account
 * creation.
 */
package com.lanlenia.android.authentication.ui.otpverification

import androidx.annotation.Keep

@Keep
enum class OtpVerificationFlow {
    FROM_ACCOUNT,
    FROM_AUTHENTICATION
}
