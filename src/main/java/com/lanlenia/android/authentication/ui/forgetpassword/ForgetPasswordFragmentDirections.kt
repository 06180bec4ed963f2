/*
 * Builds the navigation request that takes the user's email from the forget-password screen to the
 * reset-password screen, putting it in a Bundle under the key "email" for this action id.
 */
package com.lanlenia.android.authentication.ui.forgetpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minorfoodgroup.one1112.one.R

class ForgetPasswordFragmentDirections {
  private data class ActionForgetPasswordFragmentToResetPasswordFragment(
    val email: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_forgetPasswordFragment_to_resetPasswordFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }
  }

  companion object {
    /**
     * This is the only way to get this action, because the data class is private and callers see
     * only NavDirections.
     */
    fun actionForgetPasswordToResetPassword(email: String): NavDirections =
        ActionForgetPasswordFragmentToResetPasswordFragment(email)
  }
}
