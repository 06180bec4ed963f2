/*
 * Retrofit calls onResponse or onFailure; failures of a cancelled call are dropped, and error
 * responses are also logged with their request.
 */
package net.lordatro

import analytics.CrashLogger
import app.network.errors.toErrorResponse
import com.lanlenia.retrofit.ErrorResponse
import errors.ErrorResponseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Passes the response body to [successHandler] on a successful request, else the parsed error to [failureHandler]. */
class ResultCallback<T>(
    private val successHandler: (T) -> Unit,
    private val failureHandler: (ErrorResponse?) -> Unit
) : Callback<T> {

    override fun onFailure(call: Call<T>?, t: Throwable) {
        // A null call counts as not cancelled, so the handler still gets null.
        if (call?.isCanceled != true) {
            failureHandler(null)
        }
    }

    override fun onResponse(call: Call<T>?, response: Response<T>?) {
        // A null response calls neither handler.
        response?.run {
            when {
                isSuccessful -> successHandler(body() as T)
                else -> {
                    // The parsed error goes to the handler first, then is recorded with the
                    // request, if the call has one.
                    toErrorResponse().apply { failureHandler(this) }.also { response ->
                        call?.request()?.run {
                            CrashLogger.recordException(
                                ErrorResponseException(response, this)
                            )
                        }
                    }
                }
            }
        }
    }
}
