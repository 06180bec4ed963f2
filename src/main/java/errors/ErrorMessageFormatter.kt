package errors

import com.lanlenia.retrofit.ErrorResponse
import fv.b0_2

fun format(response: ErrorResponse?, request: b0_2?): String = buildMessage(response, request)

private fun buildMessage(
    response: ErrorResponse?,
    request: b0_2?
) =
    "Api Path: ${request?.k()?.d() ?: request?.k()?.toString()}" +
        "\nError Code: ${response?.code}" +
        "\nError Message: ${response?.message}" +
        "\nRequest Header: ${request?.e()}"
