package app.common

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Runs block and rethrows any failure other than cancellation as one of the app's exception types. Only the message is
 * carried over.
 */
suspend fun <T> tryApiCall(block: suspend () -> T): T {
    return try {
        block()
    } catch (ex: Throwable) {
        val exception = when (ex) {
            is CancellationException -> ex
            is SocketTimeoutException -> StorageException(ex.message.orEmpty())
            is UnknownHostException -> NoConnectionException(ex.message)
            is HttpException -> toApiException(ex)
            else -> Exception(ex.message)
        }
        throw exception
    }
}

/**
 * 401 maps to UnauthorizedException. Every other HTTP code maps to ConfigException.
 */
fun toApiException(exception: HttpException): Exception {
    return when (exception.code()) {
        401 -> UnauthorizedException(message = exception.message())
        else -> ConfigException(exception.message())
    }
}
