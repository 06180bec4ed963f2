/*
 * Passes the account service's deletion-request flow straight through, so callers get whatever
 * that flow emits.
 */
package accountdeletion

import app.analytics3.AccountService
import com.lanlenia.android.common.model.AccountDeletion
import kotlinx.coroutines.flow.Flow

class AccountDeletionObserver(
    private val repository: AccountService
) {
    fun observeAccountDeletion(): Flow<AccountDeletion> = repository.requestAccountDeletion()
}
