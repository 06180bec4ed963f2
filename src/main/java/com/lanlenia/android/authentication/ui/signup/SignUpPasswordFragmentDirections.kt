/*
 * Builds the two navigation actions that leave the sign-up password screen. One goes to OTP
 * verification and carries the user, flow, Facebook flag and optional account deletion. The other
 * goes to the reward co-member screen and carries a welcome flag. Callers get each action from a
 * companion factory, and the navigation component reads its actionId and arguments.
 */
package com.lanlenia.android.authentication.ui.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.authentication.ui.otpverification.OtpVerificationFlow
import com.lanlenia.android.common.model.AccountDeletion
import java.io.Serializable

class SignUpPasswordFragmentDirections private constructor() {
  private data class ActionSignUpPasswordFragmentToOtpVerificationFragment(
    val isFromFacebookSignIn: Boolean,
    val user: User,
    val otpVerificationFlow: OtpVerificationFlow,
    val accountDeletion: AccountDeletion?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_signUpPasswordFragment_to_otpVerificationFragment

    /**
     * A fresh Bundle is built on every read, so each value reflects the data class fields at that
     * moment.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromFacebookSignIn", this.isFromFacebookSignIn)
      if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
        result.putParcelable("user", this.user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
        result.putSerializable("user", this.user as Serializable)
      } else {
        throw UnsupportedOperationException(User::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike the User branch, this chain has no else. An OtpVerificationFlow that implements
      // neither interface is left out of the Bundle instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(OtpVerificationFlow::class.java)) {
        result.putParcelable("otpVerificationFlow", this.otpVerificationFlow as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OtpVerificationFlow::class.java)) {
        result.putSerializable("otpVerificationFlow", this.otpVerificationFlow as Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(AccountDeletion::class.java)) {
        // The nullable cast lets a null accountDeletion pass through, so the key is still present
        // with a null value rather than missing.
        result.putParcelable("accountDeletion", this.accountDeletion as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AccountDeletion::class.java)) {
        result.putSerializable("accountDeletion", this.accountDeletion as Serializable?)
      }
      return result
    }
  }

  /**
   * Only a single boolean travels here, and it defaults to true both in the factory and in the
   * class.
   */
  private data class ActionSignUpPasswordFragmentToRabbitRewardCoMemberFragment(
    val shouldDisplayWelcome: Boolean = true
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_signUpPasswordFragment_to_rabbitRewardCoMemberFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("shouldDisplayWelcome", this.shouldDisplayWelcome)
      return result
    }
  }

  companion object {
    /**
     * Only user is required. With every default left in place, the action carries false, the given
     * user, FROM_AUTHENTICATION and a null account deletion.
     */
    fun actionToOtpVerificationFragment(
      isFromFacebookSignIn: Boolean = false,
      user: User,
      otpVerificationFlow: OtpVerificationFlow = OtpVerificationFlow.FROM_AUTHENTICATION,
      accountDeletion: AccountDeletion? = null
    ): NavDirections = ActionSignUpPasswordFragmentToOtpVerificationFragment(isFromFacebookSignIn,
        user, otpVerificationFlow, accountDeletion)

    fun actionToRabbitRewardCoMemberFragment(shouldDisplayWelcome: Boolean = true): NavDirections =
        ActionSignUpPasswordFragmentToRabbitRewardCoMemberFragment(shouldDisplayWelcome)
  }
}
