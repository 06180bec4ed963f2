/*
 * Builds the navigation directions that leave the sign-up confirm-detail screen for two
 * destinations: OTP verification and the co-member rewards screen. The companion factory functions
 * wrap their arguments in private NavDirections data classes. Each of those classes returns a
 * fixed action id. Each packs its fields into a new Bundle whenever arguments is read, and the
 * destination reads them back by the same string keys.
 */
package com.lanlenia.android.authentication.ui.confirmdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.authentication.ui.otpverification.OtpVerificationFlow
import com.lanlenia.android.common.model.AccountDeletion
import java.io.Serializable

class SignUpConfirmDetailDirections private constructor() {
  /**
   * Holds the four values passed to OTP verification; as a data class, two instances with equal
   * fields compare equal.
   */
  private data class ActionSignUpConfirmDetailFragmentToOtpVerificationFragment(
    val isFromFacebookSignIn: Boolean,
    val user: User,
    val otpVerificationFlow: OtpVerificationFlow,
    val accountDeletion: AccountDeletion?
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_signUpConfirmDetailFragment_to_otpVerificationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromFacebookSignIn", this.isFromFacebookSignIn)
      // The check runs by reflection on the class when arguments is read; if User is neither
      // Parcelable nor Serializable, reading arguments throws and navigation fails.
      if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
        result.putParcelable("user", this.user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
        result.putSerializable("user", this.user as Serializable)
      } else {
        throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // There is no else branch here, so if OtpVerificationFlow is neither type, the
      // "otpVerificationFlow" key is left out of the bundle.
      if (Parcelable::class.java.isAssignableFrom(OtpVerificationFlow::class.java)) {
        result.putParcelable("otpVerificationFlow", this.otpVerificationFlow as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OtpVerificationFlow::class.java)) {
        result.putSerializable("otpVerificationFlow", this.otpVerificationFlow as Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(AccountDeletion::class.java)) {
        // The nullable cast lets a null accountDeletion be stored under its key.
        result.putParcelable("accountDeletion", this.accountDeletion as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AccountDeletion::class.java)) {
        result.putSerializable("accountDeletion", this.accountDeletion as Serializable?)
      }
      return result
    }
  }

  private data class ActionSignUpConfirmDetailFragmentToRabbitRewardCoMemberFragment(
    val shouldDisplayWelcome: Boolean = true
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_signUpConfirmDetailFragment_to_rabbitRewardCoMemberFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("shouldDisplayWelcome", this.shouldDisplayWelcome)
      return result
    }
  }

  companion object {
    /**
     * Only user is required; for example, toOtpVerificationFragment(user = u) sends
     * isFromFacebookSignIn false, the FROM_AUTHENTICATION flow and a null accountDeletion.
     */
    fun toOtpVerificationFragment(
      isFromFacebookSignIn: Boolean = false,
      user: User,
      otpVerificationFlow: OtpVerificationFlow = OtpVerificationFlow.FROM_AUTHENTICATION,
      accountDeletion: AccountDeletion? = null
    ): NavDirections = ActionSignUpConfirmDetailFragmentToOtpVerificationFragment(isFromFacebookSignIn, user, otpVerificationFlow,
        accountDeletion)

    /**
     * The caller must pass the welcome flag, even though the action class itself defaults it to
     * true.
     */
    fun toRabbitRewardCoMemberFragment(shouldDisplayWelcome: Boolean): NavDirections =
        ActionSignUpConfirmDetailFragmentToRabbitRewardCoMemberFragment(shouldDisplayWelcome)
  }
}
