package app.checkout;

import cart.CartSummary;
import analytics.AnalyticsManager;
import app.model.HiltUtils;
import factory.ModuleInstaller;

public final class CartSummaryProvider implements ModuleInstaller {

    /**
     * The cart summary comes from dataModule.provideAnalytics and passes through
     * HiltUtils.notNull.
     */
    public static CartSummary provide(DataModule dataModule, AnalyticsManager analyticsManager) {
        return HiltUtils.notNull(dataModule.provideAnalytics(analyticsManager));
    }
}
