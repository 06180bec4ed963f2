/*
 * Suspends until Firebase Messaging yields this device's token, saves it on UserManager, where
 * FirebaseTokenReader reads it, and returns it.
 */
package userdevice

import app.tasks.await
import com.google.firebase.messaging.FirebaseMessaging
import com.lanlenia.android.common.entity.UserManager

class StoreFirebaseTokenUseCase(private val userManager: UserManager) {
    suspend operator fun invoke(): String {
        // The !! throws if the task completes with a null token.
        val token = FirebaseMessaging.getInstance().token.await()!!
        userManager.firebaseToken = token
        return token
    }
}
