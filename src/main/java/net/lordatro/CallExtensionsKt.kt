/*
 * Helpers for Retrofit calls: a guarded cancel and two blocking executions that turn any thrown
 * error into a failure value instead of an exception.
 */
package net.lordatro

import app.network.errors.toErrorResponse
import com.lanlenia.retrofit.ErrorResponse
import result.ApiResult
import retrofit2.Call

fun <T> Call<T>.cancelQuietly() {
    // Cancels only a call that has started and is not yet cancelled.
    if (!isCanceled && isExecuted) {
        cancel()
    }
}

fun <T> Call<T>.toApiResult(): ApiResult<ErrorResponse, T> {
    return try {
        execute().let { response ->
            when {
                response.isSuccessful -> ApiResult.Success(response.body())
                else -> ApiResult.Failure(response.toErrorResponse())
            }
        }
    } catch (t: Throwable) {
        ApiResult.Failure(null)
    }
}

fun <T> Call<T>.executeForBody(): T? = try {
    val response = execute()
    when {
        response.isSuccessful -> response.body()
        else -> null
    }
} catch (t: Throwable) {
    null
}
