/*
 * Registers this device for the signed-in user by passing the FCM token and the device UUID to
 * AccountService.addUserDevice. The checks run when invoke is called, in order. A signed-out user
 * gets a flow that throws SignInRequiredException when collected. Next, an empty token or UUID
 * gets one throwing MissingFieldException.
 */
package userdevice

import app.analytics3.AccountService
import app.exception.MissingFieldException
import app.exception.SignInRequiredException
import app.state.provider.SignedInChecker
import app.state.provider.UuidProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddUserDeviceUseCase(
    private val getUuidUseCase: UuidProvider,
    private val isSignedInUseCase: SignedInChecker,
    private val moreRepository: AccountService
) {
    operator fun invoke(fcmToken: String): Flow<Unit> {
        // Runs before the sign-in check, so it happens on every call.
        val uuid = getUuidUseCase.getOrCreateUuid()
        return when {
            !isSignedInUseCase.isUserSignedIn() -> {
                flow { throw SignInRequiredException }
            }
            fcmToken.isEmpty() || uuid.isEmpty() -> {
                flow { throw MissingFieldException }
            }
            else -> {
                moreRepository.addUserDevice(fcmToken, uuid)
            }
        }
    }
}
