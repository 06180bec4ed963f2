package result

/**
 * Outcome of an API call: the body on success, the parsed error on failure; either may be null.
 */
sealed class ApiResult<out E, out T> {
    data class Success<out T>(val value: T?) : ApiResult<Nothing, T>()

    data class Failure<out E>(val error: E?) : ApiResult<E, Nothing>()

    fun <R> fold(onFailure: (E?) -> R, onSuccess: (T?) -> R): R = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(error)
    }
}
