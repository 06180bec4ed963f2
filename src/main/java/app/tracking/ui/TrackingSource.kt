/*
 * Contract for fetching an order's tracking info through success and failure callbacks.
 */
package app.tracking.ui

import com.lanlenia.android.realtimetracker.entity.TrackingInfo
import com.lanlenia.retrofit.ErrorResponse

interface TrackingSource {

    fun requestTrackingInfo(orderId: Int, successHandler: (TrackingInfo) -> Unit, failureHandler: (ErrorResponse?) -> Unit)

}
