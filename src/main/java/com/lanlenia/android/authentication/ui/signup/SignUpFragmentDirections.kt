/*
 * Builds the navigation action that moves from the sign-up screen to the confirm-detail screen,
 * carrying a User in the arguments Bundle under the key facebookUserInfo.
 */
package com.lanlenia.android.authentication.ui.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.entity.User
import java.io.Serializable

class SignUpFragmentDirections private constructor() {
  private data class ActionSignUpFragmentToSignUpConfirmDetailFragment(
    val facebookUserInfo: User
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_signUpFragment_to_signUpConfirmDetailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check looks at the User class and not at the instance, so every call takes the same
      // branch. Parcelable wins when User implements both interfaces, and a User with neither
      // makes every read of arguments throw.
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
    /**
     * This factory is the only way to get the action, because both the holder class and the data
     * class are private.
     */
    fun actionToSignUpConfirmDetailFragment(facebookUserInfo: User): NavDirections =
        ActionSignUpFragmentToSignUpConfirmDetailFragment(facebookUserInfo)
  }
}
