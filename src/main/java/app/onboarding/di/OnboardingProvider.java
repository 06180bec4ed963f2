package app.onboarding.di;

import com.lanlenia.android.onboarding.OnBoardingEventTracker;

import analytics.AnalyticsManager;

import hr.d_2;

public final class OnboardingProvider implements pr.a_2 {

    /**
     * Despite its name, this returns the module's event tracker, passed through d_2.d before
     * returning.
     */
    public static OnBoardingEventTracker provideOnboardingState(OnboardingModule instance, AnalyticsManager analyticsManager) {
        return d_2.d(instance.provideEventTracker(analyticsManager));
    }

}
