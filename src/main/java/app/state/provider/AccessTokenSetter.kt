/*
 * Replaces the access token held by the user manager, which AccessTokenProvider then reads back.
 */
package app.state.provider

import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.UserManager

class AccessTokenSetter(private val userManager: UserManager) {

    fun setAccessToken(accessToken: AccessToken) {
        userManager.accessToken = accessToken
    }
}
