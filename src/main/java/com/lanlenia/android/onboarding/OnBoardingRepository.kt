package com.lanlenia.android.onboarding

/**
 * Repository for the on boarding state.
 */
interface OnBoardingRepository {

    /**
     * Persists whether onboarding has been completed. Callers in this package only ever pass true.
     */
    fun setOnBoardingCompleted(isCompleted: Boolean)
}
