/*
 * An Exception whose message is the formatted diagnostic; it keeps the response as a property but
 * not the request.
 */
package errors

import com.lanlenia.retrofit.ErrorResponse
import okhttp3.Request

class ErrorResponseException(
    val errorResponse: ErrorResponse?,
    request: Request?
) : Exception(format(errorResponse, request))
