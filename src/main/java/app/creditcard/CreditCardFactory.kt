/*
 * Returns a new CreditCardRepositoryImpl built from the given API and user manager on every create
 * call, keeping no state.
 */
package app.creditcard

import app.network.api.PizzaApi
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.creditcard.CreditCardRepository
import com.lanlenia.android.creditcard.CreditCardRepositoryImpl

class CreditCardFactory {
    fun create(
        api: PizzaApi,
        userManager: UserManager
    ): CreditCardRepository = CreditCardRepositoryImpl(api, userManager)
}
