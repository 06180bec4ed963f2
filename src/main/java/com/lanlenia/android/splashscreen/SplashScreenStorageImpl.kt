/*
 * Implements SplashScreenStorage by splitting its work between two sources. The token and config
 * come from PizzaApi calls passed through executeForBody, and a null result goes straight back to
 * the caller. The onboarding and sticker-tutorial flags are booleans in PreferenceStorage under
 * fixed PreferenceKey entries. Each getter defaults to false when its key holds no value, so an
 * unwritten flag counts as not shown.
 */
package com.lanlenia.android.splashscreen

import net.lordatro.executeForBody
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import app.common.PreferenceKey
import app.network.api.PizzaApi
import storage.PreferenceStorage

class SplashScreenStorageImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val cart: Cart,
    private val userManager: UserManager
) : SplashScreenStorage {

    override fun setOnBoardingShown(shown: Boolean) {
        preferenceStorage.putBoolean(PreferenceKey.onBoardingShown, shown)
    }

    override fun getAccessToken(): AccessToken? {
        return api.refreshAccessToken().executeForBody()
    }

    override fun getConfig(): PizzaConfig? {
        return api.getPizzaConfig().executeForBody()
    }

    override fun setStickerTutorialShown(shown: Boolean) {
        preferenceStorage.putBoolean(PreferenceKey.stickerTutorialShown, shown)
    }

    override fun isStickerTutorialShown(): Boolean {
        return preferenceStorage.getBoolean(PreferenceKey.stickerTutorialShown, false)
    }

    override fun isOnBoardingShown(): Boolean {
        return preferenceStorage.getBoolean(PreferenceKey.onBoardingShown, false)
    }

}
