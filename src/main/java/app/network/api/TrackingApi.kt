/*
 * Single Retrofit endpoint that fetches current location by Int order id, sent as a query, parsed
 * into TrackingInfo.
 */
package app.network.api

import com.lanlenia.android.realtimetracker.entity.TrackingInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TrackingApi {
    @GET("get_current_location")
    fun getTrackingInfo(@Query("order_id") orderId: Int): Call<TrackingInfo>
}
