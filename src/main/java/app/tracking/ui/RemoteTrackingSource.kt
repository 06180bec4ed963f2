/*
 * Fetches tracking info from the tracking API. Each request enqueues a call for the order id and
 * routes its outcome to the caller's success or failure handler through a ResultCallback.
 */
package app.tracking.ui

import app.network.api.PizzaApi
import app.network.api.TrackingApi
import com.lanlenia.android.realtimetracker.entity.Location
import com.lanlenia.android.realtimetracker.entity.TrackingInfo
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback

class RemoteTrackingSource(
        private val trackerApi: TrackingApi,
        private val api: PizzaApi
) : TrackingSource {

    private val presetTrackingInfos = listOf(
            TrackingInfo(Location(12.909055, 100.901536), Location(12.913173, 100.901976), ""),
            TrackingInfo(Location(12.908381, 100.901418), Location(12.913173, 100.901976), ""),
            TrackingInfo(Location(12.910364, 100.901693), Location(12.913173, 100.901976), ""),
            TrackingInfo(Location(12.911080, 100.901731), Location(12.913173, 100.901976), ""),
            TrackingInfo(Location(12.913173, 100.901976), Location(12.913173, 100.901976), "")
    )

    /**
     * enqueue returns at once, and one of the handlers runs later when the call completes, so
     * callers get no result synchronously.
     */
    override fun requestTrackingInfo(orderId: Int, successHandler: (TrackingInfo) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        trackerApi.getTrackingInfo(orderId).enqueue(ResultCallback(successHandler, failureHandler))
    }

}
