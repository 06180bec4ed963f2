/*
 * Builds a four-line diagnostic text from an optional error response and request, giving the API
 * path, error code, error message and request headers.
 */
package errors

import com.lanlenia.retrofit.ErrorResponse
import okhttp3.Request

fun format(response: ErrorResponse?, request: Request?): String = buildMessage(response, request)

/**
 * A null request or response leaves the word null in each field that depends on it.
 */
private fun buildMessage(
    response: ErrorResponse?,
    request: Request?
) =
    "Api Path: ${request?.url?.encodedPath ?: request?.url?.toString()}" +
        "\nError Code: ${response?.code}" +
        "\nError Message: ${response?.message}" +
        "\nRequest Header: ${request?.headers}"
