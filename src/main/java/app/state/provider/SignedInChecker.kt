/*
 * Answers whether a user is signed in by asking the user manager.
 */
package app.state.provider

import com.lanlenia.android.common.entity.UserManager

class SignedInChecker(private val userManager: UserManager) {

    fun isUserSignedIn(): Boolean {
        return userManager.isSignedIn()
    }
}
