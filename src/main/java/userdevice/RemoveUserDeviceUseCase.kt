/*
 * Unregisters this device by passing its UUID to AccountService.removeUserDevice. An empty UUID
 * yields a cold flow that throws MissingFieldException only when collected. No sign-in check
 * happens here.
 */
package userdevice

import app.analytics3.AccountService
import app.exception.MissingFieldException
import app.state.provider.UuidProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveUserDeviceUseCase(
    private val getUuidUseCase: UuidProvider,
    private val moreRepository: AccountService
) {
    operator fun invoke(): Flow<Unit> {
        val uuid = getUuidUseCase.getOrCreateUuid()
        return when {
            uuid.isEmpty() -> {
                flow { throw MissingFieldException }
            }
            else -> {
                moreRepository.removeUserDevice(uuid)
            }
        }
    }
}
