/*
 * Reads from splash storage whether the sticker tutorial has already been shown.
 */
package splash

import com.lanlenia.android.splashscreen.SplashScreenStorage

class HasStickerTutorialShownUseCase(private val splashScreenStorage: SplashScreenStorage) {
    fun invoke(): Boolean = splashScreenStorage.isStickerTutorialShown()
}
