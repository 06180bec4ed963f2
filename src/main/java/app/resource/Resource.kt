/*
 * Sealed state of a result, Success, Loading or Error, where each state carries data and Error
 * adds a one-shot exception.
 */
package app.resource

sealed class Resource<out T> {
    data class Success<T>(val data: T) : Resource<T>()

    data class Loading<T>(val data: T) : Resource<T>()

    data class Error<T>(val data: T,
                        val exception: ConsumableValue<Exception>) : Resource<T>()

    /**
     * Yields true when the state matches, otherwise null rather than false, through takeIf.
     */
    fun isSuccess() = (this is Success<*>).takeIf { it }

    fun isLoading() = (this is Loading<*>).takeIf { it }

    fun isError() = (this is Error<*>).takeIf { it }

    fun extractData(): T = when (this) {
        is Success -> data
        is Error -> data
        is Loading -> data
    }

    /**
     * Reading the message consumes the exception, so a second call on the same Error returns null.
     */
    fun getErrorMessage(): String? = if (this is Error<*>) {
        exception.getContentIfNotHandled()?.message
    } else {
        null
    }

}

/** The data of any state, as the observers read it. */
val <T> Resource<T>.data: T get() = extractData()
