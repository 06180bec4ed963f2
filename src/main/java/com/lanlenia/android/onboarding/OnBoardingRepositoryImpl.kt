/*
 * Persists the onboarding-completed flag as a boolean in PreferenceStorage under
 * StringConstants.onBoardingCompleted.
 */
package com.lanlenia.android.onboarding

import app.common.StringConstants
import app.network.api.PizzaApi
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import javax.inject.Inject
import storage.PreferenceStorage

/**
 * Stores the on boarding state in the preference storage.
 */
class OnBoardingRepositoryImpl @Inject constructor(
        private val api: PizzaApi,
        private val preferenceStorage: PreferenceStorage,
        private val cart: Cart,
        private val userManager: UserManager,
) : OnBoardingRepository {

    /**
     * Overwrites any earlier value; SetAlreadyShowOnBoardingUseCase passes true.
     */
    override fun setOnBoardingCompleted(isCompleted: Boolean) {
        preferenceStorage.putBoolean(StringConstants.onBoardingCompleted, isCompleted)
    }
}
