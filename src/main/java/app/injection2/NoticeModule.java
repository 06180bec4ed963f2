package app.injection2;

import network.NetworkerApi;
import app.places.PlaceSearcher;
import provides.HiltUtils;
import modules.ModuleInstaller;

public final class NoticeModule implements ModuleInstaller {
    /**
     * Static provider that builds the place searcher from the component provider and the networker
     * API, with a null check on the result.
     */
    public static PlaceSearcher provideComponent(ComponentProvider c, NetworkerApi networkerApi) {
        return HiltUtils.checkNotNull(c.providePlaceSearcher(networkerApi));
    }
}
