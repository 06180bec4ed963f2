/*
 * Writes the caller's flag to splash storage, marking whether onboarding was already shown.
 */
package splash

import com.lanlenia.android.splashscreen.SplashScreenStorage

class SetIsOnBoardingAlreadyShownUseCase(private val splashScreenStorage: SplashScreenStorage) {
    fun invoke(shown: Boolean) = splashScreenStorage.setOnBoardingShown(shown)
}
