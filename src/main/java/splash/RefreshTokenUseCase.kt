package splash

import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.splashscreen.SplashScreenStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshTokenUseCase(private val splashScreenStorage: SplashScreenStorage) {
    // The request runs off the main thread; a failed refresh gives null.
    suspend fun invoke(): AccessToken? = withContext(Dispatchers.IO) {
        splashScreenStorage.getAccessToken()
    }
}
