package app.onboarding.di;

import com.lanlenia.android.onboarding.OnBoardingEventTracker;

import analytics.AnalyticsManager;

import dagger.internal.Preconditions;

public final class OnboardingProvider {

    /**
     * Despite its name, this returns the module's event tracker, passed through Preconditions.checkNotNullFromProvides before
     * returning.
     */
    public static OnBoardingEventTracker provideOnboardingState(OnboardingModule instance, AnalyticsManager analyticsManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingEventTracker(analyticsManager));
    }

}
