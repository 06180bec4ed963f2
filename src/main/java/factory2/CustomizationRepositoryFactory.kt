/*
 * Builds a RemoteTrackingSource and returns it as a TrackingSource, passing the tracking API first
 * and the pizza API second.
 */
package factory2

import app.network.api.PizzaApi
import app.network.api.TrackingApi
import app.tracking.ui.RemoteTrackingSource
import app.tracking.ui.TrackingSource

class CustomizationRepositoryFactory {

    fun createRepository(
        api: PizzaApi,
        trackerApi: TrackingApi
    ): TrackingSource {
        return RemoteTrackingSource(trackerApi, api)
    }

}
