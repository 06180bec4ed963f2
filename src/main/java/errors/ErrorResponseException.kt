package errors

import com.lanlenia.retrofit.ErrorResponse
import fv.b0_2

/**
 * The message is built by format, which accepts a null response and a null request.
 */
class ErrorResponseException(
    val errorResponse: ErrorResponse?,
    request: b0_2?
) : Exception(format(errorResponse, request))
