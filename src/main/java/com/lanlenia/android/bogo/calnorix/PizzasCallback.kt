/*
 * Finishes the pizza product request that loadPizzas enqueues after it has resolved a category id.
 * A successful body is written under pizzasKey, the key loadPizzas checks before any network work,
 * and is then handed to the success handler. An error response reaches the failure handler as an
 * ErrorResponse and is also recorded with CrashLogger when the request is available.
 */
package com.lanlenia.android.bogo.calnorix

import analytics.CrashLogger
import app.common.PreferenceKey
import app.network.errors.toErrorResponse
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.retrofit.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorResponseException

/**
 * Represents a callback to be invoked upon request completion
 */
internal class PizzasCallback(private val failureHandler: (ErrorResponse?) -> Unit,
                             private val sauceRepository: BogoCalnoRixRepository,
                             private val successHandler: (List<Pizza>?) -> Unit) : Callback<List<Pizza>> {

    /**
     * Cancellation is silent; other failures give the handler null instead of the throwable.
     */
    override fun onFailure(call: Call<List<Pizza>>?, t: Throwable) {
        if (call == null || !call.isCanceled) {
            failureHandler(null)
        }
    }

    override fun onResponse(call: Call<List<Pizza>>?, response: Response<List<Pizza>>?) {
        when {
            // No handler is called for a null response.
            response == null -> return
            response.isSuccessful -> {
                val sauceList = response.body()
                val preferenceStorage = sauceRepository.preferenceStorage

                // Once this is persisted, later loadPizzas calls skip both the brand-menu lookup
                // and the network request.
                preferenceStorage.setPersistenceObject(PreferenceKey.pizzasKey, sauceList)

                successHandler.invoke(sauceList)
            }
            else -> {
                val errorResponse = response.toErrorResponse()

                failureHandler.invoke(errorResponse)

                // Logged only when both the call and its request are non-null, after the handler
                // has run.
                call
                    ?.request()
                    ?.let { request -> CrashLogger.recordException(ErrorResponseException(errorResponse, request)) }
            }
        }
    }
}
