package app.orderstatus.di;

import com.lanlenia.android.pizza.cyvorio.orderstatus.BrandBannerTracker;

import analytics.AnalyticsManager;
import dagger.internal.Preconditions;

public final class OrderStatusFactory {
    /**
     * Delegates to the module's provider; the tracker it returns is checked by Preconditions.checkNotNullFromProvides.
     */
    public static BrandBannerTracker provideOrderStatus(OrderStatusModule instance, AnalyticsManager analyticsManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideTracker(analyticsManager));
    }
}
