/*
 * Writes the caller's flag to splash storage, marking whether the sticker tutorial was shown.
 */
package splash

import com.lanlenia.android.splashscreen.SplashScreenStorage

class SetHasStickerTutorialShownUseCase(private val splashScreenStorage: SplashScreenStorage) {
    fun invoke(shown: Boolean) = splashScreenStorage.setStickerTutorialShown(shown)
}
