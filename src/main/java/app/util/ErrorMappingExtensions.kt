/*
 * Turns Retrofit HttpExceptions into ErrorResponseException with the parsed error body and passes
 * other throwables through; flowErrorMapping runs one block inside a Flow and emits its result or
 * throws the mapped error.
 */
package app.util

import errors.ErrorResponseException
import app.network.errors.toErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun Throwable.mapError(): Throwable = mapHttpException(this)

fun <T> flowErrorMapping(block: suspend FlowCollector<T>.() -> T): Flow<T> {
    return flow {
        val value = try {
            block()
        } catch (e: Exception) {
            throw e.mapError()
        }
        emit(value)
    }
}

private fun mapHttpException(e: Throwable): Throwable {
    // A missing response leaves the error body null.
    return when (e) {
        is HttpException -> ErrorResponseException(e.response()?.toErrorResponse(), null)
        else -> e
    }
}
