/*
 * Rebuilds the reset password screen's email argument from a navigation Bundle. It throws
 * IllegalArgumentException when the key is absent or stored as null, so a returned object always
 * holds a non-null email.
 */
package com.lanlenia.android.authentication.ui.forgetpassword

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the reset password screen: the email under "email", as
 * ForgetPasswordFragmentDirections writes it.
 */
data class ResetPasswordFragmentArgs(
  val email: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
      // Sets the class loader before reading, so the Bundle unparcels with this app's classes.
      bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        // A key stored with a null string still counts as present, so this check is what rejects
        // it.
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return ResetPasswordFragmentArgs(__email)
    }
  }
}
