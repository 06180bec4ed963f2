/*
 * Builds the NavDirections for the OTP screen's two exits. One goes to sign-up confirm detail and
 * carries the User under "facebookUserInfo". The other goes to sign-up and carries no arguments.
 * Callers get only the NavDirections interface from the companion factories.
 */
package com.lanlenia.android.authentication.ui.otpverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.entity.User
import java.io.Serializable

class OtpVerificationFragmentDirections {
    private data class ActionOtpVerificationFragmentToSignUpConfirmDetailFragment(
        val facebookUserInfo: User
    ) : NavDirections {
        override val actionId: Int get() =
                R.id.action_otpVerificationFragment_to_signUpConfirmDetailFragment

        /**
         * Rebuilt on every read. The "facebookUserInfo" key must match what the destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried first, so a User implementing both is stored as Parcelable.
            // Neither throws.
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                result.putParcelable("facebookUserInfo", this.facebookUserInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                result.putSerializable("facebookUserInfo", this.facebookUserInfo as Serializable)
            } else {
                throw UnsupportedOperationException(User::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionToSignUpConfirmDetail(facebookUserInfo: User):
                NavDirections = ActionOtpVerificationFragmentToSignUpConfirmDetailFragment(facebookUserInfo)

        /**
         * ActionOnlyNavDirections supplies the action id with an empty argument bundle.
         */
        fun actionToSignUp(): NavDirections = ActionOnlyNavDirections(R.id.action_otpVerificationFragment_to_signUpFragment)
    }
}
