/*
 * Reads from splash storage whether onboarding has already been shown to the user.
 */
package splash

import com.lanlenia.android.splashscreen.SplashScreenStorage

class IsOnBoardingAlreadyShownUseCase(private val splashScreenStorage: SplashScreenStorage) {
    fun invoke(): Boolean = splashScreenStorage.isOnBoardingShown()
}
