/*
 * Completes the sauce request that loadSauces enqueues when saucesKey is empty. A successful body
 * is cached under saucesKey and then given to the success handler. This cache is kept apart from
 * the dip-sauce list that SaucesCallback writes. Error responses go to the failure handler and are
 * logged with CrashLogger.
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

internal class SaucesUpdateCallback(private val failureHandler: (ErrorResponse?) -> Unit,
                                   private val sauceRepository: BogoCalnoRixRepository,
                                   private val successHandler: (List<Sauce>?) -> Unit) : Callback<List<Sauce>> {

    /**
     * Canceled calls are ignored; any other failure sends null to the handler.
     */
    override fun onFailure(call: Call<List<Sauce>>?, t: Throwable) {
        if (call == null || !call.isCanceled) {
            failureHandler(null)
        }
    }

    override fun onResponse(call: Call<List<Sauce>>?, response: Response<List<Sauce>>?) {
        when {
            // A null response ends the call without notifying either handler.
            response == null -> return
            response.isSuccessful -> {
                val sauceList = response.body()
                val preferenceStorage = sauceRepository.preferenceStorage

                // Storing before the handler runs makes any following loadSauces call read from
                // cache.
                preferenceStorage.setPersistenceObject(PreferenceKey.saucesKey, sauceList)

                successHandler.invoke(sauceList)
            }
            else -> {
                val errorResponse = response.toErrorResponse()

                failureHandler.invoke(errorResponse)

                // Recorded only when the call and its request exist, after the failure handler has
                // run.
                call
                    ?.request()
                    ?.let { request -> CrashLogger.recordException(ErrorResponseException(errorResponse, request)) }
            }
        }
    }
}
