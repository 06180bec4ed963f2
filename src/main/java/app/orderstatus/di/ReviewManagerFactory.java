package app.orderstatus.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import daggerutil.HiltUtils;
import provider.ModuleInstaller;

public final class ReviewManagerFactory implements ModuleInstaller {
    /**
     * Forwards the context to the module's provider; the ReviewManager it returns is checked by
     * HiltUtils.nonNull.
     */
    public static ReviewManager provideReviewManager(OrderStatusModule instance, Context context) {
        return HiltUtils.nonNull(instance.provideReviewManager(context));
    }
}
