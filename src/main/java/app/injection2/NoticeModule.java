/*
 * Provides a PlaceSearcher from the ComponentProvider using the PizzaApi, and Dagger's provides
 * check rejects a null result.
 */
package app.injection2;

import app.network.api.PizzaApi;
import app.places.PlaceSearcher;
import dagger.internal.Preconditions;

public final class NoticeModule {
    public static PlaceSearcher provideComponent(ComponentProvider c, PizzaApi networkerApi) {
        return Preconditions.checkNotNullFromProvides(c.providePlaceSearcher(networkerApi));
    }
}
