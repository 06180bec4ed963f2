package app.orderstatus.di;

import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.lanlenia.android.common.entity.UserManager;
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusRepository;

import app.network.api.PizzaApi;
import app.network.api.SurveyApi;
import app.network.api.TrackingApi;
import dagger.internal.Preconditions;
import storage.PreferenceStorage;

public final class OrderStatusTrackingFactory {
    /**
     * Forwards all seven dependencies in the same order as provideOrderStatusRepository declares
     * them. Both signatures must change together, and the repository it returns is checked by
     * Preconditions.checkNotNullFromProvides.
     */
    public static OrderStatusRepository provideOrderStatusTracking(OrderStatusModule instance, PizzaApi pizzaApi, TrackingApi trackingApi, SurveyApi surveyApi, UserManager userManager, PreferenceStorage preferenceStorage, PackageInfo packageInfo, Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideOrderStatusRepository(pizzaApi, trackingApi, surveyApi, userManager, preferenceStorage, packageInfo, gson));
    }
}
