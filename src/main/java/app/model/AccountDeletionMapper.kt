/*
 * Maps an account deletion response to AccountDeletion, using empty strings for null text and -1
 * when retry is missing.
 */
package app.model

import com.lanlenia.android.common.entity.AccountDeletionResponse
import com.lanlenia.android.common.model.AccountDeletion

internal fun AccountDeletionResponse.toAccountDeletion() =
    AccountDeletion(
        phoneNumber = this.phoneNumber.orEmpty(),
        ref = this.ref.orEmpty(),
        retry = this.retry ?: -1,
        expire = expire
    )
