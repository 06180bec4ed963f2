package app.orderstatus.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Preconditions;

public final class ReviewManagerFactory {
    /**
     * Forwards the context to the module's provider; the ReviewManager it returns is checked by
     * Preconditions.checkNotNullFromProvides.
     */
    public static ReviewManager provideReviewManager(OrderStatusModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(context));
    }
}
