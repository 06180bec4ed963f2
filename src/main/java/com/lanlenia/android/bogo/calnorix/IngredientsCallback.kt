/*
 * Completes the ingredient request that loadIngredients enqueues on a cache miss. A successful
 * body is stored under ingredientsKey, where later loads look first, and then passed to the
 * success handler. An error response is converted to ErrorResponse, sent to the failure handler
 * and then recorded with CrashLogger.
 */
package com.lanlenia.android.bogo.calnorix

import analytics.CrashLogger
import app.common.PreferenceKey
import app.network.errors.toErrorResponse
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.retrofit.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorResponseException

/**
 * Represents a callback to be invoked upon ingredient list request completion
 */
internal class IngredientsCallback(private val failureHandler: (ErrorResponse?) -> Unit,
                                   private val repository: BogoCalnoRixRepository,
                                   private val successHandler: (List<Ingredient>?) -> Unit) : Callback<List<Ingredient>> {

    /**
     * A canceled call reports nothing. Any other transport failure reaches the handler as null,
     * and the throwable is dropped.
     */
    override fun onFailure(call: Call<List<Ingredient>>?, t: Throwable?) {
        if (call == null || !call.isCanceled) {
            failureHandler.invoke(null)
        }
    }

    override fun onResponse(call: Call<List<Ingredient>>?, response: Response<List<Ingredient>>?) {
        when {
            // A null response calls neither handler.
            response == null -> return
            response.isSuccessful -> {
                val ingredients = response.body()

                val preferenceStorage = repository.preferenceStorage

                // The cache is written before the handler runs, so a load started from inside the
                // handler already finds it. A null body goes to storage and to the handler
                // unchanged.
                preferenceStorage.setPersistenceObject(PreferenceKey.ingredientsKey, ingredients)

                successHandler.invoke(ingredients)
            }
            else -> {
                val errorResponse = response.toErrorResponse()

                failureHandler.invoke(errorResponse)

                // The failure handler has already run, so only the crash log is skipped when the
                // call or its request is null.
                call
                    ?.request()
                    ?.let { request -> CrashLogger.recordException(ErrorResponseException(errorResponse, request)) }
            }
        }
    }
}
