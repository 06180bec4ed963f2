/*
 * Handles the Retrofit response for recent orders. On success the body is passed through
 * RecentOrderRepositoryImpl.loadRecentOrdersAsync to build each order's items list, and the
 * finished list is delivered from a coroutine. HTTP error responses go to failureHandler and the
 * crash logger, and cancelled calls report nothing.
 */
package com.lanlenia.android.recentorder

import analytics.CrashLogger
import com.lanlenia.android.recentorder.entity.RecentOrder
import com.lanlenia.retrofit.ErrorResponse
import app.network.errors.toErrorResponse
import errors.ErrorResponseException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RecentOrdersCallback(
    private val failureHandler: (ErrorResponse?) -> Unit,
    private val successHandler: (List<RecentOrder>?) -> Unit,
    private val recentOrderRepositoryImpl: RecentOrderRepositoryImpl
) : Callback<List<RecentOrder>> {


    override fun onFailure(call: Call<List<RecentOrder>>?, t: Throwable?) {
        if (call?.isCanceled != true)
            failureHandler(null)
    }

    override fun onResponse(call: Call<List<RecentOrder>>?, response: Response<List<RecentOrder>>?) {
        if (response != null) {
            if (response.isSuccessful) {
                val recentOrderList: List<RecentOrder>? = response.body()
                // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so
                // successHandler is invoked off the thread that delivered the response. The
                // coroutine is not tied to any caller's lifecycle.
                GlobalScope.launch {
                    successHandler.invoke(recentOrderRepositoryImpl.loadRecentOrdersAsync(recentOrderList).await())
                }
            } else {
                val errorResponse = response.toErrorResponse()
                // The caller is notified before the error is recorded, and recording is skipped
                // when no request is available.
                failureHandler(errorResponse)
                call?.request()?.let {
                    CrashLogger.recordException(ErrorResponseException(errorResponse, it))
                }
            }
        }
    }

}
