/*
 * Rebuilds the sign-up confirm screen's navigation arguments from a Bundle. It requires a User
 * under the "facebookUserInfo" key and throws at once when the key is missing or maps to null.
 */
package com.lanlenia.android.authentication.ui.confirmdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanlenia.android.authentication.entity.User
import java.io.Serializable

data class SignUpConfirmDetailFragmentArgs(
    val facebookUserInfo: User,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpConfirmDetailFragmentArgs {
            // The class loader is set before reading, so a Parcelable User stored in the bundle
            // can be unmarshalled with this app's classes.
            bundle.classLoader = SignUpConfirmDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("facebookUserInfo")) throw IllegalArgumentException("Required argument \"facebookUserInfo\" is missing and does not have an android:defaultValue")

            val facebookUserInfo = when {
                // The check is on the declared User class, not on the stored value, so the same
                // branch is taken on every call. A key that maps to a non-User value fails at the
                // cast instead.
                Parcelable::class.java.isAssignableFrom(User::class.java) || Serializable::class.java.isAssignableFrom(
                    User::class.java
                ) -> bundle.get("facebookUserInfo") as User?
                else -> throw UnsupportedOperationException(
                    "${User::class.java.name} " + "must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null passes the containsKey check above and is
            // rejected here.
            if (facebookUserInfo == null) throw IllegalArgumentException("Argument \"facebookUserInfo\" is marked as non-null but was passed a null value.")

            return SignUpConfirmDetailFragmentArgs(facebookUserInfo)
        }
    }
}
