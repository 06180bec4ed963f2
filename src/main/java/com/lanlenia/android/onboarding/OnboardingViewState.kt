/*
 * Holds the three optional action flags posted by OnBoardingViewModel, with hand-written value
 * equality, hashing and string form matching what a data class would generate.
 */
package com.lanlenia.android.onboarding

/**
 * Represents states on onboarding screens.
 */
class OnboardingViewState(

        val onNext: Boolean? = null,

        val onSkip: Boolean? = null,

        val onGiveLocationAccess: Boolean? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is OnboardingViewState) {
            return false
        }
        if (onNext != other.onNext) return false
        if (onSkip != other.onSkip) return false
        if (onGiveLocationAccess != other.onGiveLocationAccess) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null flag hashes as 0 and results fold with multiplier 31; for example only onSkip
        // = true gives 31 * 0 + 1231 = 1231, then 31 * 1231 + 0 = 38161.
        var result = onNext?.hashCode() ?: 0
        result = 31 * result + (onSkip?.hashCode() ?: 0)
        result = 31 * result + (onGiveLocationAccess?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnboardingViewState(" +
                "onNext=$onNext, " +
                "onSkip=$onSkip, " +
                "onGiveLocationAccess=$onGiveLocationAccess" +
                ")"
    }
}
