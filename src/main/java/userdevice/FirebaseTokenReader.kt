/*
 * Returns the Firebase token last stored on UserManager, without contacting Firebase.
 */
package userdevice

import com.lanlenia.android.common.entity.UserManager

class FirebaseTokenReader(private val userManager: UserManager) {
    fun getToken(): String {
        return userManager.firebaseToken
    }
}
