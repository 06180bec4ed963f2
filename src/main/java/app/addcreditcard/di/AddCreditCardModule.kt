/*
 * Builds the add-credit-card event tracker around the analytics manager, and the card repository
 * around the API, the user manager and an Omise card tokenizer.
 */
package app.addcreditcard.di

import analytics.AnalyticsManager
import app.common.LanguageResolver
import app.network.api.PizzaApi
import analytics.OmiseCardTokenizer
import com.lanlenia.android.addcreditcard.AddCreditCardEventTracker
import com.lanlenia.android.addcreditcard.AddCreditCardRepository
import com.lanlenia.android.addcreditcard.AddCreditCardRepositoryImpl
import com.lanlenia.android.common.entity.UserManager

class AddCreditCardModule {
    fun provideAddCreditCardViewModel(analyticsManager: AnalyticsManager): AddCreditCardEventTracker {
        return AddCreditCardEventTracker(analyticsManager)
    }

    fun provideAddCreditCardRepository(
        api: PizzaApi,
        userManager: UserManager
    ): AddCreditCardRepository {
        // A new tokenizer is made on each call and reads LanguageResolver.localeCode at that
        // moment, not when the module is created.
        return AddCreditCardRepositoryImpl(
            api,
            OmiseCardTokenizer(LanguageResolver.localeCode),
            userManager
        )
    }
}
