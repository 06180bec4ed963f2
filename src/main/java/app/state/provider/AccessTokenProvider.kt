/*
 * Reads the access token the user manager currently holds; the result may be null.
 */
package app.state.provider

import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.UserManager

class AccessTokenProvider(private val userManager: UserManager) {

    fun getAccessToken(): AccessToken? {
        return userManager.accessToken
    }
}
