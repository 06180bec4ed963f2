package app.checkout;

import repository.AnalyticsRepository;
import analytics.AnalyticsManager;
import dagger.internal.Preconditions;

public final class CartSummaryProvider {

    /**
     * The cart summary comes from dataModule.provideAnalytics and passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static AnalyticsRepository provide(DataModule dataModule, AnalyticsManager analyticsManager) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideAnalytics(analyticsManager));
    }
}
