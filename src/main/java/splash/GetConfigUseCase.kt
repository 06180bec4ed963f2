package splash

import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.splashscreen.SplashScreenStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetConfigUseCase(private val splashScreenStorage: SplashScreenStorage) {
    // The request runs off the main thread; a failed request gives null.
    suspend fun invoke(): PizzaConfig? = withContext(Dispatchers.IO) {
        splashScreenStorage.getConfig()
    }
}
