/*
 * Rebuilds the pin password screen's two arguments from a navigation Bundle and refuses incomplete
 * ones. fromBundle checks email first, then newPassword, and throws IllegalArgumentException as
 * soon as either key is missing or holds null. A returned object therefore always carries two
 * non-null strings.
 */
package com.lanlenia.android.authentication.ui.forgetpassword

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the pin password screen: "email" and "newPassword", as
 * ResetPasswordFragmentDirections writes them.
 */
data class PinPasswordFragmentArgs(
  val email: String,
  val newPassword: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PinPasswordFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel its contents with this
      // app's classes.
      bundle.classLoader = PinPasswordFragmentArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        // containsKey is also true for a key stored with a null value, so this separate null check
        // is what rejects that case.
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __newPassword : String?
      if (bundle.containsKey("newPassword")) {
        __newPassword = bundle.getString("newPassword")
        if (__newPassword == null) {
          throw IllegalArgumentException("Argument \"newPassword\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newPassword\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both strings were found and are non-null.
      return PinPasswordFragmentArgs(__email, __newPassword)
    }
  }
}
