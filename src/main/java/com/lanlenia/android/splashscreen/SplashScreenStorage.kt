/*
 * Contract for splash-screen data: fetching a nullable access token and config, and reading or
 * writing the onboarding and sticker-tutorial shown flags.
 */
package com.lanlenia.android.splashscreen

import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.PizzaConfig

interface SplashScreenStorage {
    fun setOnBoardingShown(shown: Boolean)

    fun getAccessToken(): AccessToken?
    fun getConfig(): PizzaConfig?

    fun setStickerTutorialShown(shown: Boolean)
    fun isStickerTutorialShown(): Boolean
    fun isOnBoardingShown():Boolean

}
