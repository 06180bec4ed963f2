/*
 * Turns a Retrofit callback for the recent-items list into two lambdas. A successful HTTP response
 * passes its body, which may be null, to successHandler. An error response or a failure goes to
 * failureHandler, except when the call was cancelled.
 */
package com.lanlenia.android.recentorder

import analytics.CrashLogger
import com.lanlenia.android.recentitem.entity.RecentItem
import com.lanlenia.retrofit.ErrorResponse
import app.network.errors.toErrorResponse
import errors.ErrorResponseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RecentItemsCallback(
    private val failureHandler: (ErrorResponse?) -> Unit,
    private val successHandler: (List<RecentItem>?) -> Unit
) : Callback<List<RecentItem>> {

    override fun onFailure(call: Call<List<RecentItem>>?, t: Throwable?) {
        // A cancelled call reports nothing, and other transport failures send null because there
        // is no error body to convert.
        if (call?.isCanceled != true)
            failureHandler(null)
    }

    override fun onResponse(call: Call<List<RecentItem>>?, response: Response<List<RecentItem>>?) {
        if (response != null) {
            if (response.isSuccessful) {
                val recentItems = response.body()
                successHandler(recentItems)
            } else {
                // The converted error goes to the caller first; it is then recorded with the
                // originating request, which is skipped when call or its request is null.
                val errorResponse = response.toErrorResponse()
                failureHandler(errorResponse)
                call?.request()?.let {
                    CrashLogger.recordException(ErrorResponseException(errorResponse, it))
                }
            }
        }
    }

}
