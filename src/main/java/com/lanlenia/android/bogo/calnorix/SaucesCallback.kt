/*
 * Completes the dip-sauce request that loadSauceList enqueues when sauceListKey holds nothing. A
 * successful body is stored under sauceListKey, so the next loadSauceList call deserialises it
 * instead of fetching. After that the body goes to the success handler. Error responses are
 * converted, passed to the failure handler and recorded with CrashLogger.
 */
package com.lanlenia.android.bogo.calnorix

import analytics.CrashLogger
import app.common.PreferenceKey
import app.network.errors.toErrorResponse
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.retrofit.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorResponseException

/**
 * Represents a callback to be invoked upon request completion
 */
internal class SaucesCallback(private val failureHandler: (ErrorResponse?) -> Unit,
                                   private val sauceRepository: BogoCalnoRixRepository,
                                   private val successHandler: (List<Sauce>?) -> Unit) : Callback<List<Sauce>> {

    /**
     * A canceled call stays silent; other failures pass null, not the throwable.
     */
    override fun onFailure(call: Call<List<Sauce>>?, t: Throwable) {
        if (call == null || !call.isCanceled) {
            failureHandler(null)
        }
    }

    override fun onResponse(call: Call<List<Sauce>>?, response: Response<List<Sauce>>?) {
        when {
            // Neither handler runs for a null response.
            response == null -> return
            response.isSuccessful -> {
                val sauceList = response.body()
                val preferenceStorage = sauceRepository.preferenceStorage

                // The key must match the one loadSauceList reads, or every load would fetch again.
                preferenceStorage.setPersistenceObject(PreferenceKey.sauceListKey, sauceList)

                successHandler.invoke(sauceList)
            }
            else -> {
                val errorResponse = response.toErrorResponse()

                failureHandler.invoke(errorResponse)

                // Skipped when the call or its request is null; the failure handler has already
                // been notified.
                call
                    ?.request()
                    ?.let { request -> CrashLogger.recordException(ErrorResponseException(errorResponse, request)) }
            }
        }
    }
}
