package com.lanlenia.android.onboarding

import javax.inject.Inject

/**
 * Marks the on boarding as already shown.
 */
class SetAlreadyShowOnBoardingUseCase @Inject constructor(
        private val repository: OnBoardingRepository
){

    /**
     * The flag is always set to true, and nothing here ever resets it.
     */
    fun execute() {
        repository.setOnBoardingCompleted(true)
    }
}
