package app.injection2;

import network.NetworkerApi;
import app.places.PlaceSearcher;
import dagger.internal.Preconditions;

public final class NoticeModule {
    /**
     * Static provider that builds the place searcher from the component provider and the networker
     * API, with a null check on the result.
     */
    public static PlaceSearcher provideComponent(ComponentProvider c, NetworkerApi networkerApi) {
        return Preconditions.checkNotNullFromProvides(c.providePlaceSearcher(networkerApi));
    }
}
