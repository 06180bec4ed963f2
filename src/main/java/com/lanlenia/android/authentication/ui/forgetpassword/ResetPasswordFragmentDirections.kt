/*
 * Builds the navigation request from the reset-password screen to the PIN screen, putting the
 * email and the chosen new password into a Bundle under the keys "email" and "newPassword".
 */
package com.lanlenia.android.authentication.ui.forgetpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minorfoodgroup.one1112.one.R

class ResetPasswordFragmentDirections {
  private data class ActionResetPasswordFragmentToPinPasswordFragment(
    val email: String,
    val newPassword: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_resetPasswordFragment_to_pinPasswordFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("email", this.email)
      result.putString("newPassword", this.newPassword)
      return result
    }
  }

  companion object {
    /**
     * Returns the private data class typed as NavDirections, so this factory is the only way to
     * build the action.
     */
    fun actionResetPasswordToPinPassword(email: String, newPassword: String): NavDirections =
        ActionResetPasswordFragmentToPinPasswordFragment(email, newPassword)
  }
}
