/*
 * Packs phone number, reference and code into Input and forwards them, in that order, to the
 * account service's deletion verification flow.
 */
package accountdeletion

import app.analytics3.AccountService
import kotlinx.coroutines.flow.Flow

class OtpVerifier(
    private val repository: AccountService,
) {
    data class Input(val phoneNumber: String, val ref: String, val code: String)

    fun verify(input: Input): Flow<Unit> =
        repository.verifyAccountDeletion(
            input.phoneNumber,
            input.ref,
            input.code
        )
}
