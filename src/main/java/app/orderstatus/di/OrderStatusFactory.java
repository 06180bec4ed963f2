package app.orderstatus.di;

import com.lanlenia.android.pizza.cyvorio.orderstatus.BrandBannerTracker;

import analytics.AnalyticsManager;
import daggerutil.HiltUtils;
import provider.ModuleInstaller;

public final class OrderStatusFactory implements ModuleInstaller {
    /**
     * Delegates to the module's provider; the tracker it returns is checked by HiltUtils.nonNull.
     */
    public static BrandBannerTracker provideOrderStatus(OrderStatusModule instance, AnalyticsManager analyticsManager) {
        return HiltUtils.nonNull(instance.provideTracker(analyticsManager));
    }
}
