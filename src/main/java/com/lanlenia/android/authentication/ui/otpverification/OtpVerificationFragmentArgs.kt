/*
 * Holds the OTP screen's navigation arguments and rebuilds them from a Bundle. fromBundle reads
 * each key in turn. isFromFacebookSignIn defaults to false. user is required and must be non-null.
 * otpVerificationFlow defaults to FROM_AUTHENTICATION when absent but rejects an explicit null.
 * accountDeletion may be absent or null. A missing or null required value throws
 * IllegalArgumentException. A type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package com.lanlenia.android.authentication.ui.otpverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.model.AccountDeletion
import java.io.Serializable

data class OtpVerificationFragmentArgs(
    val isFromFacebookSignIn: Boolean = false,
    val user: User,
    val otpVerificationFlow: OtpVerificationFlow = OtpVerificationFlow.FROM_AUTHENTICATION,
    val accountDeletion: AccountDeletion?=null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpVerificationFragmentArgs {
            // Uses this class's loader so app-defined Parcelable or Serializable values can be
            // unmarshalled from the bundle.
            bundle.classLoader = OtpVerificationFragmentArgs::class.java.classLoader
            val __isFromFacebookSignIn : Boolean
            if (bundle.containsKey("isFromFacebookSignIn")) {
                __isFromFacebookSignIn = bundle.getBoolean("isFromFacebookSignIn")
            } else {
                __isFromFacebookSignIn = false
            }
            val __user : User?
            if (bundle.containsKey("user")) {
                // Checked at runtime before the cast. A failing type throws rather than returning
                // a partial object.
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                    Serializable::class.java.isAssignableFrom(User::class.java)) {
                    __user = bundle.get("user") as User?
                } else {
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected, unlike accountDeletion, which
                // accepts null.
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            val __otpVerificationFlow : OtpVerificationFlow?
            if (bundle.containsKey("otpVerificationFlow")) {
                // Kotlin enums are Serializable, so OtpVerificationFlow always passes this check.
                if (Parcelable::class.java.isAssignableFrom(OtpVerificationFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(OtpVerificationFlow::class.java)) {
                    __otpVerificationFlow =
                        bundle.get("otpVerificationFlow") as OtpVerificationFlow?
                } else {
                    throw UnsupportedOperationException(OtpVerificationFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__otpVerificationFlow == null) {
                    throw IllegalArgumentException("Argument \"otpVerificationFlow\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key falls back to the same default as the constructor, so both entry
                // points agree.
                __otpVerificationFlow = OtpVerificationFlow.FROM_AUTHENTICATION
            }
            val __accountDeletion : AccountDeletion?
            if (bundle.containsKey("accountDeletion")) {
                if (Parcelable::class.java.isAssignableFrom(AccountDeletion::class.java) ||
                    Serializable::class.java.isAssignableFrom(AccountDeletion::class.java)) {
                    // No null check: a stored null becomes a null accountDeletion.
                    __accountDeletion = bundle.get("accountDeletion") as AccountDeletion?
                } else {
                    throw UnsupportedOperationException(AccountDeletion::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __accountDeletion = null
            }
            return OtpVerificationFragmentArgs(__isFromFacebookSignIn, __user,
                __otpVerificationFlow, __accountDeletion)
        }
    }
}
