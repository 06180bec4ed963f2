/*
 * Builds the navigation targets that leave the sign-in screen. The companion factories turn caller
 * arguments into NavDirections objects, and each object pairs a fixed action id from R with a
 * Bundle of named arguments. Three private data classes hold typed arguments and build their
 * Bundle when it is read. The loyalty actions take no arguments, so they use
 * ActionOnlyNavDirections. Callers see only the NavDirections interface, so the Bundle keys here
 * must match the argument names that each destination reads.
 */
package com.lanlenia.android.authentication.ui.signin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.authentication.ui.otpverification.OtpVerificationFlow
import com.lanlenia.android.common.model.AccountDeletion
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; every route out goes through the
 * companion functions.
 */
class SignInFragmentDirections private constructor() {
  private data class ActionSignInFragmentToOtpVerificationFragment(
    public val isFromFacebookSignIn: Boolean,
    public val user: User,
    public val otpVerificationFlow: OtpVerificationFlow,
    public val accountDeletion: AccountDeletion?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signInFragment_to_otpVerificationFragment

    /**
     * A new Bundle is built on every read, so it always reflects the current property values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromFacebookSignIn", this.isFromFacebookSignIn)
        // The check runs against the declared class, so the same branch is taken on every call; if
        // User implemented both interfaces, Parcelable would win.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          // The failure surfaces only when arguments is read, during navigation, not when the
          // directions object is created.
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This has no throwing branch: if OtpVerificationFlow is neither Parcelable nor
        // Serializable, the key is simply not written.
        if (Parcelable::class.java.isAssignableFrom(OtpVerificationFlow::class.java)) {
          result.putParcelable("otpVerificationFlow", this.otpVerificationFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OtpVerificationFlow::class.java)) {
          result.putSerializable("otpVerificationFlow", this.otpVerificationFlow as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(AccountDeletion::class.java)) {
          // The nullable cast lets a null accountDeletion pass through, so the key is still
          // present with a null value.
          result.putParcelable("accountDeletion", this.accountDeletion as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountDeletion::class.java)) {
          result.putSerializable("accountDeletion", this.accountDeletion as Serializable?)
        }
        return result
      }
  }

  /**
   * The default of true applies only when this class is constructed directly;
   * actionToRabbitRewardCoMember always passes the value explicitly.
   */
  private data class ActionSignInFragmentToRabbitRewardCoMemberFragment(
    public val shouldDisplayWelcome: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signInFragment_to_rabbitRewardCoMemberFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDisplayWelcome", this.shouldDisplayWelcome)
        return result
      }
  }

  private data class ActionSignInFragmentToSignUpConfirmDetailFragment(
    public val facebookUserInfo: User,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signInFragment_to_signUpConfirmDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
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

  public companion object {
    /**
     * For example, actionToOtpVerification(user = u) yields isFromFacebookSignIn false,
     * OtpVerificationFlow.FROM_AUTHENTICATION and a null accountDeletion.
     */
    public fun actionToOtpVerification(
      isFromFacebookSignIn: Boolean = false,
      user: User,
      otpVerificationFlow: OtpVerificationFlow = OtpVerificationFlow.FROM_AUTHENTICATION,
      accountDeletion: AccountDeletion? = null,
    ): NavDirections =
        ActionSignInFragmentToOtpVerificationFragment(isFromFacebookSignIn, user, otpVerificationFlow,
        accountDeletion)

    public fun actionToRabbitRewardCoMember(shouldDisplayWelcome: Boolean): NavDirections =
        ActionSignInFragmentToRabbitRewardCoMemberFragment(shouldDisplayWelcome)

    public fun actionToSignUpConfirmDetail(facebookUserInfo: User): NavDirections =
        ActionSignInFragmentToSignUpConfirmDetailFragment(facebookUserInfo)

    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle, so the destination receives only
     * the action id.
     */
    public fun actionToLoyaltyLink(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_loyaltyLinkActivity)

    public fun actionToLoyaltyRegister(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_loyaltyRegisterActivity)
  }
}
